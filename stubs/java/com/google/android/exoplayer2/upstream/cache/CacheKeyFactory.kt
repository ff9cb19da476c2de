// Stand-in for ExoPlayer 2: compile surface only.
package com.google.android.exoplayer2.upstream.cache

import com.google.android.exoplayer2.upstream.DataSpec

interface CacheKeyFactory {
    fun buildCacheKey(dataSpec: DataSpec): String
}

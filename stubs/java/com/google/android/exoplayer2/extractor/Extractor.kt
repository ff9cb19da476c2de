// Stand-in for ExoPlayer 2: compile surface only.
package com.google.android.exoplayer2.extractor

interface ExtractorsFactory
interface TrackOutput

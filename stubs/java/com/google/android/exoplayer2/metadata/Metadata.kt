// Stand-in for ExoPlayer 2: compile surface only.
package com.google.android.exoplayer2.metadata

class Metadata

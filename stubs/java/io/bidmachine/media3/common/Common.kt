// Stand-in for BidMachine's shaded Media3 (ExoPlayer): compile surface only.
package io.bidmachine.media3.common

class FlagSet
class Format
class MediaMetadata
class PlaybackException
class PlaybackParameters
class Tracks
class VideoSize

interface Player {
    interface Listener
}

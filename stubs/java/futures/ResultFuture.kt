// Stand-in for a settable future (Guava's SettableFuture, R8-renamed) that ExoPlayer's branches in
// the merged dispatch classes pass on; compile surface only.
package futures

class ResultFuture

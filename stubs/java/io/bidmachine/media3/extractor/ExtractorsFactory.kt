// Stand-in for BidMachine's shaded Media3 (ExoPlayer): compile surface only.
package io.bidmachine.media3.extractor

/**
 * Declares no createExtractors, unlike Media3's ExtractorsFactory.
 */
interface ExtractorsFactory

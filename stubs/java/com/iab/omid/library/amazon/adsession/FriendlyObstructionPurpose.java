// Stand-in for IAB OMID (Amazon build): compile surface only.
package com.iab.omid.library.amazon.adsession;

public enum FriendlyObstructionPurpose {
    /**
     * Only OTHER here; the OMID enum also has VIDEO_CONTROLS, CLOSE_AD and NOT_VISIBLE.
     */
    OTHER
}

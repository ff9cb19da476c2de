/*
 * Error 207 for a placement whose type differs from the ad; a null id yields "null Ad type does
 * not match...".
 */
package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk

class c1_2(placementId: String?) :
    t1_2(
        207,
        Sdk.SDKError.b_2.PLACEMENT_AD_TYPE_MISMATCH,
        placementId + " Ad type does not match with placement type.",
        placementId
    )

/*
 * Error 201 for an invalid placement, quoting the id, e.g. "Placement 'x' is invalid".
 */
package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk

class d1_2(placementId: String) : t1_2(201,
    Sdk.SDKError.b_2.INVALID_PLACEMENT_ID,
    "Placement '$placementId' is invalid", placementId)

/*
 * Error 136 raised when a privacy URL fails to open, naming that URL.
 */
package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk

class e1_2(privacyUrl: String) :
    t1_2(136, Sdk.SDKError.b_2.PRIVACY_URL_ERROR, "Failed to open privacy url: $privacyUrl")

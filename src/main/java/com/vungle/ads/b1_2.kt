/*
 * Error with code 3001 for out of memory; the message defaults to null.
 */
package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk

class b1_2 @JvmOverloads constructor(
    message: String? = null
) : t1_2(3001, Sdk.SDKError.b_2.OUT_OF_MEMORY, message)

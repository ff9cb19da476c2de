// Stand-in for Google Mobile Ads: compile surface only.
package com.google.android.gms.internal.ads

class zzea {
    companion object {
        fun zzf(tag: String?, message: String?) {}
    }
}

// Stand-in for Google Play services measurement: compile surface only.
package com.google.android.gms.internal.measurement

class zzjm {
    companion object {
        fun zzA(value: Int): Int = 0
    }
}

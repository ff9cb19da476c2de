// Stand-in for an obfuscated ad SDK helper (revenue conversion): compile surface only.
package a

import com.google.android.gms.ads.AdValue

class a_2 {
    companion object {
        fun r(value: AdValue?): Any? = null
    }
}

// Stand-in for an R8-merged ad SDK helper (Bidon's AdValue conversion): compile surface only.
package androidx.appcompat.widget

import com.google.android.gms.ads.AdValue

object m_2 {
    fun g(value: AdValue?): Any? = null
}

// Stand-in for Bidon's AdMob paid-event listener (R8-merged, AdTaskRunnable kind 1, never reached
// by the app); compile surface only (no revenue is reported).
package listeners

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

class PaidEventListener(val source: Any?, val kind: Int) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {}
}

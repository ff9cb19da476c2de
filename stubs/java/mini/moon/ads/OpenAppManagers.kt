// Stand-in for the maker's ad library (mini.moon.ads open-app ad managers): they show no ad; the
// first AdsManager creates them. BaseMainActivity removes them from the process lifecycle.
package mini.moon.ads

import androidx.lifecycle.LifecycleObserver

class AdmobOpenAppManager : LifecycleObserver {
    /** Set while a full-screen ad is attached, so no open-app ad would show over it. */
    var skipNextAd = false

    companion object {
        var instance: AdmobOpenAppManager? = null
    }
}

class AdxOpenAppManager : LifecycleObserver {
    companion object {
        var instance: AdxOpenAppManager? = null
    }
}

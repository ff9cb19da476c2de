// Stand-in for Unity Ads: compile surface only.
package com.unity3d.services.ads.gmascar.managers

class a_2(target: Any?, kind: Int) : Runnable {
    override fun run() {}
}

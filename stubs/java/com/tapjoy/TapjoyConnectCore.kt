// Stand-in for Tapjoy: compile surface only.
package com.tapjoy

class TapjoyConnectCore {
    fun completeConnectCall() {}
}

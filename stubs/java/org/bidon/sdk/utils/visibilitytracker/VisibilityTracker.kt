// Stand-in for Bidon mediation: compile surface only.
package org.bidon.sdk.utils.visibilitytracker

class VisibilityTracker {
    companion object {
        fun a(tracker: VisibilityTracker?) = false
    }
}

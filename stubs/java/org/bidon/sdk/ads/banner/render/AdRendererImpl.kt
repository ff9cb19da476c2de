// Stand-in for Bidon mediation: compile surface only.
package org.bidon.sdk.ads.banner.render

import android.view.View
import android.widget.FrameLayout

class AdRendererImpl {
    companion object {
        fun a(view: View?, container: FrameLayout?) {}
    }
}

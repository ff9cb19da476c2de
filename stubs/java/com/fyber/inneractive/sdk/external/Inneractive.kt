// Stand-in for DT Exchange (Fyber Inneractive): compile surface only.
package com.fyber.inneractive.sdk.external

import android.view.ViewGroup

interface InneractiveUnitController

interface InneractiveAdViewEventsListener

interface InneractiveAdViewUnitController : InneractiveUnitController {
    fun setEventsListener(listener: InneractiveAdViewEventsListener?)
    fun bindView(view: ViewGroup?)
}

class InneractiveAdSpot {
    /**
     * Always null here; the DT Exchange SDK returns the spot's selected controller.
     */
    val selectedUnitController: InneractiveUnitController? = null
}

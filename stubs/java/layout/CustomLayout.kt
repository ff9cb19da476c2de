// Stand-in for DivKit's custom layout container: compile surface only.
package layout

import android.content.Context
import android.view.ViewGroup

abstract class CustomLayout(context: Context) : ViewGroup(context)

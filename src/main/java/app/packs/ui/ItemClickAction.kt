/*
 * Adapts a view click into a call of onClick with the stored item.
 */
package app.packs.ui

import android.view.View
import app.home.model.CategoryUiModel

class ItemClickAction(
     val onClick: (CategoryUiModel) -> Unit,
     val item: CategoryUiModel
) : (View) -> Unit {
    override fun invoke(view: View) {
        onClick(item)
    }
}

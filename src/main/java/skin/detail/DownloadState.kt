/*
 * Exposes only read-only LiveData for the skin, so the layout cannot change it.
 */
package skin.detail

import androidx.lifecycle.LiveData
import mini.tools.mlskin.presentation.model.SkinUiModel

/** What the skin detail layout binds (the binding's view model): the skin on show. */
interface DownloadState {
    val skin: LiveData<SkinUiModel>
}

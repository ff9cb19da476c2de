/*
 * Exposes the pack list as LiveData that is filled once from the provider when the view model is
 * constructed.
 */
package app.packs.ui

import androidx.lifecycle.MutableLiveData
import app.home.model.UiItem
import app.skin.data.SkinPackListProvider
import app.startup.CoinSuggestionViewModel

class PackListViewModel(internal val packUiModelMapper: SkinPackListProvider) :
    CoinSuggestionViewModel() {

    val packs = MutableLiveData<List<UiItem>>(packUiModelMapper.getSelviRio())
}

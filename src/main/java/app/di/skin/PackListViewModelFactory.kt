/*
 * Builds a PackListViewModel from a SkinPackListProvider resolved from the scope, and ignores
 * injection parameters.
 */
package app.di.skin

import app.skin.data.SkinPackListProvider
import org.koin.core.parameter.ParametersHolder
import app.packs.ui.PackListViewModel
import org.koin.core.scope.Scope

internal val PackListViewModelFactory: (Scope, ParametersHolder) -> PackListViewModel = { scope, _ ->
    PackListViewModel(scope.get<SkinPackListProvider>(SkinPackListProvider::class, null))
}

package app.di.skin

import app.skin.data.SkinPackListProvider
import org.koin.core.parameter.ParametersHolder as a_2
import app.selvirio.ui.PackListViewModel
import org.koin.core.scope.Scope as h_2

/**
 * Needs only the pack list provider. Any passed parameters are ignored.
 */
internal val SummaryViewModelFactory: (h_2, a_2) -> PackListViewModel = { scope, _ ->
    PackListViewModel(scope.get<SkinPackListProvider>(SkinPackListProvider::class, null))
}

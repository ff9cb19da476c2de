package app.di.skin

import app.skin.data.SkinPackListProvider
import pn.a_2
import app.selvirio.ui.PackListViewModel
import sn.h_2

/**
 * Needs only the pack list provider. Any passed parameters are ignored.
 */
internal val SummaryViewModelFactory: (h_2, a_2) -> PackListViewModel = { scope, _ ->
    PackListViewModel(scope.a<SkinPackListProvider>(null, SkinPackListProvider::class, null))
}

package app.di.skin

import analytics.AnalyticsObserver
import config.AppConfigRepo
import app.skin.data.InstalledSkinMapper
import app.skin.data.SkinUiModelMapper
import home.HomeViewModel
import pn.a_2
import skin.repo.SkinConfig
import skin.repo.SkinRepo
import sn.h_2

/**
 * Arguments follow HomeViewModel's constructor order. Both mappers come from factory bindings, so
 * each HomeViewModel gets its own.
 */
internal val CompositeViewModelFactory: (h_2, a_2) -> HomeViewModel = { scope, _ ->
    HomeViewModel(
        scope.a<SkinRepo>(null, SkinRepo::class, null),
        scope.a<SkinUiModelMapper>(null, SkinUiModelMapper::class, null),
        scope.a<SkinConfig>(null, SkinConfig::class, null),
        scope.a<InstalledSkinMapper>(null, InstalledSkinMapper::class, null),
        scope.a<AppConfigRepo>(null, AppConfigRepo::class, null),
    )
}

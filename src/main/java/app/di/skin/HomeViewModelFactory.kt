/*
 * Builds a HomeViewModel for Koin from five dependencies resolved in the requesting scope, and
 * ignores any injection parameters.
 */
package app.di.skin

import analytics.AnalyticsObserver
import app.coins.CoinRepo
import app.skin.data.InstalledSkinMapper
import app.skin.data.SkinUiModelMapper
import home.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import skin.repo.SkinConfig
import skin.repo.SkinRepo
import org.koin.core.scope.Scope

/**
 * Arguments are positional, so their order must match the HomeViewModel constructor; creation
 * fails if any type has no binding.
 */
internal val HomeViewModelFactory: (Scope, ParametersHolder) -> HomeViewModel = { scope, _ ->
    HomeViewModel(
        scope.get<SkinRepo>(SkinRepo::class, null),
        scope.get<SkinUiModelMapper>(SkinUiModelMapper::class, null),
        scope.get<SkinConfig>(SkinConfig::class, null),
        scope.get<InstalledSkinMapper>(InstalledSkinMapper::class, null),
        scope.get<CoinRepo>(CoinRepo::class, null),
    )
}

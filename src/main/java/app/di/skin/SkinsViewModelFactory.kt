/*
 * Builds a SkinsViewModel from two caller-supplied strings plus a repository, mapper and config
 * resolved from the scope.
 */
package app.di.skin

import app.skin.data.SkinUiModelMapper
import org.koin.core.parameter.ParametersHolder
import skin.repo.SkinConfig
import skin.repo.SkinRepo
import skins.SkinsViewModel
import org.koin.core.scope.Scope

/**
 * Index 0 is skinType and index 1 is query, for example parametersOf(type, query); both are
 * String, so swapping them is not detected.
 */
internal val SkinsViewModelFactory: (Scope, ParametersHolder) -> SkinsViewModel = { scope, params ->
    SkinsViewModel(
        skinType = params.elementAt<String>(0, String::class),
        query = params.elementAt<String>(1, String::class),
        skinRepo = scope.get<SkinRepo>(SkinRepo::class, null),
        skinUiModelMapper = scope.get<SkinUiModelMapper>(SkinUiModelMapper::class, null),
        remoteConfigRepo = scope.get<SkinConfig>(SkinConfig::class, null),
    )
}

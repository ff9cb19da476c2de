package app.di.skin

import app.skin.data.SkinUiModelMapper
import pn.a_2
import skin.repo.SkinConfig
import skin.repo.SkinRepo
import skins.SkinsViewModel
import sn.h_2

/**
 * Callers must pass two Strings in this order: the type at position 0 and the initial query at
 * position 1.
 */
internal val StringArgsViewModelFactory: (h_2, a_2) -> SkinsViewModel = { scope, params ->
    SkinsViewModel(
        type = params.a<String>(0, String::class),
        initialQuery = params.a<String>(1, String::class),
        repo = scope.a<SkinRepo>(null, SkinRepo::class, null),
        mapper = scope.a<SkinUiModelMapper>(null, SkinUiModelMapper::class, null),
        config = scope.a<SkinConfig>(null, SkinConfig::class, null),
    )
}

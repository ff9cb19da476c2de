package app.di.skin

import app.skin.data.SkinUiModelMapper
import pn.a_2
import skin.repo.SkinConfig
import sn.h_2

/**
 * Builds a SkinUiModelMapper from the shared SkinConfig. Any passed parameters are ignored.
 */
internal val ProfileCoreFactory: (h_2, a_2) -> SkinUiModelMapper = { scope, _ ->
    SkinUiModelMapper(scope.a<SkinConfig>(null, SkinConfig::class, null))
}

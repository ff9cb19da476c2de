package app.di.skin

import app.skin.data.SkinUiModelMapper
import org.koin.core.parameter.ParametersHolder as a_2
import skin.repo.SkinConfig
import org.koin.core.scope.Scope as h_2

/**
 * Builds a SkinUiModelMapper from the shared SkinConfig. Any passed parameters are ignored.
 */
internal val ProfileCoreFactory: (h_2, a_2) -> SkinUiModelMapper = { scope, _ ->
    SkinUiModelMapper(scope.get<SkinConfig>(SkinConfig::class, null))
}

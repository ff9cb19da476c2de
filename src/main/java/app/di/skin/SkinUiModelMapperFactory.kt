/*
 * Builds a SkinUiModelMapper around the scope's SkinConfig.
 */
package app.di.skin

import app.skin.data.SkinUiModelMapper
import org.koin.core.parameter.ParametersHolder
import skin.repo.SkinConfig
import org.koin.core.scope.Scope

/**
 * As a factory definition, each request yields a new mapper.
 */
internal val SkinUiModelMapperFactory: (Scope, ParametersHolder) -> SkinUiModelMapper = { scope, _ ->
    SkinUiModelMapper(scope.get<SkinConfig>(SkinConfig::class, null))
}

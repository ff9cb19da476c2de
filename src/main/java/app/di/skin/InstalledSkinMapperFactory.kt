/*
 * Builds an InstalledSkinMapper from the scope's Context and SkinConfig.
 */
package app.di.skin

import android.content.Context
import app.skin.data.InstalledSkinMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import skin.repo.SkinConfig
import org.koin.core.scope.Scope

/**
 * The Context comes from the binding named "localized", not the unqualified one.
 */
internal val InstalledSkinMapperFactory: (Scope, ParametersHolder) -> InstalledSkinMapper = { scope, _ ->
    InstalledSkinMapper(
        scope.get<Context>(Context::class, named("localized")),
        scope.get<SkinConfig>(SkinConfig::class, null),
    )
}

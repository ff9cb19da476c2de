/*
 * Builds a SkinPackListProvider from Resources, a Context, SkinConfig and AppPreferences resolved
 * from the scope.
 */
package app.di.skin

import android.content.Context
import android.content.res.Resources
import app.skin.data.SkinPackListProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import prefs.AppPreferences
import skin.repo.SkinConfig
import org.koin.core.scope.Scope

/**
 * Resources uses the unqualified binding and Context uses the "localized" one; arguments are
 * positional, so order must match the constructor.
 */
internal val SkinPackListProviderFactory: (Scope, ParametersHolder) -> SkinPackListProvider = { scope, _ ->
    SkinPackListProvider(
        scope.get<Resources>(Resources::class, null),
        scope.get<Context>(Context::class, named("localized")),
        scope.get<SkinConfig>(SkinConfig::class, null),
        scope.get<AppPreferences>(AppPreferences::class, null),
    )
}

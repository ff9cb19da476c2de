package app.di.skin

import android.content.Context
import android.content.res.Resources
import app.skin.data.SkinPackListProvider
import pn.a_2
import prefs.AppPreferences
import skin.repo.SkinConfig
import sn.h_2

/**
 * The Context is requested under the "localized" name, but Resources is requested unqualified.
 * Keep the arguments in constructor order.
 */
internal val ResourcesBoundFactory: (h_2, a_2) -> SkinPackListProvider = { scope, _ ->
    SkinPackListProvider(
        scope.a<Resources>(null, Resources::class, null),
        scope.a<Context>(null, Context::class, qn.b_2("localized")),
        scope.a<SkinConfig>(null, SkinConfig::class, null),
        scope.a<AppPreferences>(null, AppPreferences::class, null),
    )
}

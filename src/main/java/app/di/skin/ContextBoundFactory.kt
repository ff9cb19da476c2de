package app.di.skin

import android.content.Context
import app.skin.data.InstalledSkinMapper
import pn.a_2
import skin.repo.SkinConfig
import sn.h_2

/**
 * Uses the same "localized" Context as SkinPackListProvider, plus SkinConfig. Passed parameters
 * are ignored.
 */
internal val ContextBoundFactory: (h_2, a_2) -> InstalledSkinMapper = { scope, _ ->
    InstalledSkinMapper(
        scope.a<Context>(null, Context::class, qn.b_2("localized")),
        scope.a<SkinConfig>(null, SkinConfig::class, null),
    )
}

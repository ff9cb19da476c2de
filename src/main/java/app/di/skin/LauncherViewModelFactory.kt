/*
 * Builds a LauncherViewModel from one caller-supplied skin and two services resolved from the
 * scope.
 */
package app.di.skin

import app.skin.data.SkinUiModelMapper
import launcher.LauncherViewModel
import mini.tools.mlskin.presentation.model.SkinUiModel
import org.koin.core.parameter.ParametersHolder
import skin.repo.SkinRepo
import org.koin.core.scope.Scope

/**
 * The skin must be injection parameter 0; creation fails if it is missing or is not a SkinUiModel.
 */
internal val LauncherViewModelFactory: (Scope, ParametersHolder) -> LauncherViewModel = { scope, params ->
    LauncherViewModel(
        skin = params.elementAt<SkinUiModel>(0, SkinUiModel::class),
        skinUiModelMapper = scope.get<SkinUiModelMapper>(SkinUiModelMapper::class, null),
        skinRepo = scope.get<SkinRepo>(SkinRepo::class, null),
    )
}

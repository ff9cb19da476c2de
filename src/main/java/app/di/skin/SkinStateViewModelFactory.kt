package app.di.skin

import app.skin.data.SkinUiModelMapper
import launcher.LauncherViewModel
import mini.tools.mlskin.presentation.model.SkinUiModel
import pn.a_2
import skin.repo.SkinRepo
import sn.h_2

/**
 * The caller must pass a SkinUiModel at position 0. Only the mapper and repo are looked up.
 */
internal val SkinStateViewModelFactory: (h_2, a_2) -> LauncherViewModel = { scope, params ->
    LauncherViewModel(
        skin = params.a<SkinUiModel>(0, SkinUiModel::class),
        mapper = scope.a<SkinUiModelMapper>(null, SkinUiModelMapper::class, null),
        repo = scope.a<SkinRepo>(null, SkinRepo::class, null),
    )
}

package app.di.skin

import analytics.AnalyticsObserver
import config.CoreRemoteConfigRepo
import app.skin.data.SkinUiModelMapper
import detail.SkinDetailViewModel
import download.SkinDownloader
import mini.tools.mlskin.presentation.model.SkinUiModel
import pn.a_2
import skin.repo.SkinConfig
import skin.repo.SkinRepo
import sn.h_2

/**
 * The caller must supply the SkinUiModel at position 0. Every other dependency, including
 * analytics, downloader and remote config, is looked up unqualified from the scope.
 */
internal val SkinViewModelFactory: (h_2, a_2) -> SkinDetailViewModel = { scope, params ->
    SkinDetailViewModel(
        skin = params.a<SkinUiModel>(0, SkinUiModel::class),
        repo = scope.a<SkinRepo>(null, SkinRepo::class, null),
        config = scope.a<SkinConfig>(null, SkinConfig::class, null),
        analytics = scope.a<AnalyticsObserver>(null, AnalyticsObserver::class, null),
        modelMapper = scope.a<SkinUiModelMapper>(null, SkinUiModelMapper::class, null),
        downloadRepo = scope.a<SkinDownloader>(null, SkinDownloader::class, null),
        remoteConfig = scope.a<CoreRemoteConfigRepo>(null, CoreRemoteConfigRepo::class, null),
    )
}

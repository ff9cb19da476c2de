/*
 * Builds a SkinDetailViewModel for one skin by combining the caller-supplied SkinUiModel with six
 * services from the scope: skin data, config, analytics, mapping, downloads and remote config.
 */
package app.di.skin

import analytics.AnalyticsObserver
import repository.CoreRemoteConfigRepo
import app.skin.data.SkinUiModelMapper
import skin.detail.SkinDetailViewModel
import skin.download.SkinDownloadService
import mini.tools.mlskin.presentation.model.SkinUiModel
import org.koin.core.parameter.ParametersHolder
import skin.repo.SkinConfig
import skin.repo.SkinRepo
import org.koin.core.scope.Scope

/**
 * Named arguments make the mapping explicit. The skin must arrive as injection parameter 0, and
 * creation fails if any service type has no binding.
 */
internal val SkinDetailViewModelFactory: (Scope, ParametersHolder) -> SkinDetailViewModel = { scope, params ->
    SkinDetailViewModel(
        skin = params.elementAt<SkinUiModel>(0, SkinUiModel::class),
        repo = scope.get<SkinRepo>(SkinRepo::class, null),
        config = scope.get<SkinConfig>(SkinConfig::class, null),
        analytics = scope.get<AnalyticsObserver>(AnalyticsObserver::class, null),
        modelMapper = scope.get<SkinUiModelMapper>(SkinUiModelMapper::class, null),
        downloadRepo = scope.get<SkinDownloadService>(SkinDownloadService::class, null),
        remoteConfig = scope.get<CoreRemoteConfigRepo>(CoreRemoteConfigRepo::class, null),
    )
}

package yk

import app.introduction.IntroViewModel
import app.slides.SlideViewModel
import app.startup.MainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import recommendations.RecommendedAppsRepo

/**
 * The screens' view models that are not skin screens (those are in app.di.skin).
 */
object CommonModules {
    val module = module {
        viewModel { MainViewModel(get(), get()) }
        viewModel { IntroViewModel(get(), get()) }
        viewModel { params -> SlideViewModel(params.getOrNull()) }
        single { RecommendedAppsRepo(get()) }
    }
}

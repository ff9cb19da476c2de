/*
 * Registers the screen view models, plus the billing store and billing helper as shared
 * singletons, straight into the purchase library's viewModelModule. Loading that one module
 * therefore brings in both sets of bindings.
 */
package app.di

import app.content.ContentViewModel
import app.introduction.IntroViewModel
import app.recommendation.RecommendationViewModel
import app.startup.CoinSuggestionViewModel
import app.slides.SlideViewModel
import app.startup.MainViewModel
import app.skin.PremiumViewModel
import billing.BillingViewModel
import mini.moon.iapv4.AppBillingHelper
import mini.moon.iapv4.BillingDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import recommendations.RecommendedAppsRepo

/**
 * The screens' view models that are not skin screens (those are in app.di.skin): the purchase
 * library's (mini.moon.iapv4.viewModelModule) with the store and premium account they use, and the
 * others.
 */
object CommonModules {
    /**
     * apply changes and returns the library's own module object instead of building a new one, so
     * these definitions live inside it.
     */
    val module = mini.moon.iapv4.viewModelModule.apply {
        // The store sells the premium plans and the detail screen's "skin".
        single { BillingDataSource(BillingViewModel.PLANS.keys + "skin") }
        single { AppBillingHelper(androidContext()) }
        viewModel { RecommendationViewModel(get()) }
        viewModel { ContentViewModel() }
        viewModel { CoinSuggestionViewModel() }
        viewModel { MainViewModel(get(), get()) }
        viewModel { IntroViewModel(get(), get()) }
        // getOrNull gives the first passed parameter of the type SlideViewModel expects, or null
        // when the caller passes none.
        viewModel { params -> SlideViewModel(params.getOrNull()) }
        single { RecommendedAppsRepo(get()) }
        viewModel { PremiumViewModel(get()) }
    }
}

package app.introduction

import repository.CoreRemoteConfigRepo
import repository.MarketingRepo
import app.startup.CoinSuggestionViewModel

/**
 * The slide list is fixed when the view model is built, so later remote config changes do not
 * affect it.
 */
class IntroViewModel(
    coreRemoteConfigRepo: CoreRemoteConfigRepo,
    val marketingRepo: MarketingRepo
) : CoinSuggestionViewModel() {

    // Slide numbers from the remote config are 1-based; unknown numbers are skipped
    val slides = coreRemoteConfigRepo.introSlideNumbers().mapNotNull { number ->
        app.introduction.slides.getOrNull(number - 1)
    }
}

package yk

import app.startup.CoinSuggestionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The screens' view models that are not skin screens (those are in app.di.skin).
 */
object CommonModules {
    val module = module {
        viewModel { CoinSuggestionViewModel() }
    }
}

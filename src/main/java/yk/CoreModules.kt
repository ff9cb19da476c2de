package yk

import app.coins.CoinRepo
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import repository.CoreRemoteConfigRepo
import repository.MarketingRepo

/**
 * baseModule: the app-wide repositories; extraModule: ads, consent and billing.
 */
object CoreModules {
    val baseModule = module {
        single { FirebaseRemoteConfig.getInstance() }
        single { CoreRemoteConfigRepo(get()) }
        single { MarketingRepo(androidContext()) }
        single { CoinRepo(androidContext()) }
    }

    val extraModule = module {
    }
}

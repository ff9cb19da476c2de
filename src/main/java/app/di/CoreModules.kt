/*
 * Defines two Koin modules. baseModule binds remote config, the repositories, preferences and
 * analytics as singletons, and exposes the application context under the "localized" qualifier
 * together with its Resources. extraModule binds the settings manager.
 */
package app.di

import analytics.AnalyticsObserver
import android.content.Context
import app.coins.CoinRepo
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import repository.CoreRemoteConfigRepo
import prefs.AppPreferences
import repository.MarketingRepo
import settings.SettingsManager

/**
 * baseModule: the app-wide repositories; extraModule: ads, consent and billing.
 */
object CoreModules {
    val baseModule = module {
        single { FirebaseRemoteConfig.getInstance() }
        single { CoreRemoteConfigRepo(get()) }
        single { MarketingRepo(androidContext()) }
        single { CoinRepo(androidContext()) }
        single { AppPreferences(androidContext()) }
        single { AnalyticsObserver() }
        // The Context (and its Resources) for texts shown in the app's language.
        single(named("localized")) { androidContext() }
        // This is a factory, so each lookup reads resources again from the localized Context.
        factory { get<Context>(named("localized")).resources }
    }

    val extraModule = module {
        // Reuses SettingsManager.instance if it is already set; otherwise it creates one and
        // stores it there, so Koin and the static field hold the same object.
        single { SettingsManager.instance ?: SettingsManager(androidContext()).also { SettingsManager.instance = it } }
    }
}

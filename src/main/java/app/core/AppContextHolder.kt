/*
 * Starts the app in a fixed order in onCreate. It records the instance, lets the subclass
 * configure, applies the saved language, restarts Koin with the subclass's modules and then calls
 * initialize.
 */
package app.core

import android.app.Application
import android.content.Context
import app.locale.applyLanguage
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import repository.MarketingRepo

/**
 * The application base: holds the running instance for code without a Context and asks the app
 * for its names, paths, ad placements and DI modules, which it starts Koin with.
 */
abstract class AppContextHolder : Application() {
    abstract fun getNames(): Array<String>
    abstract fun getPaths(): Array<String>
    abstract fun configure()
    abstract fun getPlacements(): List<String>
    abstract fun getModules(): Collection<Module>
    abstract fun initialize()

    override fun onCreate() {
        super.onCreate()
        // Set before configure, so the subclass can already use the companion's context there.
        instance = this
        configure()
        // The language chosen on the language screen holds from the start.
        MarketingRepo(this).selectedLanguage()?.let(::applyLanguage)
        // One Koin per application: a host that makes several in one process (tests) drops the last.
        stopKoin()
        startKoin {
            androidContext(this@AppContextHolder)
            // toList copies the collection, because modules is given a List.
            modules(getModules().toList())
        }
        // Runs after startKoin, so it can resolve Koin-provided dependencies.
        initialize()
    }

    companion object {
        var instance: AppContextHolder? = null
            private set

        /**
         * Null until onCreate has set instance.
         */
        val context: Context?
            get() = instance?.applicationContext
    }
}

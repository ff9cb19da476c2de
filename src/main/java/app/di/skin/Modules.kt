/*
 * Forwarding holders: each getter reads the top-level module value on every access and keeps no
 * state of its own.
 */
package app.di.skin

/** The holder App.getModules names for factoryModule (FactoryModules.kt). */
object FactoryModules {
    val factoryModule get() = app.di.skin.factoryModule
}

/** The holder App.getModules names for the skin screens' view models (ViewModelModules.kt). */
object ViewModelModules {
    val viewModelModule get() = app.di.skin.viewModelModule
}

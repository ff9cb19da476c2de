package app.di.skin

import org.koin.dsl.module

/** The holder App.getModules names for factoryModule (FactoryModules.kt). */
object FactoryModules {
    val factoryModule get() = app.di.skin.factoryModule
}

/**
 * The holder App.getModules names for the skin screens' view models. Until every view model that
 * viewModelModule (ViewModelModules.kt) binds compiles, this module binds the landed ones with the
 * same factories (e.g. `factory(definition = CompositeViewModelFactory)`); then it becomes
 * `get() = app.di.skin.viewModelModule`.
 */
object ViewModelModules {
    val viewModelModule = module {
        factory(definition = CompositeViewModelFactory)
    }
}

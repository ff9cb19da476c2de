/*
 * Registers each feature view model builder as a Koin factory, so every request runs the builder
 * and gets a new instance.
 */
package app.di.skin

import org.koin.core.module.Module
import org.koin.dsl.module
import skin.detail.SkinDetailViewModel
import home.HomeViewModel
import launcher.LauncherViewModel
import app.packs.ui.PackListViewModel
import skins.SkinsViewModel

/**
 * Factory-kind bindings for feature ViewModels.
 */
val viewModelModule: Module = module {
    factory(definition = HomeViewModelFactory)
    // The skins, detail and launcher builders read injection parameters, so callers must pass them
    // when requesting these types.
    factory(definition = SkinsViewModelFactory)
    factory(definition = PackListViewModelFactory)
    factory(definition = SkinDetailViewModelFactory)
    factory(definition = LauncherViewModelFactory)
}

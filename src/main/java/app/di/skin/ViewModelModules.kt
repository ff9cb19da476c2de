package app.di.skin

import androidx.appcompat.widget.m_2
import detail.SkinDetailViewModel
import home.HomeViewModel
import launcher.LauncherViewModel
import app.selvirio.ui.PackListViewModel
import skins.SkinsViewModel

/**
 * Factory-kind bindings for feature ViewModels.
 */
val viewModelModule: on.a_2 = m_2.y {
    // Follows the same pattern as factoryModule. Every ViewModel is bound as a Factory, so each
    // request builds a new instance.
    val kind = kn.c_2.Factory
    val rootQualifier = rn.a_2.c
    val homeClass = HomeViewModel::class
    val homeDefinition = kn.a_2(rootQualifier, homeClass, null, CompositeViewModelFactory, kind)
    a(m_2.s(homeClass, null, rootQualifier), mn.a_2(homeDefinition), false)
    val skinsClass = SkinsViewModel::class
    // SkinsViewModel, SkinDetailViewModel and LauncherViewModel need caller-supplied parameters,
    // in the positions their factories read. HomeViewModel and PackListViewModel need none.
    val skinsDefinition = kn.a_2(rootQualifier, skinsClass, null, StringArgsViewModelFactory, kind)
    a(m_2.s(skinsClass, null, rootQualifier), mn.a_2(skinsDefinition), false)
    val packListClass = PackListViewModel::class
    val packListDefinition = kn.a_2(rootQualifier, packListClass, null, SummaryViewModelFactory, kind)
    a(m_2.s(packListClass, null, rootQualifier), mn.a_2(packListDefinition), false)
    val detailClass = SkinDetailViewModel::class
    val detailDefinition = kn.a_2(rootQualifier, detailClass, null, SkinViewModelFactory, kind)
    a(m_2.s(detailClass, null, rootQualifier), mn.a_2(detailDefinition), false)
    val launcherClass = LauncherViewModel::class
    val launcherDefinition = kn.a_2(rootQualifier, launcherClass, null, SkinStateViewModelFactory, kind)
    a(m_2.s(launcherClass, null, rootQualifier), mn.a_2(launcherDefinition), false)
}

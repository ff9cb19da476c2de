package app.di.skin

import androidx.appcompat.widget.m_2
import app.skin.data.InstalledSkinMapper
import app.skin.data.SkinPackListProvider
import app.skin.data.SkinUiModelMapper

/**
 * Factory-kind bindings for reusable transient instances (data mappers and core components).
 */
val factoryModule: on.a_2 = m_2.y {
    // Every binding in this module uses the Factory kind, so each lookup builds a new instance.
    val kind = kn.c_2.Factory
    val rootQualifier = rn.a_2.c
    val mapperClass = SkinUiModelMapper::class
    val mapperDefinition = kn.a_2(rootQualifier, mapperClass, null, ProfileCoreFactory, kind)
    // The key is the class with no name under the root qualifier. This matches the unqualified
    // lookups in the factories.
    a(m_2.s(mapperClass, null, rootQualifier), mn.a_2(mapperDefinition), false)
    val providerClass = SkinPackListProvider::class
    val providerDefinition = kn.a_2(rootQualifier, providerClass, null, ResourcesBoundFactory, kind)
    a(m_2.s(providerClass, null, rootQualifier), mn.a_2(providerDefinition), false)
    val installedClass = InstalledSkinMapper::class
    val installedDefinition = kn.a_2(rootQualifier, installedClass, null, ContextBoundFactory, kind)
    a(m_2.s(installedClass, null, rootQualifier), mn.a_2(installedDefinition), false)
}

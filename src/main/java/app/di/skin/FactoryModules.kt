package app.di.skin

import org.koin.core.module.Module
import org.koin.dsl.module
import app.skin.data.InstalledSkinMapper
import app.skin.data.SkinPackListProvider
import app.skin.data.SkinUiModelMapper

/**
 * Factory-kind bindings for reusable transient instances (data mappers and core components).
 */
val factoryModule: Module = module {
    // Every binding in this module uses the Factory kind, so each lookup builds a new instance.
    factory(definition = SkinUiModelMapperFactory)
    // The key is the class with no name under the root qualifier. This matches the unqualified
    // lookups in the factories.
    factory(definition = SkinPackListProviderFactory)
    factory(definition = InstalledSkinMapperFactory)
}

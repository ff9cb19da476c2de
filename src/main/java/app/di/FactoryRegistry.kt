/*
 * Keeps one FactoryRegistry per holder object in a weak map; the registry is created on first
 * lookup and dropped once the holder is garbage-collected.
 */
package app.di

import java.util.WeakHashMap

/** Named factories registered for an application at start-up. */
class FactoryRegistry {
    val factories = mutableMapOf<String, Any>()

    companion object {
        private val registries = WeakHashMap<Any, FactoryRegistry>()

        /** The registry of [holder], made on first use. */
        @Synchronized
        fun get(holder: Any): FactoryRegistry = registries.getOrPut(holder) { FactoryRegistry() }
    }
}

/** The factory the app registers under "download". */
class DownloadFactory

/*
 * Plugs the skin app into the host framework by overriding the hooks of AppContextHolder. It
 * supplies the "skin" name and path arrays, a fixed list of ad placement keys and the Koin modules
 * to load. Its initialize hook installs ad debug settings and registers a download factory. How
 * and when the framework calls these hooks is decided by AppContextHolder, not here.
 */
package mini.tools.mlskin

import app.di.skin.FactoryModules
import app.di.skin.ViewModelModules
import app.core.AppContextHolder
import app.core.Mode
import app.di.DownloadFactory
import app.di.FactoryRegistry
import mini.moon.ads.AdsDebugConfig
import mini.moon.ads.DebugSettings
import org.koin.core.module.Module
import app.di.CommonModules
import app.di.CoreModules
import app.di.SharedModules

class App: AppContextHolder() {
    @JvmField
    val paths = arrayOf("skin")

    @JvmField
    val names = arrayOf("skin")

    /**
     * Hands back the names array itself, so any change a caller makes to it is seen here too.
     */
    override fun getNames(): Array<String> {
        return names
    }

    override fun getPaths(): Array<String> {
        return paths
    }

    override fun configure() {
        val mode = Mode.BOTH
    }

    /**
     * Builds a new list on every call; the keys are used only as given here.
     */
    override fun getPlacements(): List<String> {
        return listOf(
            "open_app",
            "full_splash", "full_utility", "full_back", "full_home", "full_skins", "full_packs", "full_detail",
            "full_launcher", "full_back_custom", "native_core", "native_full_screen", "native_home",
            "native_packs", "native_skins", "native_detail", "native_launcher", "native_bottom_home",
            "native_bottom_packs", "native_bottom_skins", "native_bottom_detail", "native_bottom_launcher",
            "banner_core", "banner_home", "banner_skins", "banner_packs", "banner_detail", "banner_launcher",
            "reward_advanced_feature", "reward_coin", "reward_install"
        )
    }

    /**
     * Each call returns a new list holding these six modules in this order.
     */
    override fun getModules(): Collection<Module> {
        return listOf(
            CoreModules.baseModule,
            CoreModules.extraModule,
            CommonModules.module,
            SharedModules.module,
            ViewModelModules.viewModelModule,
            FactoryModules.factoryModule
        )
    }
    override fun initialize() {
        AdsDebugConfig.settings = DebugSettings(listOf("00000000-0000-0000-0000-000000000000"))
        // Adds a DownloadFactory under the key "download" to the factory map of the registry that
        // FactoryRegistry gives for this App.
        FactoryRegistry.Companion.get(this).factories.put("download", DownloadFactory())
    }
}

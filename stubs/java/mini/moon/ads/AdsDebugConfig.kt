// Stand-in for the maker's ad library (mini.moon.ads debug configuration): ads enabled, no local
// ad config file.
package mini.moon.ads

object AdsDebugConfig {
    var settings: DebugSettings? = null
    val config: Config? = Config()

    class Config {
        val enabled = true
        val isLocalConfigEnabled = false
        val localConfigSource = ""
    }
}

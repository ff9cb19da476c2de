// Stand-in for the Appodeal SDK's banner and rewarded ad registries (R8-renamed) in the merged
// dispatch classes; compile surface only (nothing is registered).
package adverts

class BannerAdvertisement

interface BannerCallback {
    fun onLoaded()
    fun onFailed(message: String)
}

class BannerRegistry {
    fun find(key: String): Any? = null

    companion object {
        val instance = BannerRegistry()
    }
}

class RewardedRegistry {
    fun find(key: String): Any? = null

    companion object {
        val instance = RewardedRegistry()
    }
}

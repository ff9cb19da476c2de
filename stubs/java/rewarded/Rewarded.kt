// Stand-in for the Appodeal SDK's rewarded ad and its load callback (R8-renamed) in
// DispatchingRunnable; compile surface only.
package rewarded

class RewardedAdvertisement

interface RewardedCallback {
    fun onLoaded(advertisement: RewardedAdvertisement)
    fun onFailed(message: String)
}

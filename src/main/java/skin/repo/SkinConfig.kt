/*
 * Declares the remotely tuned settings that skin features read: skin and pack lists, ad spacing,
 * coin amounts, API timeout, restricted content and home menu entries.
 */
package skin.repo

import data.skin.HomeMenuItem
import data.skin.RestrictedContent
import data.skin.SkinEntity

interface SkinConfig {
    fun getPremiumSkins(): List<SkinEntity>
    fun getRecommendedSkins(): List<SkinEntity>
    fun getAdvancedPackIds(): List<String>
    fun getPremiumPackIds(): List<String>

    /**
     * Numeric settings; the implementation swaps in a fixed fallback whenever the remote value is
     * not positive.
     */
    fun getRequiredItemsForNativeAds(): Int
    fun getHomeAdItemInterval(): Int
    fun getHomeStartAdPosition(): Int
    fun getAdItemInterval(): Int
    fun isHomeTrendingEnabled(): Boolean
    fun getCoinsForPremiumPack(): Int
    fun getCoinsForPremiumSkin(): Int
    fun getCoinsForDailyReward(): Int
    fun getApiTimeoutMillis(): Long
    fun getRestrictedContent(): RestrictedContent
    fun getHomeMenuItems(): List<HomeMenuItem>
}

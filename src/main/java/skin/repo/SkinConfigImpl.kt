/*
 * Reads skin-related settings from Firebase Remote Config, parses JSON values with Gson and turns
 * numbers into Ints with fallbacks. For premium skins, recommended skins and restricted content, a
 * blank remote string falls back to a bundled asset file. Read or parse failures are caught,
 * logged as analytics events and replaced by an empty or default value, except in
 * getHomeMenuItems.
 */
package skin.repo

import android.content.Context
import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import data.skin.HomeMenuItem
import data.skin.RestrictedContent
import data.skin.SkinEntity
import app.core.AppContextHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import analytics.AnalyticsBuilder
import analytics.AnalyticsLogger

class SkinConfigImpl(
    private val context: Context,
    private val remoteConfig: FirebaseRemoteConfig
) : SkinConfig {
    override fun getPremiumSkins(): List<SkinEntity> {
        return runCatching {
            // A blank remote string counts as unset, so the bundled premium_skins.json is read
            // instead.
            val json = remoteConfig.getString("premium_skins").takeIf { it.isNotBlank() }
                ?: context.assets.open("premium_skins.json").bufferedReader().use { it.readText() }
            // Every parsed entry gets price 160.0 and an id equal to its fileName, whatever the
            // JSON held.
            Gson().fromJson<List<SkinEntity>>(json, PremiumSkinsType().type)
                .map { it.copy(price = 160.0, id = it.fileName) }
        }.getOrElse { error ->
            val appContext = AppContextHolder.context!!
            // The failure is logged as get_premium_skins_error with the exception message, or
            // "Unknown error" when it has none, and the caller receives an empty list.
            val params = hashMapOf("message" to (error.message ?: "Unknown error"))
            val logger = AnalyticsBuilder(appContext).build()
            val bundle = Bundle()
            params.entries.forEach { (key, value) -> bundle.putString(key, value) }
            logger.tracker().logEvent(bundle, "get_premium_skins_error")
            emptyList()
        }
    }

    override fun getRecommendedSkins(): List<SkinEntity> {
        return runCatching {
            val json = remoteConfig.getString("recommended_skins").takeIf { it.isNotBlank() }
                ?: context.assets.open("recommended_skins.json").bufferedReader().use { it.readText() }
            // Uses the same lookup as premium skins but keeps the parsed price; only id is set
            // from fileName.
            Gson().fromJson<List<SkinEntity>>(json, RecommendedSkinsType().type)
                .map { it.copy(id = it.fileName) }
        }.getOrElse { error ->
            val appContext = AppContextHolder.context!!
            val params = hashMapOf("message" to (error.message ?: "Unknown error"))
            val logger = AnalyticsBuilder(appContext).build()
            val bundle = Bundle()
            params.entries.forEach { (key, value) -> bundle.putString(key, value) }
            logger.tracker().logEvent(bundle, "get_recommended_skins_error")
            emptyList()
        }
    }

    override fun getRequiredItemsForNativeAds(): Int {
        // Zero or negative values, including an unset key that reads as 0, fall back to 4, while 7
        // stays 7.
        return remoteConfig.getLong("required_item_number_for_native_ads")
            .takeIf { it > 0L }?.toInt() ?: 4
    }

    override fun getAdvancedPackIds(): List<String> {
        val default = emptyList<String>()
        return runCatching {
            // This return exits getAdvancedPackIds itself because runCatching is inline, so a
            // blank value yields the empty list without logging.
            val json = remoteConfig.getString("advanced_pack_ids").takeIf { it.isNotBlank() } ?: return default
            val ids: List<String> = Gson().fromJson(json, AdvancedPackIdsType().type)
            ids
        }.onFailure {
            AnalyticsLogger.logError(context = context, event = "on_get_advanced_pack_ids_error", throwable = it)
        }.getOrElse { default }
    }

    override fun getPremiumPackIds(): List<String> {
        val default = emptyList<String>()
        return runCatching {
            // Uses the same non-local return as above: a blank value skips both the parse and the
            // error log.
            val json = remoteConfig.getString("premium_pack_ids").takeIf { it.isNotBlank() } ?: return default
            val ids: List<String> = Gson().fromJson(json, PremiumPackIdsType().type)
            ids
        }.onFailure {
            AnalyticsLogger.logError(context = context, event = "on_get_premium_pack_ids_error", throwable = it)
        }.getOrElse { default }
    }

    override fun getHomeAdItemInterval(): Int {
        return remoteConfig.getLong("home_ad_item_interval")
            .takeIf { it > 0L }?.toInt() ?: 9
    }

    override fun getApiTimeoutMillis(): Long {
        // Stays a Long, so any positive value passes through unchanged; otherwise 5000 ms is used.
        return remoteConfig.getLong("api_timeout_in_millis")
            .takeIf { it > 0L } ?: 5000L
    }

    override fun isHomeTrendingEnabled(): Boolean {
        // There is no fallback here: an unset key reads as false.
        return remoteConfig.getBoolean("is_enabled_home_trending")
    }

    override fun getCoinsForPremiumPack(): Int {
        return remoteConfig.getLong("coins_for_premium_pack")
            .takeIf { it > 0L }?.toInt() ?: 10
    }

    override fun getCoinsForPremiumSkin(): Int {
        return remoteConfig.getLong("coins_for_premium_skin")
            .takeIf { it > 0L }?.toInt() ?: 10
    }

    override fun getCoinsForDailyReward(): Int {
        return remoteConfig.getLong("coins_for_daily_reward")
            .takeIf { it > 0L }?.toInt() ?: 5
    }

    override fun getHomeStartAdPosition(): Int {
        return remoteConfig.getLong("home_start_ad_position")
            .takeIf { it > 0L }?.toInt() ?: 2
    }

    override fun getRestrictedContent(): RestrictedContent {
        return runCatching {
            val json = remoteConfig.getString("restricted_content").takeIf { it.isNotBlank() }
                ?: context.assets.open("restricted_content.json").bufferedReader()
                    .use { it.readText() }
            // The !! makes a null result from Gson throw inside runCatching, so it is logged and
            // replaced by RestrictedContent(null).
            Gson().fromJson(json, RestrictedContent::class.java)!!
        }.onFailure {
            AnalyticsLogger.logError(context, "error_get_restricted_content", it)
        }.getOrElse { RestrictedContent(null) }
    }

    override fun getAdItemInterval(): Int {
        return remoteConfig.getLong("ad_item_interval")
            .takeIf { it > 0L }?.toInt() ?: 11
    }

    override fun getHomeMenuItems(): List<HomeMenuItem> {
        // Unlike the other list getters, this one does not catch a malformed value, so the Gson
        // exception reaches the caller; a blank value gives an empty list.
        val json = remoteConfig.getString("home_menu_items").takeIf { it.isNotBlank() }
            ?: return emptyList()
        return Gson().fromJson(json, HomeMenuItemsType().type)
    }

    /**
     * These TypeToken subclasses keep the element types of the generic lists, which erasure would
     * otherwise drop, so Gson can build SkinEntity, String and HomeMenuItem objects.
     */
    private class PremiumSkinsType : TypeToken<List<SkinEntity>>()
    private class RecommendedSkinsType : TypeToken<List<SkinEntity>>()
    private class AdvancedPackIdsType : TypeToken<List<String>>()
    private class PremiumPackIdsType : TypeToken<List<String>>()
    private class HomeMenuItemsType : TypeToken<List<HomeMenuItem>>()
}

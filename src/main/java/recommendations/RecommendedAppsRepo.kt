package recommendations

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import mini.moon.recommendation.ItemRecommendedApp
import org.json.JSONArray

/**
 * The recommended apps, from remote config "recommended_apps": a JSON list of
 * {package_name, title, icon_url, description}. Unset or invalid gives none.
 */
class RecommendedAppsRepo(private val remoteConfig: FirebaseRemoteConfig) {
    fun getRecommendedApps(): List<ItemRecommendedApp> = runCatching {
        val json = JSONArray(remoteConfig.getString("recommended_apps"))
        List(json.length()) {
            val app = json.getJSONObject(it)
            ItemRecommendedApp(
                app.getString("package_name"), app.getString("title"),
                app.optString("icon_url").ifEmpty { null }, app.optString("description").ifEmpty { null }
            )
        }
    }.getOrDefault(emptyList())
}

/*
 * Converts a HomeCategory into display data. The title resource is resolved through Resources, and
 * every flag is false. Each instance built without an explicit color gets a random opaque color,
 * so two otherwise identical models are rarely equal.
 */
package app.home.model

import android.content.res.Resources
import android.graphics.Color
import data.skin.HomeCategory
import kotlin.random.Random

data class CategoryUiModel(
    val id: String,
    val name: String,
    val thumbnailUrl: String,
    val isAdvanced: Boolean,
    val backgroundColor: Int = Color.argb(255, Random.nextInt(256), Random.nextInt(256), Random.nextInt(256)),
    val isAd: Boolean = false,
    val isPremium: Boolean = false
) {
    object Factory {
        fun create(resources: Resources, category: HomeCategory): CategoryUiModel {
            return CategoryUiModel(
                id = category.categoryKey,
                name = resources.getString(category.titleRes),
                thumbnailUrl = category.thumbnailUrl,
                isAdvanced = false
            )
        }
    }
}

/*
 * Data for one settings row: icon resource, label text and tag.
 */
package app.settings

data class UtilityUiModel(
    val iconRes: Int,
    val text: String,
    val tag: String
)

/*
 * Home menu item kinds, each matched to the exact JSON type text.
 */
package data.skin

/**
 * Kind of a home menu item; value is the text of the "type" field in the home_menu_items JSON.
 */
enum class HomeMenuType(val value: String) {
    FUNCTION("function"),
    APP("app"),
    UNSUPPORTED("unsupported"),
}

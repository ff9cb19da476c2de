/*
 * Holds a single position, so every banner sits at the bottom.
 */
package settings

/**
 * Where a banner is placed in its container.
 */
enum class BannerPosition {
    BOTTOM
}

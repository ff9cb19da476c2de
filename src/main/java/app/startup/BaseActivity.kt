/*
 * Applies each activity's optional status-bar colour and icon style right after super.onCreate.
 * Subclasses also declare whether they show ads and a banner.
 */
package app.startup

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Base of the app's activities: the ad switches of each screen and its status bar. */
abstract class BaseActivity<V> : AppCompatActivity() {
    protected abstract fun shouldShowAds(): Boolean

    protected abstract fun shouldShowBanner(): Boolean

    /** The status bar colour resource; null keeps the theme's. */
    protected open fun getStatusBarColor(): Int? = null

    /**
     * The icon style for the bar; null keeps the theme's.
     */
    protected open fun getStatusBarStyle(): SystemBarStyle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBar(getStatusBarColor(), getStatusBarStyle())
    }
}

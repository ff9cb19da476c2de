/*
 * A generic host screen: createIntent packs a fragment class name, its arguments, a status bar
 * colour and style, and an optional ad placement into extras, and onCreate reads them back. The
 * fragment is built by name through the FragmentFactory and added only on a fresh start, because
 * the FragmentManager restores it after recreation. A placement turns each back press into that
 * ad, followed by finish.
 */
package mini.moon.core.presentation.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.startup.SystemBarStyle
import app.startup.applyStatusBar
import mini.moon.ads.AdsManager

/**
 * Hosts one screen: the Fragment class the intent names, with its arguments, under the given
 * status bar colour and style. With a placement, back shows its ad, then the screen finishes.
 */
class IntentActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // createIntent stores a missing colour as 0, and takeIf turns 0 back into null.
        applyStatusBar(intent.getIntExtra(EXTRA_COLOR, 0).takeIf { it != 0 }, intent.getSerializableExtra(EXTRA_STYLE) as SystemBarStyle?)
        // Adding the fragment again after recreation would stack a second copy over the restored
        // one.
        if (savedInstanceState == null) {
            // The !! throws when the intent names no fragment, so build intents with createIntent.
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra(EXTRA_FRAGMENT)!!)
            fragment.arguments = intent.getBundleExtra(EXTRA_ARGS)
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
        // Without a placement, back keeps its default handling.
        val placement = intent.getStringExtra(EXTRA_PLACEMENT) ?: return
        // The callback is tied to this activity's lifecycle, so it is removed once the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AdsManager.getInstance(this@IntentActivity).show(this@IntentActivity, Runnable { finish() }, placement, false)
            }
        })
    }

    companion object {
        private const val EXTRA_FRAGMENT = "extra_fragment"
        private const val EXTRA_ARGS = "extra_args"
        private const val EXTRA_COLOR = "extra_status_bar_color"
        private const val EXTRA_STYLE = "extra_status_bar_style"
        private const val EXTRA_PLACEMENT = "extra_placement"

        /**
         * The intent that opens [fragment] with [args]. [requestCode] names the screen for the
         * callers; none of them waits for a result.
         */
        fun createIntent(
            context: Context,
            fragment: Class<out Fragment>,
            args: Bundle? = null,
            statusBarColor: Int? = null,
            style: SystemBarStyle? = null,
            placement: String? = null,
            requestCode: Int = 0
        ): Intent = Intent(context, IntentActivity::class.java)
            .putExtra(EXTRA_FRAGMENT, fragment.name)
            .putExtra(EXTRA_ARGS, args)
            .putExtra(EXTRA_COLOR, statusBarColor ?: 0)
            .putExtra(EXTRA_STYLE, style)
            .putExtra(EXTRA_PLACEMENT, placement)
    }
}

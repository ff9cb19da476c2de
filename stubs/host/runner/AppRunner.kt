// The start command's host part (README "Start the app"): it stands in for the phone. It starts the
// catalog server stand-in and points the app at it, writes the remote-config file if given, launches
// SplashActivity under Robolectric, follows the activities the app starts, and saves a screenshot
// and the visible texts of each screen it reaches. The app does the rest as on a device.
package runner

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import catalog.CatalogServer
import java.io.File
import mini.tools.mlskin.presentation.ui.splash.SplashActivity
import mlskintools.configrefinebangbang.modskininjector.R
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import shadows.FetchingDownloadManagerShadow

/** The app on this host, with [remoteConfig] (JSON) as the remote config when given. */
class AppHost(remoteConfig: String? = null) : AutoCloseable {
    val app = RuntimeEnvironment.getApplication()
    private val server = CatalogServer()

    init {
        GlobalContext.get().setProperty("catalog_base_url", server.baseUrl)
        remoteConfig?.let { File(app.filesDir, app.getString(R.string.remote_config_file)).writeText(it) }
    }

    /** Starts [intent]'s activity (the launcher's by default) and lets it run until [done] or [timeoutMs]. */
    fun launch(intent: Intent = Intent(app, SplashActivity::class.java), timeoutMs: Long = 3000, done: (Activity) -> Boolean = { false }): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { run(timeoutMs) { done(it) } }
    }

    /** Runs the main thread until [done] or [timeoutMs]: background work (network, database) goes on meanwhile. */
    fun run(timeoutMs: Long, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + timeoutMs
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
    }

    /** The activity the app started last, if one is waiting. */
    fun nextIntent(): Intent? = shadowOf(app).nextStartedActivity

    override fun close() = server.close()
}

/** The screen's name, its fragments, and the texts shown on it and in its dialogs. */
fun describe(activity: Activity): String {
    val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty().map { it.javaClass.simpleName }
    val views = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter(Dialog::isShowing).map { it.window!!.decorView }
    val texts = views.flatMap(::texts).filter { it.isNotBlank() }
    return "${activity.javaClass.simpleName} $fragments\n" + texts.joinToString("\n") { "  $it" }
}

private fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Draws the activity's window into a PNG. */
fun screenshot(activity: Activity, file: File) {
    val view = activity.window.decorView
    val metrics = activity.resources.displayMetrics
    view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
    val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    file.parentFile.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** `mvn -B test -Dtest=AppRunner [-Drun.remoteConfig='{"key": value}']`: not part of the test run. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [FetchingDownloadManagerShadow::class], qualifiers = "w360dp-h640dp-xhdpi")
class AppRunner {
    @Test
    fun run() = AppHost(System.getProperty("run.remoteConfig")).use { host ->
        var intent: Intent? = Intent(host.app, SplashActivity::class.java)
        var n = 0
        while (intent != null && n < 10) {
            val activity = host.launch(intent, System.getProperty("run.waitMs", "4000").toLong()) { it.isFinishing }
            val file = File("target/screens/${++n}-${activity.javaClass.simpleName}.png")
            screenshot(activity, file)
            println("== Screen $n ($file): ${describe(activity)}")
            intent = host.nextIntent()
        }
    }
}

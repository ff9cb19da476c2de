/*
 * Drives the skin install screen against device state set up by GameDevice: mounted storage, the
 * game installed, and a zip written where the skin's zip URI points. The open helper caches the
 * skin in SkinRepo and starts the fragment inside IntentActivity with the skin's UI model. The
 * waitFor helper polls the main looper until the install or an error shows up. From API 30 the
 * install goes through a data folder the user picks. Below API 30 the test sets SDK_INT to 29 and
 * grants storage permissions, and the zip is extracted straight into the game folder.
 */
package launcher

import android.app.Activity
import android.os.Build
import android.os.Environment
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.skin.SkinDao
import app.skin.data.SkinUiModelMapper
import data.skin.SkinEntity
import device.GameDevice
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mini.moon.core.presentation.ui.common.IntentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import skin.repo.SkinRepo

/** The launcher screen as the skin detail opens it: install a downloaded skin into the game, then open the game. */
@RunWith(RobolectricTestRunner::class)
class SkinLauncherFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The game's data folder on external storage; the tests inspect it and its parent after each
     * install.
     */
    private val game = File(Environment.getExternalStorageDirectory(), "Android/data/com.mobile.legends")
    private val skin = SkinEntity("Dark_Knight", "hero-1", "Dark Knight", null, null, null, null, null, false, false, null)

    /**
     * Each file entry is written with its own name as content, so a file's text tells which entry
     * it came from. Names ending in "/" are directory entries and get no data.
     */
    private fun zip(vararg entries: String) = ZipOutputStream(File(skin.getZipUri(app).path!!).outputStream()).use { zip ->
        entries.forEach { zip.putNextEntry(ZipEntry(it)); if (!it.endsWith("/")) zip.write(it.toByteArray()) }
    }

    private fun open(): Pair<Activity, SkinLauncherFragment> {
        // The skin must be in the repository before the screen opens, because installed() reads
        // its row through SkinDao.
        runBlocking { get<SkinRepo>(SkinRepo::class.java).cacheSkins(skin) }
        val args = bundleOf("arg_skin" to get<SkinUiModelMapper>(SkinUiModelMapper::class.java).toUiModel(skin))
        val intent = IntentActivity.createIntent(app, SkinLauncherFragment::class.java, args)
        val activity = Robolectric.buildActivity(IntentActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the single-click guard
        return activity to activity.supportFragmentManager.fragments[0] as SkinLauncherFragment
    }

    /**
     * Polls up to 100 times, 50 ms apart, for about five seconds in all. The main looper is idled
     * each round so that posted work runs. It returns false on timeout so callers can assert on
     * it.
     */
    private fun waitFor(done: () -> Boolean): Boolean {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /**
     * Takes the skin's current row. The !! fails if the row is missing, and the check passes only
     * once isInstalled is true.
     */
    private fun installed() = waitFor { runBlocking { get<SkinDao>(SkinDao::class.java).getSkinById(skin.id).first()!!.isInstalled } == true }

    @Test
    fun fromApi30TheZipGoesIntoThePickedFolderThenTheGameOpens() {
        GameDevice.mountStorage(app)
        GameDevice.installGame(app)
        // Besides the real entries, the zip holds two paths that climb out of the folder with
        // "..".
        zip("files/", "files/Art/", "files/Art/skin.ab", "files/Art/LICENSE", "../evil.ab", "files/../../outside.ab")
        File(game, "files/Art").mkdirs()
        // The existing file is longer than the new content, so the check below shows it was
        // replaced whole rather than overwritten in place with an old tail left behind.
        File(game, "files/Art/skin.ab").writeText("the skin this install replaces, longer than the new one")
        val (activity, fragment) = open()
        // The open-game button stays hidden until an install succeeds.
        assertFalse(fragment.binding.btnOpenMl.isShown)

        fragment.binding.btnInstall.performClick()
        GameDevice.pickDataFolder(activity)

        assertTrue(installed())
        assertEquals("files/Art/skin.ab", File(game, "files/Art/skin.ab").readText())
        assertEquals("files/Art/LICENSE", File(game, "files/Art/LICENSE").readText())
        assertFalse(fragment.viewModel.getSkinState().isEmpty)
        // The game folder holds only "files" and its parent holds only the game folder, so neither
        // ".." entry was written anywhere.
        assertEquals(listOf("files"), game.list()!!.toList())
        assertEquals(listOf("com.mobile.legends"), game.parentFile!!.list()!!.toList())
        assertTrue(fragment.binding.btnOpenMl.isShown)
        fragment.binding.btnOpenMl.performClick()
        // Opening the game starts an activity in the game's package.
        assertEquals("com.mobile.legends", shadowOf(activity).nextStartedActivity.component!!.packageName)
    }

    @Test
    fun belowApi30TheZipIsExtractedIntoTheGameFolder() {
        // Overriding SDK_INT reflectively sends the install down the pre-30 path, which also needs
        // the storage permissions granted on the next line.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        GameDevice.installGame(app)
        zip("files/", "files/Art/", "files/Art/skin.ab")
        val (_, fragment) = open()

        fragment.binding.btnInstall.performClick()

        assertTrue(installed())
        assertEquals("files/Art/skin.ab", File(game, "files/Art/skin.ab").readText())
    }

    @Test
    fun aMissingZipIsAnErrorOnBothInstallersNotAnInstall() {
        GameDevice.mountStorage(app)
        GameDevice.installGame(app)
        val (activity, fragment) = open()
        fragment.binding.btnInstall.performClick()
        GameDevice.pickDataFolder(activity)
        // With no zip written, the API 30 installer reports a FileNotFoundException through
        // viewModel.error.
        assertTrue(waitFor { fragment.viewModel.error.value is FileNotFoundException })
        val from30 = fragment.viewModel.error.value

        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Advances the clock a second so that the second click on the same button is not dropped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        fragment.binding.btnInstall.performClick()
        // The second error must be a new exception object (!==), which shows the pre-30 installer
        // ran instead of the first value being seen again.
        assertTrue(waitFor { fragment.viewModel.error.value.let { it is FileNotFoundException && it !== from30 } })
        // Neither failure counts as an install, so the open-game button stays hidden.
        assertFalse(fragment.binding.btnOpenMl.isShown)
    }

    @Test
    fun withoutTheGameInstallSaysSoAndOffersTheStore() {
        val (activity, fragment) = open()
        fragment.binding.btnInstall.performClick()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(mini.tools.mlskin.R.string.ml_not_installed), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("market://details?id=com.mobile.legends", shadowOf(activity).nextStartedActivity.dataString)
    }
}

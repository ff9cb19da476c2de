/*
 * Starts MainActivity with a remote config written as JSON to filesDir and activated beforehand,
 * then checks the update dialog it may show. An optional update is offered on the first start
 * only. Values of the wrong JSON shape produce no dialog and no crash.
 */
package mini.tools.mlskin.presentation.ui.main

import android.app.AlertDialog
import adstate.AdStateHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import mini.moon.ads.AdmobOpenAppManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun aNewerVersionOffersAnOptionalUpdateOnce() {
        start("""{"version_info": {"last_version": 5, "new_feature": "Faster downloads"}}""")
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Faster downloads", shadowOf(dialog).message)
        assertEquals("Later", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).text)
        // Clears the recorded dialogs, so that a null after a second start of MainActivity shows
        // the same version is not offered again.
        ShadowAlertDialog.reset()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun updateValuesThatAreNotJsonObjectsOfferNoUpdate() {
        // Both keys hold strings where objects are expected; the screen must skip them rather than
        // show a dialog.
        start("""{"force_update": "soon", "version_info": "5"}""")
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    /** Starts the main screen with [remoteConfig] (JSON) as the remote config. */
    private fun start(remoteConfig: String) {
        // The JSON is written and activated before the activity is built, so that MainActivity
        // sees these values when it starts.
        File(RuntimeEnvironment.getApplication().filesDir, "remote_config.json").writeText(remoteConfig)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        // A new AdStateHolder is installed before each start.
        AdStateHolder.instance = AdStateHolder(AdmobOpenAppManager())
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }
}

/*
 * Checks the data binding setup and the DownloadView widget under the app theme. The first test
 * inflates each listed layout through DataBindingUtil and requires the exact binding class paired
 * with it. It then reflects over the class's public View fields, so a view the binding expects but
 * cannot find shows up as a null field. The second test walks DownloadView through no info, a
 * running download and a finished download, recording which click callback each press reaches.
 */
package mini.tools.mlskin

import android.app.DownloadManager
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.bindings.*
import com.google.android.material.progressindicator.LinearProgressIndicator
import mini.tools.mlskin.data.entity.DownloadInfo
import mini.tools.mlskin.presentation.widget.DownloadView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import purchasebinding.*
import mini.moon.iapv4.R as IapR

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {
    /**
     * Layouts are inflated under Theme_Main so that the theme attributes they use resolve.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Main)

    @Test
    fun everyMappedLayoutInflatesToItsBindingWithEveryView() {
        // Layouts from the app and the purchase module, each paired with the class DataBindingUtil
        // must return for it. Some are the generated Impl classes and others are the binding
        // classes themselves.
        mapOf(
            R.layout.category_item to CategoryItemBindingImpl::class,
            R.layout.download_view to DownloadViewBindingImpl::class,
            R.layout.home_fragment to HomeFragmentBindingImpl::class,
            R.layout.home_item to HomeItemBindingImpl::class,
            R.layout.ml_launcher_fragment to MlLauncherFragmentBindingImpl::class,
            R.layout.pack_header_item to PackHeaderItemBindingImpl::class,
            R.layout.packs_fragment to PacksFragmentBindingImpl::class,
            R.layout.skin_detail_fragment to SkinDetailFragmentBindingImpl::class,
            R.layout.skin_item to SkinItemBinding::class,
            R.layout.skins_fragment to SkinsFragmentBinding::class,
            IapR.layout.activity_purchase to ActivityPurchaseBinding::class,
            IapR.layout.dialog_purchase to DialogPurchaseBinding::class,
            IapR.layout.item_feature_unlock_view to ItemFeatureUnlockViewBinding::class,
            IapR.layout.item_purchase_value_view to ItemPurchaseValueViewBinding::class,
            IapR.layout.upgrade_premium_success_dialog to UpgradePremiumSuccessDialogBinding::class,
        ).forEach { (layout, type) ->
            // Attached to a parent: download_view is a merge
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layout, ConstraintLayout(context), true)
            // The exact class is compared, so a different binding class or a subclass fails the
            // test.
            assertEquals(type.java, binding.javaClass)
            // The public fields whose type is a View are the bound views, read off this binding
            // instance by reflection.
            val views = type.java.fields.filter { View::class.java.isAssignableFrom(it.type) }
            // Fails if a binding has no view fields at all, which would otherwise let the loop
            // below pass with nothing checked.
            assertTrue("$type", views.isNotEmpty())
            // The message names the binding and the field, so a failure tells which view came back
            // null.
            views.forEach { assertNotNull("$type.${it.name}", it.get(binding)) }
        }
    }

    @Test
    fun downloadViewShowsDownloadThenProgressWithCancelThenPlay() {
        val view = DownloadView(context)
        val button = view.requireViewById<TextView>(R.id.tvCenter)
        var clicked = ""
        view.setOnClickDownload { clicked += "download " }
        view.setOnClickCancel { clicked += "cancel " }
        view.setOnClickPlay { clicked += "play" }
        // Before any download info is set, the centre button is the download button and fires the
        // download callback.
        button.performClick()
        // A running download with sizes 200 and 50 hides the centre button and shows progress 25,
        // which is 50 of 200 as a percentage.
        view.setDownloadInfo(DownloadInfo(1, DownloadManager.STATUS_RUNNING, 200, 50, 0))
        assertEquals(View.GONE, button.visibility)
        assertEquals(25, view.requireViewById<LinearProgressIndicator>(R.id.progressBar).progress)
        // While the download runs, the cancel button reaches the cancel callback.
        view.requireViewById<View>(R.id.tvCancel).performClick()
        // A successful download brings the centre button back, labelled common_play, and a click
        // on it now fires play.
        view.setDownloadInfo(DownloadInfo(1, DownloadManager.STATUS_SUCCESSFUL, 200, 200, 1))
        assertEquals(context.getString(R.string.common_play), button.text.toString())
        button.performClick()
        // Each callback fired once, in the order the states were reached.
        assertEquals("download cancel play", clicked)
    }
}

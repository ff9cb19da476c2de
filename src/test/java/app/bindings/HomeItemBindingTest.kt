/*
 * Checks under Robolectric that the home item binding maps its fields to the right views of the
 * inflated layout and shows a model's text once bound.
 */
package app.bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import app.home.model.HomeUiModel
import data.skin.HomeMenuType
import mini.tools.mlskin.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeItemBindingTest {
    @Test
    fun homeItemMapsItsViewsAndShowsTheModel() {
        // An AppCompat theme is needed so the layout's theme attributes resolve when it is
        // inflated.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val root = LayoutInflater.from(context).inflate(R.layout.home_item, null) as ViewGroup
        val binding = HomeItemBindingImpl(null, root)

        // These child indexes follow the home_item layout, so changing its view order breaks the
        // assertions.
        val content = root.getChildAt(0) as ViewGroup
        val frame = content.getChildAt(0) as ViewGroup
        assertSame(root.findViewById<View>(R.id.viewBackground), binding.divider)
        assertSame(frame.getChildAt(1), binding.icon)
        assertSame(frame.getChildAt(2), binding.titleText)
        assertSame(content.getChildAt(1), binding.subtitleText)

        binding.setState(HomeUiModel("1", HomeMenuType.FUNCTION, "Premium", "", "Premium", isAd = true))
        // executePendingBindings applies the model at once, so the checks see it without waiting
        // for a frame and nothing stays pending.
        binding.executePendingBindings()
        assertEquals("Premium", binding.subtitleText.text.toString())
        assertEquals(View.VISIBLE, binding.titleText.visibility)
        assertFalse(binding.hasPendingBindings())
    }
}

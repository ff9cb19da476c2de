/*
 * Holds the skin_item row's views and two protected values, the skin and a placeholder drawable,
 * which the subclass stores through its abstract setters and then binds. The base gets 0 local
 * fields, so nothing is observed. setItem is a second name for setSkin, and inflate builds the
 * binding for skin_item.
 */
package app.bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import mini.tools.mlskin.R
import mini.tools.mlskin.presentation.model.SkinUiModel

/**
 * Binding of the skin_item layout: its views, and the skin and placeholder that [SkinItemBinding]
 * binds to them.
 */
abstract class SkinItemBindingBase(
    component: DataBindingComponent?,
    root: View,
    @JvmField val cardView: CardView,
    @JvmField val priceIcon: AppCompatImageView,
    @JvmField val thumbnail: AppCompatImageView,
    @JvmField val rlContainer: RelativeLayout,
    @JvmField val adLabel: AppCompatTextView,
    @JvmField val nameText: AppCompatTextView,
    @JvmField val viewBackground: View
) : ViewDataBinding(component, root, 0) {
    @JvmField protected var skin: SkinUiModel? = null
    @JvmField protected var placeholder: CircularProgressDrawable? = null

    abstract fun setSkin(skin: SkinUiModel?)

    abstract fun setPlaceholder(placeholder: CircularProgressDrawable?)

    fun setItem(item: SkinUiModel?) = setSkin(item)

    /** The two views the list paints in the skin's colour: the tile and the name strip. */
    val primaryColorView: View get() = rlContainer
    val secondaryColorView: View get() = viewBackground

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SkinItemBindingBase =
            DataBindingUtil.inflate(inflater, R.layout.skin_item, parent, attachToParent)
    }
}

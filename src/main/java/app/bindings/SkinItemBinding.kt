/*
 * Binds a SkinUiModel and a placeholder drawable onto a card item's views, driven by a dirty-flag
 * bitmask. Each setter stores its value, sets its bit (skin 0x1, placeholder 0x2) and requests a
 * rebind, while invalidateAll sets 0x4. executeBindings takes and clears the flags under the
 * object's lock, reads the skin's fields, then updates visibility, text and the thumbnail only for
 * the bits that affect each of them.
 */
package app.bindings

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.imageloader.loadImage
import app.imageloader.setViewVisible
import mini.tools.mlskin.R
import mini.tools.mlskin.presentation.model.SkinUiModel

/**
 * Each slot of os is cast to a fixed view type by its index; slots 6 and 7 are the ones registered
 * in sViewsWithIds, and slot 1 is kept here as container.
 */
class SkinItemBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : app.bindings.SkinItemBindingBase(component, view, os[0] as CardView, os[3] as AppCompatImageView, os[2] as AppCompatImageView, os[6] as RelativeLayout, os[5] as AppCompatTextView, os[4] as AppCompatTextView, os[7] as View) {
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until init's invalidateAll
     * narrows the flags to 0x4.
     */
    private var mDirtyFlags: Long = -1
    val container: ConstraintLayout

    /**
     * Eight slots are mapped, matching the highest index (7) read from os.
     */
    constructor(component: DataBindingComponent?, root: View): this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, sViewsWithIds))

    /**
     * Tags are cleared only after the views are mapped; setRootTag ties the root to this binding,
     * and invalidateAll schedules the first full bind.
     */
    init {
        this.cardView.tag = null
        this.priceIcon.tag = null
        this.thumbnail.tag = null
        this.container = os[1] as ConstraintLayout
        this.container.tag = null
        this.adLabel.tag = null
        this.nameText.tag = null
        setRootTag(view)
        invalidateAll()
    }

    public override fun invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both the 0x5 and 0x7 masks in executeBindings, so every view
                // refreshes.
                mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * True whenever a setter or invalidateAll has run since the last executeBindings cleared the
     * flags.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Returning false means changes made inside an existing SkinUiModel never trigger a rebind;
     * setSkin must be called again.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * For example, flags 0x1 pass both the 0x5 and 0x7 checks, so text, visibility and thumbnail
     * are all rebound.
     */
    override fun setSkin(skin: SkinUiModel?) {
        this.skin = skin
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }
    /**
     * Flags 0x2 pass the 0x7 check but not 0x5, so only the thumbnail is reloaded.
     */
    override fun setPlaceholder(placeholder: CircularProgressDrawable?) {
        this.placeholder = placeholder
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Taking and clearing the flags together means a setter that runs during this pass sets a
        // fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var skinIsAd: Boolean = false
        var javaLangDoubleSkinPriceImplPrimitiveTypePrimitiveDOUBLE0: Double = 0.0
        var javaLangDoubleSkinPriceImplPrimitiveTypePrimitiveDOUBLECom: Boolean = false
        var skinIsEmpty: Boolean = false
        var skinThumbnailUrl: String? = null
        var placeholder: CircularProgressDrawable? = this.placeholder
        var javaLangDoubleSkinPriceImpl: Double? = null
        var skinSkinName: String? = null
        var skin: SkinUiModel? = this.skin

            // With a null skin the locals keep their defaults: price icon hidden, container
            // visible, ad label hidden, name null, thumbnail loaded with a null url.
            if ((dirtyFlags and 0x7L) != 0L) {
                    if (skin != null) {
                        // read skin.isAd
                        skinIsAd = skin.isAd
                        // read skin.price
                        javaLangDoubleSkinPriceImpl = skin.price
                        // read skin.name
                        skinSkinName = skin.name
                        // read skin.isEmpty
                        skinIsEmpty = skin.isEmpty
                        // read skin.thumbnailUrl
                        skinThumbnailUrl = skin.thumbnailUrl
                    }


                // A null price stays 0.0, and 0.0 > 0.0 is false, so the price icon is hidden.
                if (javaLangDoubleSkinPriceImpl != null) {
                    // read skin.price
                    javaLangDoubleSkinPriceImplPrimitiveTypePrimitiveDOUBLE0 = javaLangDoubleSkinPriceImpl
                }


                // read (skin.price) > (0.0)
                javaLangDoubleSkinPriceImplPrimitiveTypePrimitiveDOUBLECom = (javaLangDoubleSkinPriceImplPrimitiveTypePrimitiveDOUBLE0) > (0.0)
            }
        // 0x5 covers the skin bit and the invalidate-all bit.
        if ((dirtyFlags and 0x5L) != 0L) {

            this.priceIcon.setViewVisible(javaLangDoubleSkinPriceImplPrimitiveTypePrimitiveDOUBLECom)
            this.container.visibility = if (skinIsEmpty) View.INVISIBLE else View.VISIBLE
            this.adLabel.setViewVisible(skinIsAd)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, skinSkinName)
        }
        // The thumbnail depends on both the skin's url and the placeholder, hence all three bits.
        if ((dirtyFlags and 0x7L) != 0L) {

            this.thumbnail.loadImage(skinThumbnailUrl, placeholder)
        }
    }
    companion object {
        /**
         * Maps rlContainer to slot 6 (RelativeLayout) and viewBackground to slot 7 (View) for
         * mapBindings.
         */
        private val sViewsWithIds: android.util.SparseIntArray? = android.util.SparseIntArray().apply {
            put(R.id.rlContainer, 6)
            put(R.id.viewBackground, 7)
        }
    }

}

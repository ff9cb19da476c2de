/*
 * Binds the pack header row. The secondary constructor maps two views by tag, the private one
 * casts slot 1 to the title, and the init block clears the tags and schedules a full bind.
 * setState sets bit 0x1 and requests a rebind. executeBindings snapshots and clears the bits under
 * the lock, then sets the title from the header's titleRes when either bit is set.
 */
package app.bindings

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.home.model.UiItem

/**
 * os[1] is cast before the init block runs, so a view of another type makes construction throw.
 */
class PackHeaderItemBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : app.bindings.PackHeaderItemBinding(component, view, os[1] as AppCompatTextView) {
    /**
     * Dirty bits: 0x1 means state was set and 0x2 means a full rebind. Mask 0x3 rebinds on either.
     */
    private var mDirtyFlags: Long = -1

    /**
     * Only two views are mapped: the root at 0 and the tagged title at 1. No id map is needed.
     */
    constructor(component: DataBindingComponent?, root: View): this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null))

    init {
        (os[0] as ConstraintLayout).tag = null
        this.titleText.tag = null
        setRootTag(view)
        // Schedules the first pass with bit 0x2, so the title is written even if setState has not
        // been called yet.
        invalidateAll()
    }

    public override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Nothing observable is registered, so field changes never trigger a rebind.
        return false
    }

    override fun setState(state: UiItem.Header?) {
        this.mState = state
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            // Cleared inside the lock, so a setState during this pass leaves 0x1 set for another
            // pass.
            mDirtyFlags = 0
        }
        var stateGetTitleRes: Int = 0
        var state: UiItem.Header? = this.mState

            // titleRes stays 0 when state is null.
            if ((dirtyFlags and 0x3L) != 0L) {
                    if (state != null) {
                        // read state.titleRes
                        stateGetTitleRes = state.titleRes
                    }
            }
        if ((dirtyFlags and 0x3L) != 0L) {

            // setText with an Int treats the value as a string resource id, so titleRes must name
            // a string resource.
            this.titleText.setText(stateGetTitleRes)
        }
    }
}

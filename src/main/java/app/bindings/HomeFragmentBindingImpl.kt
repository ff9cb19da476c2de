/*
 * Binds a HomeViewModel to the home screen. Its coins and hasSkins LiveData are observed through
 * registration slots 0 and 1, and each change reaches onFieldChange, which sets a dirty bit for
 * executeBindings to read. The constructor maps 17 views, hands thirteen to the parent, clears
 * layout tags and calls invalidateAll for the first full bind. setState swaps the model and marks
 * it dirty. Every pass copies and clears the bits under the lock before touching views.
 */
package app.bindings

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.setViewVisible
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.card.MaterialCardView
import home.HomeViewModel
import mini.moon.ads.NativeAdView
import mini.moon.ads.widget.BottomAdView
import mini.moon.core.presentation.widget.coin.CoinBalanceView
import mini.tools.mlskin.R

/**
 * Slots in os come from mapBindings: 0 is the root, 1 and 2 are tagged views, and 3 to 16 come
 * from sViewsWithIds.
 */
class HomeFragmentBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : app.bindings.HomeFragmentBinding(component, view, os[16] as BottomAdView, os[1] as CoinBalanceView, os[8] as MaterialCardView, os[5] as AppCompatTextView, os[2] as Group, os[6] as AppCompatImageView, os[9] as NativeAdView, os[7] as BottomNavigationView, os[15] as RecyclerView, os[13] as RecyclerView, os[12] as ShimmerFrameLayout, os[3] as Toolbar, os[11] as AppCompatTextView) {
    /**
     * Dirty bits: 0x1 means the coins LiveData changed, 0x2 means hasSkins changed, 0x4 means
     * state was replaced, and 0x8 means a full rebind.
     */
    private var mDirtyFlags: Long = -1

    /**
     * 17 views are mapped, one for each os slot from 0 to 16.
     */
    constructor(component: DataBindingComponent?, root: View): this(component, root, ViewDataBinding.mapBindings(component, root, 17, null, sViewsWithIds))

    /**
     * This runs after the parent constructor, so the casts in the superclass call have already
     * fixed which view each field holds. A layout whose slots hold other types fails there with
     * ClassCastException.
     */
    init {
        // The two tagged views and the ConstraintLayout root lose the tags the layout gave them
        // for mapping.
        this.coinBalance.tag = null
        this.group.tag = null
        (os[0] as ConstraintLayout).tag = null
        // Marks the root with this binding so the binding can be found from the view.
        setRootTag(view)
        // Replaces the initial -1 with 0x8 and requests the first bind.
        invalidateAll()
    }

    public override fun invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both masks 0xd and 0xe, so every view is rebound.
                mDirtyFlags = 0x8L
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

    /**
     * These ids match the updateLiveDataRegistration calls in executeBindings: 0 is coins and 1 is
     * hasSkins.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {

        // A true result makes the base class schedule a rebind. Any other id returns false and
        // changes nothing.
        when (localFieldId) {
            0 -> {
                return onChangeCoins(`object` as LiveData<Int>?, fieldId)
            }
            1 -> {
                return onChangeHasSkins(`object` as LiveData<Boolean>?, fieldId)
            }
        }
        return false
    }
    /**
     * Worked example: coins emits, onFieldChange(0, coins, 0) sets 0x1, and the next pass
     * reregisters slot 0, reads the value and sets the balance. Because 0x1 & 0xe is 0, the group
     * is left alone.
     */
    private fun onChangeCoins(Coins: LiveData<Int>?, fieldId: Int): Boolean {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeHasSkins(HasSkins: LiveData<Boolean>?, fieldId: Int): Boolean {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun setState(state: HomeViewModel?) {
        this.mState = state
        synchronized(this) {
            // 0x4 lies in both masks, so a new model rebinds the balance and the group and
            // reregisters both LiveData.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Flags are copied and cleared under the lock. A change that arrives during binding sets
        // fresh bits and starts another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var stateCoinsGetValue: Int = 0
        var stateCoinsValue: LiveData<Int>? = null
        var stateHasSkinsGetValue: Boolean = false
        var javaLangObjectNullGroupStateCom: Boolean = false
        var stateHasSkinsValue: LiveData<Boolean>? = null
        var state: HomeViewModel? = this.mState

            // Flags with none of the four bits skip all reads, and the view updates below are
            // skipped by their own masks as well.
            if ((dirtyFlags and 0xfL) != 0L) {
                // 0xd is coins (0x1), state (0x4) and full (0x8). A change to hasSkins alone skips
                // the coin balance.
                if ((dirtyFlags and 0xdL) != 0L) {
                        if (state != null) {
                            // read state.coins
                            stateCoinsValue = state.coins
                        }
                    // Registration is repeated on each pass, so a replaced state's LiveData gets
                    // observed. A null value clears slot 0.
                    updateLiveDataRegistration(0, stateCoinsValue)


                    // A LiveData with no value yet shows 0 coins.
                    if (stateCoinsValue != null) {
                        // read state.coins.getValue()
                        stateCoinsGetValue = stateCoinsValue.getValue() ?: 0
                    }
                }
                // 0xe is hasSkins (0x2), state (0x4) and full (0x8).
                if ((dirtyFlags and 0xeL) != 0L) {
                        if (state != null) {
                            // read state.hasSkins
                            stateHasSkinsValue = state.hasSkins
                        }
                    // Slot 1 matches onFieldChange's hasSkins branch. Passing the new model's
                    // LiveData moves observation to it.
                    updateLiveDataRegistration(1, stateHasSkinsValue)


                    if (stateHasSkinsValue != null) {
                        // read state.hasSkins.getValue()
                        stateHasSkinsGetValue = stateHasSkinsValue.getValue() ?: false
                    }
                    // A null state or unset value counts as false, which hides the group.
                    javaLangObjectNullGroupStateCom = (stateHasSkinsGetValue) == (true)
                }
            }
        if ((dirtyFlags and 0xdL) != 0L) {

            // A null state or a null coins LiveData leaves the initial 0, so the balance shows 0.
            coinBalance.balance = stateCoinsGetValue
        }
        if ((dirtyFlags and 0xeL) != 0L) {

            this.group.setViewVisible(javaLangObjectNullGroupStateCom)
        }
    }
    /**
     * The slot numbers here must match the indices cast in the class header. For example,
     * ad_container at 16 becomes adView and navigationView at 7 becomes bottomNav.
     */
    companion object {
        /**
         * Maps untagged view ids to their os slots 3 to 16.
         */
        private val sViewsWithIds: android.util.SparseIntArray? = android.util.SparseIntArray().apply {
            put(R.id.toolbar, 3)
            put(R.id.clSearchInput, 4)
            put(R.id.edtSearchInput, 5)
            put(R.id.ivSearch, 6)
            put(R.id.navigationView, 7)
            // This id and shimmerFrameLayout come from the ads library's own R class.
            put(mini.moon.ads.R.id.cvNativeAd, 8)
            put(R.id.nativeAdView, 9)
            put(R.id.tvRecommended, 10)
            put(R.id.tvSeeAllRecommendedSkins, 11)
            put(mini.moon.ads.R.id.shimmerFrameLayout, 12)
            put(R.id.rcvRecommendedSkins, 13)
            put(R.id.tvMenu, 14)
            put(R.id.rcvItems, 15)
            put(R.id.ad_container, 16)
        }
    }

}

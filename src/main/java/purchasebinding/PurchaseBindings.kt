/*
 * Hand-written view bindings for the purchase layouts. Each class looks up its views by id through
 * ViewsBinding's view helper when it is constructed. It then exposes them as fields read by
 * PurchaseActivity, PurchaseDialog and the success dialog.
 */
package purchasebinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import app.bindings.ViewsBinding
import mini.moon.iapv4.R

// Bindings of the purchase library's layouts (mini.moon.iapv4); their views by id, no variables.

/** activity_purchase: the premium plans screen. */
class ActivityPurchaseBinding(component: DataBindingComponent?, root: View) : ViewsBinding(component, root) {
    @JvmField val btClose: AppCompatImageView = view(R.ViewIds.bt_close)
    @JvmField val rvFeatureUnlock: RecyclerView = view(R.ViewIds.rv_feature_unlock)
    /**
     * PurchaseActivity gives rvPlan and rvFeatureUnlock their layout managers and adapters.
     */
    @JvmField val rvPlan: RecyclerView = view(R.ViewIds.rv_plan)
    /**
     * btPlan starts the purchase of the plan chosen in PurchaseActivity.
     */
    @JvmField val btPlan: AppCompatTextView = view(R.ViewIds.bt_plan)
    @JvmField val tvCancelPurchase: AppCompatTextView = view(R.ViewIds.tvCancelPurchase)
}

/** dialog_purchase: the one-time "remove ads" offer. */
class DialogPurchaseBinding(component: DataBindingComponent?, root: View) : ViewsBinding(component, root) {
    @JvmField val btClose: AppCompatImageView = view(R.ViewIds.bt_close)
    /**
     * PurchaseDialog fills this once, with a fallback string when the store gives no price.
     */
    @JvmField val tvPrice: AppCompatTextView = view(R.ViewIds.tv_price)
    /**
     * Launches the store flow for the remove-ads SKU.
     */
    @JvmField val btRemoveAds: AppCompatTextView = view(R.ViewIds.bt_remove_ads)
}

/** item_feature_unlock_view: one feature that premium unlocks. */
class ItemFeatureUnlockViewBinding(component: DataBindingComponent?, root: View) : ViewsBinding(component, root) {
    @JvmField val tvUnlock: AppCompatTextView = view(R.ViewIds.tv_unlock)
}

/** item_purchase_value_view: one plan (its period, its price, the best-value badge). */
class ItemPurchaseValueViewBinding(component: DataBindingComponent?, root: View) : ViewsBinding(component, root) {
    /**
     * These rows are rebound whenever the chosen plan changes, and the root's background marks the
     * selection.
     */
    @JvmField val tvValueTime: AppCompatTextView = view(R.ViewIds.tv_value_time)
    @JvmField val tvValuePrice: AppCompatTextView = view(R.ViewIds.tv_value_price)
    /**
     * Visible only for the plan flagged as best value.
     */
    @JvmField val tvBestValue: AppCompatTextView = view(R.ViewIds.tv_best_value)
}

/** upgrade_premium_success_dialog: the thanks after an upgrade. */
class UpgradePremiumSuccessDialogBinding(component: DataBindingComponent?, root: View) : ViewsBinding(component, root) {
    /**
     * Dismisses the dialog, and also finishes PurchaseActivity when that is the host.
     */
    @JvmField val btnDone: AppCompatTextView = view(R.ViewIds.btnDone)
}

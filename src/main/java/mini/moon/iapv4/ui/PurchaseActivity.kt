/*
 * Builds the premium screen from two RowsAdapter lists: the static feature texts and the billing
 * plans. The chosen plan lives in SubscriptionViewModel and starts as the best-value plan. Tapping
 * a row sets the chosen plan, and its observer rebinds every row so the highlight moves. The buy
 * button launches the store flow for the chosen SKU. Each purchased SKU is recorded in
 * AppBillingHelper before the success dialog is shown.
 */
package mini.moon.iapv4.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import billing.BillingViewModel
import mini.moon.iapv4.AppBillingHelper
import mini.moon.iapv4.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import purchasebinding.ActivityPurchaseBinding
import purchasebinding.ItemFeatureUnlockViewBinding
import purchasebinding.ItemPurchaseValueViewBinding
import subscription.SubscriptionViewModel

/** The premium screen: what premium unlocks, the plans with the store's prices, and the chosen plan's purchase. */
class PurchaseActivity : AppCompatActivity() {
    private val billing: BillingViewModel by viewModel()
    /**
     * This is created lazily on first use. At that point billing.plans must contain a plan flagged
     * best value, or first throws.
     */
    private val choice: SubscriptionViewModel by viewModel { parametersOf(billing.plans.first { it.isBestValue }) }
    private val account: AppBillingHelper by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityPurchaseBinding>(this, R.layout.activity_purchase)
        binding.btClose.setOnClickListener { finish() }
        binding.rvFeatureUnlock.layoutManager = LinearLayoutManager(this)
        binding.rvFeatureUnlock.adapter = RowsAdapter(FEATURES, R.layout.item_feature_unlock_view) { row: ItemFeatureUnlockViewBinding, text ->
            row.tvUnlock.setText(text)
        }
        binding.rvPlan.layoutManager = LinearLayoutManager(this)
        val plans = RowsAdapter(billing.plans, R.layout.item_purchase_value_view) { row: ItemPurchaseValueViewBinding, plan ->
            row.tvValueTime.setText(plan.title)
            row.tvValuePrice.text = plan.price ?: getString(R.string.common_price_not_found)
            row.tvBestValue.isVisible = plan.isBestValue
            // The background and the click handler are set on every bind, so a recycled row always
            // reflects the current choice.
            row.root.setBackgroundResource(
                if (plan == choice.plan.value) R.drawable.background_plan_selected else R.drawable.background_plan_unselect
            )
            row.root.setOnClickListener { choice.plan.value = plan }
        }
        binding.rvPlan.adapter = plans
        // Any change of plan rebinds all rows, because both the old and the new selection change.
        choice.plan.observe(this) { plans.notifyDataSetChanged() }
        binding.btPlan.setOnClickListener { billing.purchase(this, choice.plan.value!!.sku) }
        // Each SKU the billing model reports as purchased marks the account premium. The thanks
        // dialog then opens, and its done button finishes this activity.
        billing.purchasedSku.observe(this) { sku ->
            account.onPurchased(sku)
            UpgradePremiumSuccessDialog().show(supportFragmentManager, null)
        }
    }

    private companion object {
        /**
         * String resource ids, one row each, in display order.
         */
        val FEATURES = listOf(R.string.unlock_feature_default_1, R.string.unlock_feature_default_2, R.string.unlock_feature_default_3)
    }
}

/** Rows of one layout, each bound from its item by [bind]. */
internal class RowsAdapter<T, B : ViewDataBinding>(
    private val items: List<T>,
    private val layoutId: Int,
    private val bind: (B, T) -> Unit
) : RecyclerView.Adapter<RowsAdapter.Holder<B>>() {
    class Holder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    /**
     * The caller's type B is not checked against layoutId, so the two must match or binding fails
     * when rows are bound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder<B>(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

    /**
     * Binding is left entirely to the caller's lambda. Because holders are recycled, the lambda
     * must set every view it changes.
     */
    override fun onBindViewHolder(holder: Holder<B>, position: Int) = bind(holder.binding, items[position])

    override fun getItemCount() = items.size
}

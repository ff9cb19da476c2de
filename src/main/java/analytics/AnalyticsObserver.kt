/*
 * Pairs a resume listener for screen-view logging with thin wrappers over an injected
 * BillingDataSource. isEligible and purchase read the price once per call and emit that single
 * value. Only purchasedSkins follows the store over time.
 */
package analytics

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import mini.moon.iapv4.BillingDataSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Injected into the screens that add [observer] to their activity: it logs a screen view on each resume.
 * It is also the skin detail's store of the one-off "skin" unlock ([BillingDataSource]).
 */
class AnalyticsObserver : KoinComponent {
    private val store: BillingDataSource by inject()

    /**
     * The activity's class name is logged as the screen name, so renaming the class changes the
     * logged screen. Owners that are not an Activity log nothing.
     */
    val observer = LifecycleEventObserver { owner, event ->
        if (event == Lifecycle.Event.ON_RESUME && owner is Activity) AnalyticsLogger.logScreen(owner, owner.javaClass.simpleName)
    }

    val config get() = this

    /** The SKUs the store reports purchased, kept up to date from the store. */
    val purchasedSkins by lazy {
        // Collection starts on first read. One collector per SKU state flow adds the SKU when its
        // state turns PURCHASED and removes it on any other state.
        MutableStateFlow(emptySet<String>()).also { skus ->
            store.skuStates.forEach { (sku, state) ->
                MainScope().launch { state.collect { skus.value = if (it == BillingDataSource.SkuState.PURCHASED) skus.value + sku else skus.value - sku } }
            }
        }
    }

    /** Consumes the store's one-off purchase of [sku] once granted: the store no longer reports it. */
    fun consume(sku: String) = store.consume(sku)

    /** Whether the store sells [sku] (it has a price). */
    fun isEligible(sku: String) = flowOf(store.price(sku) != null)

    /** The store's price text of [sku]. */
    fun purchase(sku: String) = flowOf(store.price(sku))

    /** Starts the store's purchase of [sku]. */
    fun track(activity: Activity, sku: String) = store.launchBillingFlow(activity, sku)
}

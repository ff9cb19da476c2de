package mini.moon.iapv4.ui.model

import androidx.annotation.StringRes

/** A plan on the premium screen: its SKU, its period's title, the store's price (null if none). */
data class MiniSubscription(val sku: String, @StringRes val title: Int, val price: String?, val isBestValue: Boolean)

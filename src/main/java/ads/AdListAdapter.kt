/*
 * Turns a list of items into rows with slot rows spliced in, then diffs the old rows against the
 * new ones so RecyclerView gets item-level changes. setCardItems builds the rows and submit swaps
 * them in and dispatches the diff. Each row's view type then picks the ad holder, the
 * recommended-app holder or a subclass holder. rows is the one state that getItemCount,
 * getItemViewType and onBindViewHolder all read.
 */
package ads

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import mini.moon.ads.AdsManager
import mini.moon.ads.NativeAdView
import mini.moon.recommendation.ItemRecommendedApp
import recommendations.RecommendedAppsRepo
import settings.SettingsManager

/**
 * A list of items (view types from [getItemViewType], default 0) with slots among them: the first
 * before item [adStart], then one every [adInterval] items while at least [itemLeft] items follow.
 * A slot is a native ad row of placement [positionId] (view type 1, layout [getLayoutRes]) when that
 * placement is enabled, else the next recommended app of remote config [remoteConfigKey] (view
 * type 2, [createSkinHolder]); with neither it stays out. [setPlainItems] shows the items alone.
 */
abstract class AdListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val activity: FragmentActivity,
    private val positionId: String,
    diffCallback: DiffUtil.ItemCallback<out T>,
    private val itemLeft: Int,
    private val adInterval: Int,
    private val remoteConfigKey: String,
    private val adStart: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @Suppress("UNCHECKED_CAST")
    private val diff = diffCallback as DiffUtil.ItemCallback<Any>
    /**
     * This is read only when ads are off and a slot needs an app, so Remote Config is not
     * consulted while the placement is enabled.
     */
    private val apps by lazy { RecommendedAppsRepo(FirebaseRemoteConfig.getInstance()).getRecommendedApps(remoteConfigKey) }
    private var rows: List<Any> = emptyList()

    /** A slot row: the ad of slot [index], or [app]. */
    private data class Slot(val index: Int, val app: ItemRecommendedApp?)

    private class AdHolder(val view: NativeAdView) : RecyclerView.ViewHolder(view)

    abstract fun getLayoutRes(): Int

    abstract fun createSkinHolder(parent: ViewGroup): RecommendedAppViewHolder

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun bindViewHolder(holder: VH, item: T)

    open fun getItemViewType(item: T): Int = 0

    fun setPlainItems(items: List<T>) = submit(items)

    fun setCardItems(items: List<T>) {
        // This is read once per call, so switching the placement takes effect at the next
        // setCardItems.
        val ads = (SettingsManager.instance ?: SettingsManager(activity).also { SettingsManager.instance = it }).isEnabled(positionId)
        val rows = ArrayList<Any>()
        var slots = 0
        // Example: adStart 2, adInterval 3, itemLeft 2 and 8 items put a slot before item 2 (6
        // items left) and before item 5 (3 left). With itemLeft 4 the second slot is dropped.
        // adInterval must be above zero because it is the divisor.
        items.forEachIndexed { i, item ->
            if (i >= adStart && (i - adStart) % adInterval == 0 && items.size - i >= itemLeft) {
                // slots counts only filled slots. With ads off and one app, the first slot gets
                // app 0 and later slots find no app through getOrNull, so they are skipped.
                if (ads) rows += Slot(slots++, null) else apps.getOrNull(slots)?.let { rows += Slot(slots++, it) }
            }
            rows += item
        }
        submit(rows)
    }

    private fun submit(list: List<Any>) {
        val old = rows
        // rows is swapped before the diff is dispatched, because the notify calls it sends can
        // make RecyclerView read getItemCount and bind rows straight away.
        rows = list
        // Slot is a data class, so an equal ad slot (same index, no app) counts as the same
        // unchanged row across submits and is not rebound. A Slot never matches an item.
        fun same(a: Any, b: Any, items: (Any, Any) -> Boolean) = if (a is Slot || b is Slot) a == b else items(a, b)
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = list.size
            override fun areItemsTheSame(o: Int, n: Int) = same(old[o], list[n], diff::areItemsTheSame)
            override fun areContentsTheSame(o: Int, n: Int) = same(old[o], list[n], diff::areContentsTheSame)
        }).dispatchUpdatesTo(this)
    }

    override fun getItemCount() = rows.size

    @Suppress("UNCHECKED_CAST")
    override fun getItemViewType(position: Int): Int {
        val row = rows[position]
        // Subclass item types must avoid 1 and 2, which onCreateViewHolder reserves for slots.
        return if (row is Slot) (if (row.app == null) 1 else 2) else getItemViewType(row as T)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        1 -> AdHolder(LayoutInflater.from(parent.context).inflate(getLayoutRes(), parent, false) as NativeAdView)
        2 -> createSkinHolder(parent)
        else -> createItemViewHolder(parent, viewType)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        when {
            holder is AdHolder -> AdsManager.getInstance(activity).showNativeAd(activity, positionId, holder.view, false)
            // A Slot without an app always gets the type-1 AdHolder and is caught above, so app is
            // never null here.
            row is Slot -> (holder as RecommendedAppViewHolder).bind(row.app!!)
            else -> bindViewHolder(holder as VH, row as T)
        }
    }
}

/*
 * Handles a failed skin download: it reports an error to the view model, with a localized network
 * message only when the device has no connection, then logs an analytics event with the skin id
 * and the failure message.
 */
package skin.detail

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import app.core.AppContextHolder
import analytics.AnalyticsBuilder
import analytics.Analytics
import data.skin.SkinEntity

internal class DownloadErrorHandler constructor(
    private val viewModel: SkinDetailViewModel,
    private val skinItem: SkinEntity
) : Function1<Throwable, Unit> {

    override operator fun invoke(throwable: Throwable) {
        val context: Context = AppContextHolder.context!!
        // Only an offline failure carries a message for the user
        val _error: Throwable = if (hasNetwork(context)) {
            Throwable()
        } else {
            Throwable(AppContextHolder.context!!.getString(mlskintools.configrefinebangbang.modskininjector.R.string.network_error_message))
        }
        viewModel.setError(_error)

        val analyticsContext: Context = AppContextHolder.context!!
        val params = hashMapOf(
            "id" to skinItem.id,
            "message" to (throwable.message ?: "Unknown error"))
        val helper: Analytics = AnalyticsBuilder(analyticsContext).build()
        val bundle = Bundle()
        // Each map entry becomes a string extra in the event bundle.
        for ((key, value) in params.entries) {
            bundle.putString(key, value)
        }
        helper.eventLogger().logEvent(bundle, "on_download_skin_error")
    }

    /**
     * False when the connectivity service is missing, is not a ConnectivityManager, or has no
     * active network.
     */
    private fun hasNetwork(context: Context): Boolean {
        val connectivityManager: Any? = context.getSystemService(Context.CONNECTIVITY_SERVICE)
        return (connectivityManager as? ConnectivityManager)
            ?.activeNetworkInfo
            ?.isConnectedOrConnecting
            ?: false
    }
}

/*
 * Handles two unrelated callbacks in one class, and the constructor arguments decide which path
 * applies. The activity-result path always casts target to SkinLauncherFragment. When the folder
 * picker returns a tree, it persists read and write access, logs a success event and calls back
 * into requestStorageAccess, which then finds the grant and installs. The paid-event path uses
 * kind to choose which ad type target is cast to. A kind and target that do not match fail with
 * ClassCastException at the cast.
 */
package launcher

import android.content.Context
import android.os.Bundle
import analytics.AnalyticsBuilder as AnalyticsProvider
import org.bidon.sdk.ads.Ad

class LauncherCallback(
    val target: Any,
    val kind: Int,
) : androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>,
    com.google.android.gms.ads.OnPaidEventListener {

    override fun onActivityResult(result: androidx.activity.result.ActivityResult) {
        val fragment = target as SkinLauncherFragment
        val treeUri = result.data?.data
        // A cancelled picker or a result without a URI does nothing, so the user has to tap
        // install again to retry.
        if (result.resultCode == android.app.Activity.RESULT_OK && treeUri != null) {
            // The persisted grant lasts across restarts, and requestStorageAccess only accepts it
            // when both read and write are present, so both flags are required here.
            fragment.requireContext().contentResolver.takePersistableUriPermission(
                treeUri,
                android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
            )
            fragment.requireContext().grantUriPermission(
                fragment.requireContext().packageName,
                treeUri,
                android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
            )
            val context: Context? = fragment.requireContext()
            // The count is the fragment's launchCount, which was already incremented when the
            // picker opened, so this event has the same count as its request event.
            val params = hashMapOf(
                "count" to fragment.launchCount.toString(),
                "api_version" to android.os.Build.VERSION.SDK_INT.toString(),
            )
            if (context != null) {
                val logger = AnalyticsProvider.get(context)
                val bundle = Bundle()
                for ((key, value) in params) {
                    bundle.putString(key, value)
                }
                logger.tracker().logEvent(bundle, "request_uri_permission_success")
            }
            // This calls back into the fragment rather than installing directly. Only a chosen
            // tree equal to the Android/data tree URI counts as permission, so picking any other
            // folder opens the picker again.
            fragment.requestStorageAccess()
        }
    }

    override fun onPaidEvent(value: com.google.android.gms.ads.AdValue) {
        // Only 1 selects the first type. Every other value, including the 0 the fragment passes,
        // takes the else branch.
        when (kind) {
            1 -> {
                val adImpl = target as org.bidon.admob.impl.b_2
                // If ad is null, no PaidRevenue event is emitted and this value is dropped.
                adImpl.d.ad?.let { ad: Ad ->
                    adImpl.emitEvent(
                        org.bidon.sdk.adapter.AdEvent.PaidRevenue(
                            ad,
                            androidx.appcompat.widget.m_2.g(value)
                        )
                    )
                }
            }

            else -> {
                val adImpl = target as org.bidon.admob.impl.k_2
                adImpl.e.ad?.let { ad: Ad ->
                    adImpl.emitEvent(
                        org.bidon.sdk.adapter.AdEvent.PaidRevenue(
                            ad,
                            androidx.appcompat.widget.m_2.g(value)
                        )
                    )
                }
            }
        }
    }
}

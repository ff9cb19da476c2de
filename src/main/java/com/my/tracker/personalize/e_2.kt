/*
 * Holds five untyped slots and a tag, and run casts the slots differently for each tag. Tags 0 and
 * 1 pass the slots to static helpers. Tag 2 applies remote settings, then local ones when enabled,
 * to a SettingsManager and posts an optional callback to the UI thread. The second constructor
 * fixes tag 3, which builds an AppLovinAdView, wires its listeners onto the adapter and starts
 * loading.
 */
package com.my.tracker.personalize

import android.app.Activity
import android.content.Context
import android.os.Handler

import com.applovin.adview.AppLovinAdView
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.yandex.mobile.ads.impl.n41
import com.yandex.mobile.ads.impl.rh_2

import java.util.ArrayList
import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.h_2

import mini.moon.ads.AdsDebugConfig
import remoteconfig.RemoteConfigFetcher
import settings.SettingsManager
import settings.SettingsSnapshot

class e_2(
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val f: Any?,
    @JvmField val g: Any?,
    @JvmField val h: Any?,
    @JvmField val b: Int
) : Runnable {
    /**
     * The parameters come in a different order from the fields: the zone id is stored in d and the
     * size in f. Tag 3 has no branch of its own, so it is handled by else.
     */
    constructor(
        c: org.bidon.applovin.impl.a_2,
        f: AppLovinAdSize,
        d: String,
        g: org.bidon.applovin.b_2,
        h: org.bidon.applovin.impl.c_2
    ) : this(c, d, f, g, h, 3)

    override fun run() {
        // Every tag other than 0 to 2 reaches else, which casts the slots to the AppLovin types.
        when (b) {
            0 -> PersonalizeApiClient.b(
                c as PersonalizeApiClient,
                d as String,
                f as PersonalizeRequest,
                g as Handler,
                h as PersonalizeApiClient.OnCompleteListener
            )
            1 -> n41.d(
                c as n41,
                d as CountDownLatch,
                f as ArrayList<*>,
                g as rh_2,
                h as n41.a_2
            )
            2 -> {
                val remoteConfig = c as RemoteConfigFetcher
                // A null key becomes an empty string before the remote lookup.
                val key = d as String?
                val settingsManager = f as SettingsManager
                val activity = g as Activity
                val runnable = h as Runnable?
                settingsManager.update(SettingsSnapshot.Parser.parse(remoteConfig.getValue(key ?: "")))
                // The non-null assertion throws if no debug config is set, even though the remote
                // settings are already applied.
                val config = AdsDebugConfig.config!!
                if (config.isLocalConfigEnabled) {
                    val localConfig = AdsDebugConfig.config!!
                    // The local source is parsed and applied after the remote one.
                    settingsManager.update(
                        SettingsSnapshot.Parser.parse(h_2.n(activity, localConfig.localConfigSource)))
                }
                // The callback is skipped when it is null or when the activity is finishing.
                if (runnable != null) {
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(com.unity3d.services.ads.gmascar.managers.a_2(runnable, 18))
                    }
                }
            }
            else -> {
                val adapter = c as org.bidon.applovin.impl.a_2
                val size = f as AppLovinAdSize
                val zoneId = d as String
                val adParams = g as org.bidon.applovin.b_2
                val requestListener = h as org.bidon.applovin.impl.c_2
                // The view is built with the application context from adParams, not with an
                // activity.
                val applicationContext: Context = adParams.a.applicationContext
                val sdk: AppLovinSdk = adapter.a
                val view = AppLovinAdView(sdk, size, zoneId, applicationContext)
                val listener = adapter.g
                // Both click and display listeners receive the same value from adapter.g.
                view.setAdClickListener(listener.value as org.bidon.applovin.impl.b_2)
                view.setAdDisplayListener(listener.value as org.bidon.applovin.impl.b_2)
                // The adapter holds the view before the load listener is set and loading starts.
                adapter.d = view
                view.setAdLoadListener(requestListener)
                view.loadNextAd()
            }
        }
    }
}

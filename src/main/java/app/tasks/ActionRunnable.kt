/*
 * Bundles a deferred call into a Runnable: the constructor takes a numeric kind plus three untyped
 * slots, and run() picks a branch by kind, casts the slots to the types that branch expects and
 * forwards them, in most branches to a static helper of an ad, media or tracking library. Because
 * the slots are Any?, each caller must pair a kind with objects of the matching types, and a
 * mismatch shows up only as a ClassCastException when the runnable runs, not when it is built. Two
 * branches hold app logic: kind 25 reports a banner load result, and any unlisted kind opens the
 * skins screen for a bottom-navigation item.
 */
package app.tasks

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Handler
import android.util.Pair
import android.view.InputEvent
import android.view.MenuItem
import android.widget.ImageView
import com.amazon.aps.shared.util.ApsAsyncUtil
import com.amazon.aps.shared.util.ApsResult
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.impl.d5_2
import com.applovin.impl.f9_2
import com.applovin.impl.gc_2
import com.applovin.impl.q5_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.AppLovinError
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.wq
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.appodeal.ads.Appodeal
import com.appodeal.ads.b4_2
import com.appodeal.ads.i2_2
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.t1_2
import com.google.android.exoplayer2.util.Util
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.inmobi.media.d6_2
import com.inmobi.media.fb_2
import com.inmobi.media.ib_2
import com.inmobi.media.w6_2
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.ue_2
import com.my.target.ca_2
import com.my.target.common.MyTargetConfig
import com.my.target.o1_2
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.core.properties.SdkProperties
import com.vungle.ads.internal.load.`d_2$a`
import com.yandex.mobile.ads.impl.io1
import com.yandex.mobile.ads.impl.kv1
import com.yandex.mobile.ads.impl.qg_2
import com.yandex.mobile.ads.impl.r5_2
import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAd
import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener
import io.bidmachine.media3.exoplayer.MediaSourceList
import io.bidmachine.media3.exoplayer.source.MediaLoadData
import io.bidmachine.media3.exoplayer.source.MediaSource
import mini.moon.core.presentation.ui.common.IntentActivity
import org.json.JSONObject
import skins.SkinsFragment
import androidx.core.os.bundleOf
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import futures.ResultFuture
import androidx.sqlite.db.SupportSQLiteQuery
import adresponse.AdResponseData
import adverts.BannerAdvertisement
import adverts.BannerCallback
import adverts.BannerRegistry

/**
 * kind selects the branch in run(); target, payload and extra are that branch's arguments, and
 * their types are checked only by the casts inside run().
 */
class ActionRunnable(val kind: Int, val target: Any?, val payload: Any?, val extra: Any?) : Runnable {

    /**
     * No branch returns a value, so results reach callers only through the callbacks or side
     * effects of the forwarded call, on whatever thread this runnable is posted to.
     */
    override fun run() {
        when (kind) {
            0 -> {
                target as InterceptingDatabase
                val query = payload as SupportSQLiteQuery
                extra as QueryInterceptorProgram
                query.getSql()
                throw NullPointerException()
            }
            // Generic type arguments are erased at runtime, so this cast checks only that payload
            // is an ApsResult, not its element type; extra is passed on uncast.
            1 -> ApsAsyncUtil.a(target as ApsAsyncUtil.ApsExecutionListener, payload as ApsResult<Any?>, extra)
            2 -> d5_2.a(target as d5_2, payload as com.applovin.impl.sdk.ad.b_2, extra as androidx.browser.customtabs.m_2)
            3 -> gc_2.L(target as AppLovinAdViewEventListener, payload as AppLovinAd, extra as AppLovinAdView)
            4 -> AppLovinAdServiceImpl.b(target as AppLovinAdServiceImpl, payload as AppLovinError, extra as AppLovinAdLoadListener)
            5 -> com.applovin.impl.sdk.l_2.b(target as com.applovin.impl.sdk.l_2, payload as com.applovin.impl.sdk.ad.b_2, extra as Context)
            // payload is cast to a nullable list, so a null payload is passed through to the
            // helper rather than failing here.
            6 -> com.applovin.impl.sdk.q_2.d(target as com.applovin.impl.sdk.q_2, payload as MutableList<Any?>?, extra as InputEvent)
            7 -> ImageViewUtils.h(target as com.applovin.impl.sdk.j_2, payload as Bitmap, extra as ImageView)
            8 -> wq.a_2.f(target as wq.a_2, payload as f9_2, extra as q5_2)
            9 -> {
                // The loader is cast twice, first to t1_2.a_2 here and then to i2_2 before the
                // abort is delivered, so it must satisfy both types or the run ends in a
                // ClassCastException.
                val loader: t1_2.a_2 = target as t1_2.a_2
                val loadingError = extra as LoadingError
                val handler: Handler = b4_2.a
                // Renames the current thread, and the name stays on that thread after this
                // runnable returns, which matters if it runs on a shared pool or looper thread.
                Thread.currentThread().setName("ApdAdObjectLoadAbort")
                (loader as i2_2).a.a(loadingError)
            }
            // extra is forwarded as Any? without a cast, so its type is checked, if at all, only
            // inside Util.c.
            10 -> Util.c(target as ResultFuture, payload as Runnable, extra)
            11 -> com.inmobi.ads.controllers.a_2.a(target as com.inmobi.ads.controllers.a_2, payload as Function0<Unit>, extra as Function1<Boolean, Unit>?)
            12 -> d6_2.a(target as d6_2, payload as ib_2, extra as Context)
            13 -> fb_2.a(target as fb_2, payload as w6_2, extra as JSONObject)
            14 -> ue_2.P(target as ue_2, payload as AdapterNativeAdData, extra as AdapterNativeAdViewBinder)
            15 -> ca_2.b(target as ca_2, payload as String, extra as Context)
            16 -> o1_2.b(target as o1_2, payload as MyTargetConfig, extra as Context)
            17 -> com.my.tracker.obfuscated.p_2.h(target as com.my.tracker.obfuscated.p_2, payload as com.my.tracker.obfuscated.p_2.c_2, extra as MutableList<com.my.tracker.obfuscated.p_2.c_2>)
            18 -> com.my.tracker.obfuscated.u_2.a(target as com.my.tracker.obfuscated.u_2, payload as String, extra as String)
            // target and extra are cast to nullable types, so a null listener or message string is
            // handed to SdkProperties.a as is.
            19 -> SdkProperties.a(target as IUnityAdsInitializationListener?, payload as UnityAds.UnityAdsInitializationError, extra as String?)
            20 -> `d_2$a`.b(target as com.vungle.ads.internal.load.d_2, payload as AdResponseData, extra as com.vungle.ads.internal.network.d_2)
            21 -> io1.b(target as io1, payload as RectF, extra as ImageView)
            22 -> qg_2.e(target as qg_2, payload as r5_2, extra as kv1)
            23 -> InternalGAMFullscreenAd.c(target as InternalGAMFullscreenAd, payload as Activity, extra as InternalGAMFullscreenAdPresentListener)
            // Only the Pair class is checked by this cast; its Int and MediaPeriodId type
            // arguments are erased and are not verified.
            24 -> MediaSourceList.a_2.f(target as MediaSourceList.a_2, payload as Pair<Int, MediaSource.MediaPeriodId?>, extra as MediaLoadData)
            25 -> {
                val key = target as String
                // With a null callback this branch still does the registry and load lookups but
                // reports nothing.
                val callback = payload as BannerCallback?
                extra as BannerAdvertisement
                // Nothing is reported unless the key is still registered in BannerRegistry; for
                // example, if the banner was removed before this runs, neither onLoaded nor
                // onFailed fires.
                if (BannerRegistry.instance.find(key) != null) {
                    // The outcome depends on what Appodeal.isLoaded(4) returns at the moment this
                    // runs: true gives onLoaded, false gives onFailed with the reason "Timeout".
                    if (Appodeal.isLoaded(4)) {
                        if (callback != null) {
                            callback.onLoaded()
                        }
                    } else if (callback != null) {
                        callback.onFailed("Timeout")
                    }
                }
            }
            else -> {
                // Every kind not matched above lands here, including negative values and values
                // above 25, so the slots must then hold a BottomNavigationView, a MenuItem and a
                // String.
                val bottomNavigationView = target as BottomNavigationView
                val menuItem = payload as MenuItem
                val sku = extra as String
                // If the view yields no context, the tap is dropped and no screen opens.
                val context = bottomNavigationView.context?:return
                // The item title becomes the screen title, with the sku as fallback; for example,
                // an item with no title and sku "x" opens a screen titled "x".
                val name = menuItem.title?.toString()?:sku
                // Opens SkinsFragment through IntentActivity with the title, the skin type and a
                // null keyword in the arguments bundle and the "full_detail" placement; the
                // remaining arguments are passed as given.
                context.startActivity(IntentActivity.createIntent(context, SkinsFragment::class.java, bundleOf(
                    kotlin.Pair("arg_title", name),
                    kotlin.Pair("arg_skin_type", sku),
                    kotlin.Pair("arg_keyword", null)
                ), null, null, "full_detail", 248))
            }
        }
    }
}

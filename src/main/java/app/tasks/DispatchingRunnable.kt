/*
 * Works like ActionRunnable: a kind number selects a branch in run(), and the three untyped slots
 * are cast to that branch's types and passed on, usually to a static helper of an ad SDK or media
 * library. Two secondary constructors take the same four values in other orders and forward them
 * to the primary one, so which slot an argument fills depends on the constructor a caller picks.
 * The branches with app logic fire a pair of callbacks at most once per shared AtomicBoolean,
 * report a rewarded-ad load, navigate from the home screen, and bind a banner view when an ad spot
 * arrives.
 */
package app.tasks

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.View
import android.webkit.ValueCallback
import android.widget.FrameLayout
import com.amazon.aps.shared.util.ApsAsyncUtil
import com.amazon.aps.shared.util.ApsResult
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.applovin.impl.f9_2
import com.applovin.impl.fm_2
import com.applovin.impl.gc_2
import com.applovin.impl.ge_2
import com.applovin.impl.h4_2
import com.applovin.impl.kb_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mg_2
import com.applovin.impl.q1_2
import com.applovin.impl.q5_2
import com.applovin.impl.yj_2
import com.applovin.impl.zj_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.appodeal.ads.Appodeal
import com.facebook.ads.AudienceNetworkAds
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController
import com.fyber.inneractive.sdk.external.InneractiveUnitController
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose
import com.my.target.nativeads.banners.NativeBanner
import com.my.target.p6_2
import com.my.target.r5_2
import com.my.tracker.campaign.CampaignService
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.internal.load.`d_2$a`
import com.yandex.mobile.ads.impl.ap0
import com.yandex.mobile.ads.impl.po0
import io.bidmachine.media3.common.Format
import io.bidmachine.media3.common.util.Util
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation
import io.bidmachine.media3.exoplayer.MediaSourceList
import io.bidmachine.media3.exoplayer.source.MediaSource
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener
import mini.moon.core.presentation.ui.common.IntentActivity
import org.bidon.sdk.adapter.AdEvent
import org.bidon.sdk.adapter.AdViewHolder
import org.bidon.sdk.ads.Ad
import org.bidon.sdk.auction.ext.getHeight
import org.bidon.sdk.auction.ext.getWidth
import java.util.concurrent.atomic.AtomicBoolean
import app.home.model.HomeUiModel
import home.HomeFragment
import skins.SkinsFragment
import app.packs.ui.PacksFragment
import androidx.core.os.bundleOf
import com.my.target.l_2
import futures.ResultFuture
import adresponse.AdResponseData
import adverts.RewardedRegistry
import rewarded.RewardedAdvertisement
import rewarded.RewardedCallback

class DispatchingRunnable(val kind: Int, val target: Any?, val payload: Any?, val extra: Any?) : Runnable {

    /**
     * Argument order is target, extra, payload, kind; for example, DispatchingRunnable(a, b, c, 5)
     * sets target to a, extra to b, payload to c and kind to 5.
     */
    constructor(target: Any?, extra: Any?, payload: Any?, kind: Int) : this(kind, target, payload, extra)

    /**
     * Argument order is target, payload, kind, extra, with payload typed as String?; for example,
     * (a, "s", 26, b) builds kind 26 with payload "s" and extra b.
     */
    constructor(target: Any?, payload: String?, kind: Int, extra: Any?) : this(kind, target, payload, extra)

    override fun run() {
        when (kind) {
            0 -> {
                target as InterceptingDatabase
                payload as String
                extra as List<*>
                throw NullPointerException()
            }
            // The cast checks only the ApsResult class, since its String type argument is erased;
            // extra is forwarded uncast.
            1 -> ApsAsyncUtil.a(target as ApsAsyncUtil.ApsExecutionListener, payload as ApsResult<String>, extra)
            2 -> DtbOmSdkSessionManager.c(target as DtbOmSdkSessionManager, payload as View, extra as FriendlyObstructionPurpose)
            3 -> fm_2.e(target as fm_2, payload as zj_2, extra as yj_2.a_2)
            4 -> gc_2.m(target as MaxAdReviewListener, payload as String, extra as MaxAd)
            5 -> h4_2.b(target as h4_2, payload as Activity, extra as h4_2.c_2)
            6 -> kb_2.d(target as kb_2, payload as com.applovin.impl.sdk.ad.b_2, extra as Runnable)
            7 -> MaxAdViewImpl.c(target as MaxAdViewImpl, payload as com.applovin.impl.mediation.ads.a_2.a_3, extra as com.applovin.impl.mediation.d_2.b_2)
            8 -> com.applovin.impl.mediation.g_2.m(target as com.applovin.impl.mediation.g_2, payload as ge_2, extra as Activity)
            9 -> com.applovin.impl.mediation.g_2.c(target as com.applovin.impl.mediation.g_2, payload as MaxAdapterResponseParameters, extra as Activity)
            10 -> mg_2.b(target as mg_2, payload as View, extra as List<*>)
            11 -> q1_2.a_2.i(target as q1_2.a_2, payload as f9_2, extra as q5_2)
            12 -> {
                val initializer = target as com.appodeal.ads.adapters.meta.d_2
                val list = extra as List<com.appodeal.ads.adapters.meta.d_2.a_2?>
                val result = payload as AudienceNetworkAds.InitResult
                initializer.javaClass
                // Each listener learns the init outcome, b() on success and a() otherwise; a null
                // entry throws NullPointerException at the !! and the listeners after it are not
                // called.
                for (listener in list) {
                    if (result.isSuccess) listener!!.b() else listener!!.a()
                }
                // Removes exactly the listeners just notified, under a lock on the d_2 class, so
                // listeners not in this list stay registered; the notifications above run outside
                // this lock.
                synchronized(
                    com.appodeal.ads.adapters.meta.d_2::class.java
                ) { initializer.a.removeAll(list) }
            }
            13 -> {
                val offlineLicenseHelper = target as OfflineLicenseHelper
                val future = payload as ResultFuture
                // OfflineLicenseHelper.a takes the session first, then the helper, then the
                // future, which is not the slot order.
                OfflineLicenseHelper.a(extra as DrmSession, offlineLicenseHelper, future)
            }
            14 -> MediaSourceEventListener.EventDispatcher.e(target as MediaSourceEventListener.EventDispatcher, payload as MediaSourceEventListener, extra as MediaLoadData)
            15 -> l_2.b(target as l_2, payload as r5_2, extra as Context)
            // p6_2.a takes the string payload first and the banner target second, the reverse of
            // the slot order.
            16 -> p6_2.a(payload as String, target as NativeBanner, extra as Context)
            17 -> CampaignService.a(target as CampaignService, payload as String, extra as Runnable)
            18 -> WebView.a(target as WebView, payload as String, extra as ValueCallback<*>)
            19 -> `d_2$a`.a(target as com.vungle.ads.internal.load.d_2, payload as Throwable, extra as AdResponseData)
            20 -> ap0.a_2.e(target as ap0.a_2, payload as ap0, extra as po0)
            21 -> Util.e(target as ResultFuture, payload as Runnable, extra)
            22 -> MediaSourceList.a_2.i(target as MediaSourceList.a_2, payload as Pair<Int, MediaSource.MediaPeriodId?>, extra as io.bidmachine.media3.exoplayer.source.MediaLoadData)
            23 -> {
                val offlineLicenseHelper: io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper =
                    target as io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper
                // This media3 variant takes the future first, then the session, then the helper.
                io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper.c(
                    payload as ResultFuture,
                    extra as io.bidmachine.media3.exoplayer.drm.DrmSession,
                    offlineLicenseHelper
                )
            }
            24 -> VideoRendererEventListener.EventDispatcher.b(target as VideoRendererEventListener.EventDispatcher, payload as Format, extra as DecoderReuseEvaluation)
            25 -> {
                // The flag is shared with whoever created this runnable; compareAndSet lets only
                // the first run that finds it false fire the callbacks, and every later run, or a
                // flag already true, does nothing.
                val flag = target as AtomicBoolean
                val skipCallback = payload as Runnable?
                val playVideoCallback = extra as Runnable?
                if (flag.compareAndSet(false, true)) {
                    // When the flag is won, skipCallback runs before playVideoCallback, and either
                    // one is skipped if null.
                    if (skipCallback != null) {
                        skipCallback.run()
                    }
                    if (playVideoCallback != null) {
                        playVideoCallback.run()
                    }
                }
            }
            26 -> {
                val key = payload as String
                // Here target holds the callback and payload holds the key, the reverse of the
                // banner branch in ActionRunnable.
                val callback = target as RewardedCallback?
                val advertisement = extra as RewardedAdvertisement
                // Nothing is reported unless the key is still registered in RewardedRegistry.
                if (RewardedRegistry.instance.find(key) != null) {
                    // The result depends on what Appodeal.isLoaded(128) returns when this runs:
                    // true passes the advertisement to onLoaded, false calls onFailed with
                    // "Timeout".
                    if (Appodeal.isLoaded(128)) {
                        if (callback != null) {
                            callback.onLoaded(advertisement)
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailed("Timeout")
                        }
                    }
                }
            }
            27 -> {
                val fragment = target as HomeFragment
                val uiModel = extra as HomeUiModel
                val sku = payload as String
                // A fragment not attached to a context makes this branch return without
                // navigating.
                val context = fragment.context?:return
                // The screen title comes from the UI model's name, not from the sku.
                val title = uiModel.name
                // The "skin_pack" tile opens the packs screen instead of a skin list.
                if (sku == "skin_pack") {
                    fragment.startActivity(IntentActivity.createIntent(context, PacksFragment::class.java, placement = "full_detail"))
                    // The early return keeps the skins screen below from opening as well.
                    return
                }
                // Opens SkinsFragment with the title, the sku as skin type and a null keyword, the
                // same bundle keys and placement that ActionRunnable uses for bottom-navigation
                // items.
                fragment.startActivity(IntentActivity.createIntent(context, SkinsFragment::class.java, bundleOf(
                    kotlin.Pair("arg_title", title),
                    kotlin.Pair("arg_skin_type", sku),
                    kotlin.Pair("arg_keyword", null)
                ), null, null, "full_detail", 248))
            }
            else -> {
                // Fallback for every kind not matched above, so the slots must then hold a c_2, an
                // InneractiveAdSpot or null, and an e_2.
                val bannerImpl = target as org.bidon.dtexchange.impl.c_2
                val spot = payload as InneractiveAdSpot?
                val adParams = extra as org.bidon.dtexchange.impl.e_2
                // A null spot, or a selected controller that is not an
                // InneractiveAdViewUnitController, skips view binding but still reaches the fill
                // event below.
                val selectedUnitController: InneractiveUnitController? = spot?.selectedUnitController
                val controller: InneractiveAdViewUnitController? =
                    selectedUnitController as? InneractiveAdViewUnitController

                if (controller != null) {
                    val applicationContext = adParams.a.applicationContext
                    // A null application context also skips binding, leaving d unchanged.
                    if (applicationContext != null) {
                        val frameLayout = FrameLayout(applicationContext)
                        controller.setEventsListener(org.bidon.dtexchange.impl.b_2(bannerImpl))
                        controller.bindView(frameLayout)
                        // Replaces any earlier holder with one wrapping the new container and the
                        // width and height read from adParams.b.
                        bannerImpl.d =
                            AdViewHolder(frameLayout, adParams.b.getWidth(), adParams.b.getHeight())
                    }
                }
                val currentAd: Ad? = bannerImpl.b.ad
                // Fill is emitted whenever the impl holds a current ad, even when no view was
                // bound above, so d may still hold an earlier holder or none when listeners get
                // the event.
                if (currentAd != null) {
                    bannerImpl.emitEvent(AdEvent.Fill(currentAd))
                }
            }
        }
    }
}

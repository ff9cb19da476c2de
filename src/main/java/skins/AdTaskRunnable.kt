/*
 * Runs one of seven actions chosen by kind, with first and second holding that action's two
 * inputs. The inputs are cast to whatever types the chosen branch expects. Kind 0 opens a skin's
 * detail screen, and 1 attaches callbacks to an AdMob rewarded ad. Kind 2 builds and sends a
 * BidMachine banner request, and 3 to 5 pass their inputs to static helpers. Any other value
 * creates and loads a Unity Ads banner. A kind paired with the wrong inputs fails with
 * ClassCastException when run.
 */
package skins

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import com.google.android.gms.ads.rewarded.RewardedAd
import com.unity3d.services.banners.UnityBannerSize

import io.bidmachine.CustomParams
import io.bidmachine.PriceFloorParams
import io.bidmachine.banner.BannerRequest
import io.bidmachine.banner.BannerView

import androidx.core.os.bundleOf
import skin.detail.SkinDetailFragment
import listeners.PaidEventListener

import mini.moon.core.presentation.ui.common.IntentActivity
import mini.tools.mlskin.presentation.model.SkinUiModel

import org.bidon.sdk.adapter.AdEvent
import org.bidon.sdk.ads.Ad
import org.bidon.sdk.ads.banner.BannerManager
import org.bidon.sdk.ads.banner.`BannerManager$showAd$1$1`
import org.bidon.sdk.ads.banner.render.AdRendererImpl
import org.bidon.sdk.auction.ext.height
import org.bidon.sdk.auction.ext.width
import org.bidon.sdk.config.BidonError
import org.bidon.sdk.stats.models.BidType

class AdTaskRunnable(val kind : Int,val first : Any, val second : Any) : Runnable {
    override fun run() {
            when (kind) {
                0 -> {
                    val _this = first as SkinsFragment
                    val uiModel = second as SkinUiModel
                    val context = _this.context
                    // A fragment that is not attached returns a null context, and then the tap is
                    // dropped without navigating.
                    if (context != null) {
                        // bundleOf stores the model under arg_skin and throws
                        // IllegalArgumentException unless SkinUiModel is a type a Bundle accepts,
                        // such as Parcelable or Serializable.
                        _this.startActivity(
                            IntentActivity.createIntent(
                                context,
                                SkinDetailFragment::class.java,
                                bundleOf(Pair("arg_skin", uiModel))
                            )
                        )
                    }
                }
                1 -> {
                    val rewardedAd = first as RewardedAd
                    val this_AdMobRewarded = second as org.bidon.admob.impl.k_2
                    // The paid-event and full-screen callbacks are attached before the Fill event
                    // below is emitted.
                    rewardedAd.setOnPaidEventListener(PaidEventListener(this_AdMobRewarded, 2))
                    val impressionHandler = org.bidon.admob.impl.h_2(this_AdMobRewarded)
                    val clickHandler = org.bidon.admob.impl.i_2(this_AdMobRewarded)
                    rewardedAd.setFullScreenContentCallback(
                        org.bidon.admob.impl.n_2(
                            impressionHandler,
                            clickHandler,
                            this_AdMobRewarded
                        )
                    )
                    // Fill is emitted only when the ad read here is non-null; otherwise this
                    // branch emits no event at all.
                    val ad = this_AdMobRewarded.e.ad
                    if (ad != null) {
                        this_AdMobRewarded.emitEvent(
                            AdEvent.Fill(ad)
                        )
                    }
                }
                2 -> {
                    val this_BidMachineBanner = first as org.bidon.bidmachine.impl.a_2
                    val adParams = second as org.bidon.bidmachine.a_2
                    val context = adParams.c
                    // The BannerView is created on the application context rather than the passed
                    // context. It is stored on the banner object before any request is built.
                    this_BidMachineBanner.e = BannerView(context.applicationContext)
                    val bannerFormat = adParams.d
                    this_BidMachineBanner.f = bannerFormat
                    val bidType = adParams.b.bidType
                    val bannerRequestBuilder = BannerRequest.Builder().apply {
                        // Only CPM bids change the network list; RTB and any other bid type keep
                        // the builder default.
                        if (bidType == BidType.CPM) {
                            setNetworks("")
                        }
                    }
                    // The settings are chained on one builder: a size derived from the banner
                    // format, one price floor, a fixed mediation_mode of bidon, a timeout
                    // converted with toInt(), and a listener given this banner and the bid type.
                    val configuredBuilder = bannerRequestBuilder
                        .setSize(org.bidon.bidmachine.impl.a_2.a(bannerFormat))
                        .setPriceFloorParams(
                            PriceFloorParams().addPriceFloor(adParams.a)
                        )
                        .setCustomParams(
                            CustomParams().addParam("mediation_mode", "bidon")
                        )
                        .setLoadingTimeOut(adParams.e.toInt())
                        .setListener(
                            org.bidon.bidmachine.impl.c_2(
                                this_BidMachineBanner,
                                bidType
                            )
                        )
                    // RTB requests need a bid payload. If it is null, or setBidPayload yields
                    // null, LoadFailed with IncorrectAdUnit naming payload is emitted. The branch
                    // then returns before building, so no request is stored or sent.
                    if (bidType == BidType.RTB) {
                        val payload = adParams.f
                        if (payload?.let { configuredBuilder.setBidPayload(it) } == null) {
                            this_BidMachineBanner.emitEvent(
                                AdEvent.LoadFailed(
                                    BidonError.IncorrectAdUnit(this_BidMachineBanner.c.demandId, "payload")
                                )
                            )
                            return
                        }
                    }
                    // The built request is stored on the banner object before request() starts
                    // loading, again with the application context.
                    val bannerRequest = configuredBuilder.build()
                    this_BidMachineBanner.d = bannerRequest
                    bannerRequest.request(context.applicationContext)
                }
                3 -> {
                    val this_BannerManager = first as BannerManager
                    val activity = second as Activity
                    BannerManager.a(this_BannerManager, activity)
                }
                4 -> {
                    val this_BannerManager = first as BannerManager
                    val ad = second as Ad
                    `BannerManager$showAd$1$1`.a(this_BannerManager, ad)
                }
                5 -> {
                    val container = first as FrameLayout
                    val view = second as View
                    // The helper takes the view first and the container second, the reverse of the
                    // order in which they arrive in first and second.
                    AdRendererImpl.a(view, container)
                }
                else -> {
                    // Every kind not matched above, negative values included, ends up here and is
                    // treated as a Unity Ads banner load.
                    val adParams = first as org.bidon.unityads.impl.c_2
                    val unityBanner = second as org.bidon.unityads.impl.a_2
                    val bannerFormat = adParams.b
                    // The width and height extensions of the banner format give the Unity banner's
                    // size.
                    val bannerSize = UnityBannerSize(
                        bannerFormat.width,
                        bannerFormat.height
                    )
                    val bannerView = com.unity3d.services.banners.BannerView(
                        adParams.a, adParams.e, bannerSize
                    )
                    // The view is stored and given its listener before load(), so load results
                    // reach that listener.
                    unityBanner.c = bannerView
                    bannerView.setListener(org.bidon.unityads.impl.b_2(unityBanner))
                    bannerView.load()
                }
            }
    }
}

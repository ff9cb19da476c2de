/*
 * Packs a deferred call into a Runnable. The op code chosen at construction picks the action that
 * run performs with the target and the argument. Most codes cast both values and pass them to a
 * static method on the target's type. Code 19 opens a skin detail screen and code 20 opens a skin
 * list, each from a fragment, and code 21 creates, sizes and loads a banner view. All three fields
 * are fixed at construction, so every call to run performs the same dispatch.
 */
package com.my.target

import android.app.Activity
import android.content.Context
import android.graphics.SurfaceTexture
import android.net.Uri
import android.util.Pair

import androidx.fragment.app.Fragment

import androidx.core.os.bundleOf

import app.home.model.CategoryUiModel

import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.vungle.ads.internal.`c_2$a`
import com.vungle.ads.`q_2$b`
import com.vungle.ads.`s0_2$b`

import home.HomeFragment

import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.VideoSize
import io.bidmachine.media3.exoplayer.DecoderCounters
import io.bidmachine.media3.exoplayer.MediaSourceList
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener
import io.bidmachine.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker
import io.bidmachine.media3.exoplayer.offline.DownloadHelper
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener
import io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import io.bidmachine.rendering.ad.view.AdView

import java.io.IOException
import java.io.Serializable

import message.MessageHandler

import mini.moon.core.presentation.ui.common.IntentActivity
import mini.tools.mlskin.presentation.model.SkinUiModel

import org.bidon.sdk.ads.banner.BannerFormat
import org.bidon.sdk.ads.banner.helper.DeviceInfo
import org.bidon.sdk.ads.rewarded.RewardedImpl

import app.packs.ui.PacksFragment

import payload.PayloadHandler

import pending.PendingOperation

import skin.detail.SkinDetailFragment

import skins.SkinsFragment

/**
 * Runs one of several deferred calls on [target] with [argument]; [opCode] selects which.
 */
class rb_2(
    val opCode: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    override fun run() {
        // Codes 0 to 21 are matched explicitly, and any other value falls through to the rewarded
        // call at the end. A target or argument of the wrong type fails the cast with
        // ClassCastException when run executes, not when the object is built.
        when (opCode) {
            0 -> w5_2.d_2.a(target as w5_2.d_2?, argument as String?)
            1 -> ShowOperationState.d(target as ShowOperationState?, argument as UnityAds.UnityAdsShowCompletionState?)
            2 -> `q_2$b`.f(target as com.vungle.ads.q_2?, argument as com.vungle.ads.t1_2?)
            3 -> `s0_2$b`.c(target as com.vungle.ads.s0_2?, argument as com.vungle.ads.t1_2?)
            4 -> `c_2$a`.e(target as com.vungle.ads.internal.c_2?, argument as com.vungle.ads.t1_2?)
            5 -> com.vungle.ads.internal.load.c_2.a(target as com.vungle.ads.internal.load.c_2?,
                argument as com.vungle.ads.internal.load.a_2?)
            6 -> com.vungle.ads.internal.network.e_2.a(target as com.vungle.ads.internal.network.e_2?, argument as String?)
            7 -> PayloadHandler.onPayload(target as PayloadHandler?, argument as Serializable?)
            8 -> MessageHandler.onMessage(target as MessageHandler?, argument as String?)
            9 -> SimpleBasePlayer.I(target as SimpleBasePlayer?, argument as PendingOperation?)
            10 -> MediaSourceList.a_2.a(target as MediaSourceList.a_2?, argument as Pair<*, *>?)
            11 -> AudioRendererEventListener.EventDispatcher.b(target as AudioRendererEventListener.EventDispatcher?,
                argument as DecoderCounters?)
            12 -> DrmSessionEventListener.EventDispatcher.b(target as DrmSessionEventListener.EventDispatcher?,
                argument as DrmSessionEventListener?)
            13 -> DefaultHlsPlaylistTracker.c_2.a(target as DefaultHlsPlaylistTracker.c_2?, argument as Uri?)
            14 -> DownloadHelper.b(target as DownloadHelper?, argument as IOException?)
            15 -> VideoRendererEventListener.EventDispatcher.j(target as VideoRendererEventListener.EventDispatcher?,
                argument as VideoSize?)
            16 -> SphericalGLSurfaceView.b(target as SphericalGLSurfaceView?, argument as SurfaceTexture?)
            17 -> AdView.u(target as AdView?, argument as io.bidmachine.rendering.internal.view.e_2?)
            18 -> io.bidmachine.rendering.internal.adform.video.a_2.c_2.a(
                target as io.bidmachine.rendering.internal.adform.video.a_2.c_2?, argument as Uri?)
            19 -> {
                // These casts are non-nullable, so a null target or argument throws here, unlike
                // the nullable casts in the delegating branches.
                val fragment: Fragment = target as HomeFragment
                val uiModel = argument as SkinUiModel
                val context: Context? = fragment.context
                // A fragment that is not attached has no context. In that case the branch does
                // nothing and reports no error.
                if (context != null) {
                    // The skin model travels to the detail screen under the arg_skin key.
                    fragment.startActivity(IntentActivity.createIntent(context, SkinDetailFragment::class.java,
                        bundleOf("arg_skin" to uiModel)))
                }
            }
            20 -> {
                val fragment: Fragment = target as PacksFragment
                val uiModel = argument as CategoryUiModel
                val context: Context? = fragment.context
                if (context != null) {
                    // The category name becomes the screen title and its id becomes the skin type.
                    // The keyword is always passed as null from here.
                    val title = uiModel.name
                    val skinType = uiModel.id
                    fragment.startActivity(IntentActivity.createIntent(context, SkinsFragment::class.java,
                        bundleOf("arg_title" to title, "arg_skin_type" to skinType, "arg_keyword" to null),
                        placement = "full_detail"))
                }
            }
            21 -> {
                // The target supplies the context, format, init values and bid data. The argument
                // receives the view and the chosen size.
                val adParams = target as org.bidon.mintegral.c_2
                val bannerImpl = argument as org.bidon.mintegral.impl.a_2
                val view = MBBannerView(adParams.a.applicationContext)
                bannerImpl.c = view
                // Each format maps to fixed pixel dimensions: Banner is 320x50, LeaderBoard is
                // 728x90 and MRec is 300x250. Adaptive resolves to 728x90 on a tablet and 320x50
                // otherwise, so a phone gets the same size as Banner.
                val size = when (adParams.b) {
                    BannerFormat.Banner -> BannerSize(4, 320, 50)
                    BannerFormat.LeaderBoard -> BannerSize(5, 728, 90)
                    BannerFormat.MRec -> BannerSize(2, 300, 250)
                    BannerFormat.Adaptive -> if (DeviceInfo.isTablet()) {
                        BannerSize(5, 728, 90)
                    } else {
                        BannerSize(4, 320, 50)
                    }
                }
                bannerImpl.d = size
                // The view is initialised with the size before the listener is attached and the
                // bid is loaded.
                view.init(size, adParams.g, adParams.f)
                view.setBannerAdListener(org.bidon.mintegral.impl.b_2(adParams, bannerImpl))
                // The listener is set just before loading, so callbacks produced by this load
                // reach it.
                view.loadFromBid(adParams.e)
            }
            else -> RewardedImpl.a(target as RewardedImpl?, argument as Activity?)
        }
    }
}

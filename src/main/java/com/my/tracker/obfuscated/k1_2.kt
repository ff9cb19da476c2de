/*
 * Runs one of several deferred actions on the object in c, chosen by the tag b_5. Each tag casts c
 * to a different type, so the tag and object must be paired when the instance is built. Tag 13
 * routes a splash activity to the main, language or intro screen. Any tag not listed falls to
 * StartupScreen.continueStartup.
 */
package com.my.tracker.obfuscated

import android.content.Intent

import app.core.AppContextHolder

import com.tapjoy.TapjoyConnectCore
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.vungle.ads.q_2

import div.DivViewGroup

import extensions.Extensions

import app.introduction.IntroFragment

import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.media3.ui.LegacyPlayerControlView
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd
import io.bidmachine.rendering.ad.view.AdView

import language.LanguageFragment
import layout.CustomLayout

import mini.moon.core.R
import mini.moon.core.presentation.model.language.LanguageParameters
import mini.moon.core.presentation.model.splash.SplashOptions
import mini.moon.core.presentation.ui.common.IntentActivity
import mini.tools.mlskin.presentation.ui.main.MainActivity

import app.startup.BaseSplashActivity
import startup.StartupScreen
import app.startup.SystemBarStyle

import updates.DeferredValueUpdater

/**
 * A wrong object for a tag is only caught when run casts it, which throws ClassCastException. Tags
 * 0 to 13 have their own branch and every other value goes to the else branch.
 */
class k1_2(@JvmField val c: Any, @JvmField val b_5: Int) : Runnable {
    override fun run(): Unit {
        when (b_5) {
            0 -> c_2.b(c as c_2)
            1 -> (c as TapjoyConnectCore).completeConnectCall()
            2 -> ShowOperationState.a(c as ShowOperationState)
            9 -> InternalGAMAd.b(c as InternalGAMAd)
            3 -> q_2.b.d(c as q_2)
            8 -> io.bidmachine.b_2.a(c as io.bidmachine.b_2)
            7 -> (c as CustomLayout).requestLayout()
            6 -> {
                val updater = c as DeferredValueUpdater
                // The value is pushed, with true as the second argument, only while an update is
                // pending.
                if (updater.isPending) {
                    updater.update(updater.value, true)
                }
                // The flag is cleared even when nothing was pushed, so a second run does nothing
                // until isPending is set again.
                updater.isPending = false
            }
            5 -> {
                val divView = c as DivViewGroup
                // Release every child before the views are removed
                for (view in kotlin.jvm.internal.c_2.i(divView)) {
                    Extensions.releaseView(divView.releaseViewVisitor, view)
                }
                divView.removeAllViews()
            }
            4 -> com.vungle.ads.internal.c_2.a.d(c as com.vungle.ads.internal.c_2)
            11 -> FullScreenAd.j(c as FullScreenAd)
            12 -> AdView.q(c as AdView)
            10 -> (c as LegacyPlayerControlView).hide()
            13 -> {
                val activity = c as BaseSplashActivity<*>
                // With skipOnboarding set, MainActivity opens and control then reaches the shared
                // finish call below.
                if (activity.splashOptions.skipOnboarding) {
                    // The non-null assertion throws if the holder has no instance, before any
                    // activity is started.
                    AppContextHolder.instance!!
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                } else {
                    // The language screen wins when forced, or when enabled and no language is
                    // chosen yet; for example forced false, enabled true, selected false opens it.
                    if (activity.coreRemoteConfigLazy.value.isLanguageScreenForced()
                        || (activity.coreRemoteConfigLazy.value.isLanguageScreenEnabled()
                                && !activity.marketingRepoLazy.value.isLanguageSelected())
                    ) {
                        // The language screen gets LanguageParameters(true) under
                        // "arg_language_parameters", and the splash then finishes through the
                        // shared call below.
                        activity.startActivity(
                            IntentActivity.createIntent(
                                activity,
                                LanguageFragment::class.java,
                                Extensions.bundleOf(
                                    "arg_language_parameters" to LanguageParameters(true)),
                                R.color.bg_language_fragment,
                                SystemBarStyle.LIGHT,
                                null,
                                456
                            )
                        )
                    } else if (!activity.coreRemoteConfigLazy.value.isIntroForced()
                        && (!activity.coreRemoteConfigLazy.value.isIntroEnabled()
                                || activity.marketingRepoLazy.value.isIntroCompleted())
                    ) {
                        // Main is reached when intro is not forced and is either disabled or
                        // already completed; for example forced false, enabled true, completed
                        // true lands here.
                        AppContextHolder.instance!!
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                        activity.finish()
                        // Returning skips the shared finish below, so each path finishes the
                        // activity once.
                        return
                    } else {
                        // The intro screen is started with no argument bundle.
                        activity.startActivity(
                            IntentActivity.createIntent(
                                activity,
                                IntroFragment::class.java,
                                null,
                                R.color.bg_introduction_fragment,
                                SystemBarStyle.LIGHT,
                                null,
                                460
                            )
                        )
                        activity.finish()
                        return
                    }
                }
                // Only the skipOnboarding and language paths reach this call.
                activity.finish()
            }
            else -> (c as StartupScreen).continueStartup()
        }
    }
}

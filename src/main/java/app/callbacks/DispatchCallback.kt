/*
 * Adapts one object to many callback interfaces from ad SDKs, media players, Play Services tasks
 * and AndroidX UI, so a single instance can be registered wherever any of them is expected. Each
 * override casts the stored target to the type that body expects and forwards to a static or
 * instance method, or does the work inline. Where one interface method serves several cases, the
 * kind number picks the branch; other overrides ignore kind and assume one fixed target type. Both
 * values are fixed at construction, and a target of the wrong type for the chosen kind fails with
 * a ClassCastException when the callback fires.
 */
package app.callbacks

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputContentInfo

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentResultListener

import com.applovin.impl.tl_2
import com.applovin.impl.ts
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.my.target.a7_2
import com.my.target.b7_2
import com.my.target.c3_2
import com.my.target.e7_2
import com.my.target.instreamads.InstreamAudioAd
import com.my.target.l_2
import com.my.target.m_2
import com.my.target.nativeads.NativeAppwallAd
import com.my.target.nativeads.views.PromoCardRecyclerView
import com.my.target.q_2
import com.my.target.r0_2
import com.my.target.u7_2
import com.my.target.v_2
import com.my.target.w2_2
import com.my.target.y5_2
import com.my.tracker.obfuscated.p_2
import com.my.tracker.obfuscated.u_2

import io.bidmachine.AdProcessCallback
import io.bidmachine.Executable
import io.bidmachine.media3.common.MediaMetadata
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.exoplayer.t_2
import io.bidmachine.media3.exoplayer.trackselection.ExoTrackSelection
import io.bidmachine.media3.exoplayer.trackselection.RandomTrackSelection
import io.bidmachine.media3.exoplayer.trackselection.TrackSelectionUtil
import io.bidmachine.utils.BMError

import java.util.Objects

import a.a_2
import home.HomeFragment
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
import androidx.core.view.inputmethod.InputContentInfoCompat
import app.skin.SkinManager
import reward.RewardCallback
import reward.RewardEarned
import rewardresult.RewardStatus
import settings.SettingsManager
import skin.detail.SkinDetailFragment
import app.packs.ui.PacksFragment
import app.packs.ui.onContentUnlocked
import app.extensions.analytics

import mini.moon.ads.rewarded.model.MiniRewardError
import mini.moon.ads.rewarded.model.MiniRewardResult
import mini.moon.ads.rewarded.model.MiniRewardSuccess
import mini.moon.ads.rewarded.result.MiniRewardedAdsErrorActivity
import mini.moon.ads.rewarded.result.MiniRewardedAdsSuccessActivity
import mini.tools.mlskin.R

import org.bidon.gam.impl.k_2
import org.bidon.sdk.adapter.AdEvent

import q7.k0_2

// Shared callback; [kind] selects which callback body runs on [target]
class DispatchCallback(val target: Any?, val kind: Int) : OnCommitContentListener, m.a_2, b6.b_2.a_2, ProgressiveMediaExtractor.Factory, i8.a_2.a_3, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, v_2.a_2, l_2.b_2, b7_2.b_2, r0_2.a_2, u7_2.a_2, y5_2.b_2.a_2, p_2.c_2, sc.b_2.g_2, Executable<Any?>, d7.c_2, ListenerSet.Event<Any?>, io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, OnUserEarnedRewardListener, FragmentResultListener, ActivityResultCallback<ActivityResult>, Toolbar.OnMenuItemClickListener, OnPaidEventListener{

    /**
     * Kind 11 goes to w2_2, 10 to PromoCardRecyclerView and 7 to a7_2; every other kind is treated
     * as y5_2, so an unlisted kind with a different target throws on the cast.
     */
    override fun a() {
        when (kind) {
            11 -> w2_2.a(target as w2_2)
            10 -> PromoCardRecyclerView.e(target as PromoCardRecyclerView)
            7 -> (target as a7_2).b()
            else -> y5_2.g(target as y5_2)
        }
    }

    /**
     * Kind 8 treats the target as InstreamAudioAd and the config as c3_2; any other kind uses
     * NativeAppwallAd with e7_2. The nullable casts let a null config pass through to the callee.
     */
    override fun a(adConfig: q_2?, adController: m_2?) {
        if (kind == 8) {
            InstreamAudioAd.a(target as InstreamAudioAd, adConfig as c3_2?, adController)
        } else {
            NativeAppwallAd.a(target as NativeAppwallAd, adConfig as e7_2?, adController)
        }
    }

    /**
     * Kind 27 reads the ad from field d of a bidon b_2 target; any other kind reads field e of a
     * k_2 target. In both cases no event is emitted when getAd returns null, and the AdValue is
     * converted by a_2.r before being wrapped in PaidRevenue.
     */
    override fun onPaidEvent(value: AdValue) {
        if (kind == 27) {
            (target as org.bidon.gam.impl.b_2).apply {
                d.getAd()?.also {
                    emitEvent(AdEvent.PaidRevenue(it, a_2.r(value)))
                }
            }
        } else {
            (target as k_2).apply {
                e.getAd()?.also {
                    emitEvent(AdEvent.PaidRevenue(it, a_2.r(value)))
                }
            }
        }
    }

    /**
     * Passes the target as m.a_2 and the argument as a nullable tl_2 to the static M and returns
     * its result unchanged.
     */
    override fun apply_2(o: Any?): Any? = com.applovin.impl.sdk.ad.b_2.M(target as m.a_2, o as tl_2?)

    /**
     * Returns the target itself rather than a copy; a non-List target throws.
     */
    override fun b(): List<*> = target as List<*>

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val callback = target as Runnable?
        if (requestKey.hashCode() == 450879940 && requestKey == "show_interstitial_ad_request_key") {
            callback?.run()
        }
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition?): ExoTrackSelection {
        return RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)
    }

    /**
     * Overload for the bidmachine media3 PlayerId, where the target must be that library's
     * ExtractorsFactory; the overload below does the same for the ExoPlayer 2 types.
     */
    override fun createProgressiveMediaExtractor(playerId: io.bidmachine.media3.exoplayer.analytics.PlayerId?): io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor{
        return io.bidmachine.media3.exoplayer.source.ProgressiveMediaSource.Factory.a(target as io.bidmachine.media3.extractor.ExtractorsFactory, playerId)
    }

    override fun d(task: i8.b_2) {
        val remoteConfigComponent = target as n7.c_2
        Log.isLoggable("FirebaseCrashlytics", 3)
        // The task's value replaces whatever b held; a value of another type throws here, before
        // anything is stored.
        val info = task.get() as n7.a_2
        remoteConfigComponent.b.set(info)
    }

    /**
     * The target is the BMError and the argument the callback; both go to the static helper in
     * that order.
     */
    override fun execute(o: Any?) {
        io.bidmachine.b_2.d_2.b(target as BMError, o as AdProcessCallback?)
    }

    override fun execute(): Any? = (target as a6.c_2).f()

    override fun a(list: MutableList<*>?) {
        (target as u_2).b(list)
    }

    override fun onCommitContent(contentInfo: InputContentInfoCompat, flags: Int, extras: Bundle?): Boolean {
        val view= target as View

        // With the read-permission flag set, the content is prepared first and its InputContentInfo is passed in the extras
        var extras = extras
        // Only on API 25 and above with the read-permission flag set; otherwise the caller's
        // extras are passed through unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
            try {
                // If the permission cannot be granted the content is rejected by returning false,
                // and no receive is attempted.
                contentInfo.requestPermission()
            } catch (e: Exception) {
                // return false if failed
                return false
            }
            val inputContentInfo = contentInfo.unwrap() as InputContentInfo
            // A new Bundle is built instead of writing into the caller's extras, so the passed-in
            // bundle is not modified.
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }
        val data = contentInfo
        // The clip has a single item holding the content URI and takes the content's own
        // description.
        val clip = ClipData(contentInfo.getDescription(), ClipData.Item(data.contentUri))
        // The builder is platform-backed on API 31 and above; both get the same clip and the value 2.
        val builder = ContentInfoCompat.Builder(clip, 2)
        builder.setLinkUri(data.linkUri)
        builder.setExtras(extras)
        // Returns true exactly when performReceiveContent returns null for this view.
        return ViewCompat.performReceiveContent(view, builder.build()) == null
    }

    /**
     * Kind 18 passes the target as t_2.c_2 and kind 17 as MediaMetadata; any other kind treats it
     * as an AnalyticsListener.EventTime for DefaultAnalyticsCollector.F.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            18 -> t_2.c_2.h(target as t_2.c_2, listener as Player.Listener?)
            17 -> t_2.p(target as MediaMetadata, listener as Player.Listener?)
            else -> DefaultAnalyticsCollector.F(target as AnalyticsListener.EventTime, listener as AnalyticsListener?)
        }
    }

    override fun apply(state: Any?): d7.l_2 = SimpleBasePlayer.G(target as d7.l_2, state)

    override fun createProgressiveMediaExtractor(id: PlayerId?): ProgressiveMediaExtractor = ProgressiveMediaSource.Factory.a(target as ExtractorsFactory, id)

    /**
     * Returns true only for the premium item, marking the click as handled; any other item returns
     * false and is left to other handlers.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = target as HomeFragment
        return when(item.itemId) {
            R.id.actionPremium -> { // Menu premium item
                // Navigate to premium
                SkinManager.requestLaunchPremium(fragment)

                // Analytics event
                val context = fragment.requireContext()
                if (context != null) {
                    context.analytics().apply {
                        // Logs the click_premium event with an empty parameter bundle.
                        events().log(Bundle(), "click_premium")
                    }
                }
                true
            }
            else -> false
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(o: Any?): Task<Any?> {
        val remoteConfig = target as r8.a_2
        // The incoming value is expected to be null; any non-null value fails this cast.
        o as Void?
        val firstTask: Task<s8.b_2> = remoteConfig.d.b()
        val secondTask: Task<s8.b_2> = remoteConfig.e.b()
        // whenAllComplete finishes once both fetches end, whether they succeed or fail, so the
        // continuation runs on executor c and receives both tasks to inspect.
        val allTasks = Tasks.whenAllComplete(firstTask, secondTask)
        return allTasks.continueWithTask(
            remoteConfig.c,
            ts(5, remoteConfig, firstTask, secondTask)
        ) as Task<Any?>
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        val cases = target as TaskCompletionSource<Any?>
        val executor = k0_2.a
        if (task.isSuccessful) {
            cases.trySetResult(task.result)
        } else {
            // A failed task that reports no exception makes requireNonNull throw instead of
            // completing the source.
            cases.trySetException(Objects.requireNonNull(task.exception))
        }
        return null
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        (target as RewardCallback?)?.let {
            rewardItem.getType()
            rewardItem.getAmount()
            it.onResult(RewardEarned())
        }
    }

    override fun onActivityResult(result: ActivityResult?) {
        // Kinds 24 and 27 (SkinDetailFragment's settings and permission launchers) expect a
        // SkinDetailFragment, and every other kind expects a PacksFragment.
        if (kind == 24 || kind == 27) {
            (target as SkinDetailFragment).apply {
                result as ActivityResult?

                // Activity result callback
                val vm = viewModel
                // getAndSet reads and clears the flag in one atomic step, so one set flag triggers
                // at most one refresh even if several results arrive.
                val flagSelectedItem = vm.pendingRefresh.getAndSet(false)

                if (flagSelectedItem) {
                    vm.refresh()
                }
            }
        } else if (kind == 28) {
            (target as PacksFragment).apply {
                // Coin checkout result: paid, so the selected premium pack is unlocked for good
                if (result?.resultCode == Activity.RESULT_OK) {
                    // The key is the prefix plus the category id, for example id 7 gives
                    // pref_is_done_premium_pack_7. With no category selected nothing is stored,
                    // but onContentUnlocked still runs.
                    selectedCategory?.let { preferences.putBoolean("pref_is_done_premium_pack_" + it.id, true) }
                    SkinManager.onContentUnlocked(this)
                }
            }
        } else {
            (target as PacksFragment).apply {
                // Unlike the branches above, this one requires a non-null result and throws on
                // null.
                result as ActivityResult

                // Reward ad result callback
                val resultData = if (result.resultCode == Activity.RESULT_OK) {
                        result.data?.getParcelableExtra<MiniRewardResult>("arg_reward_result")
                } else {
                    null
                }

                when (resultData?.status) {
                    RewardStatus.SUCCESS -> {
                        // Mark the selected pack as done
                        selectedCategory?.let {
                            val setting = preferences
                            // For example id 3 stores pref_is_done_advanced_pack_3 as true;
                            // nothing is stored when no category is selected.
                            setting.putBoolean("pref_is_done_advanced_pack_" + it.id, true)
                        }

                        // Refresh the packs
                        val vm = packsViewModel
                        // postValue can be called from any thread and hands the freshly mapped
                        // list to observers later on the main thread.
                        vm.packs.postValue(vm.packUiModelMapper.getSelviRio())

                        // Show reward success dialog screen
                        val context = requireContext()
                        val message = getString(mini.moon.common.R.string.advanced_feature_dialog_success)
                        val intent = Intent(context, MiniRewardedAdsSuccessActivity::class.java)
                            .putExtra(
                                "arg_reward_result",
                                MiniRewardSuccess("advanced_pack", message)
                            )
                        context.startActivity(intent)
                        // The settings singleton is created on first use with this context, then
                        // told a screen was opened.
                        if (SettingsManager.instance == null) {
                            SettingsManager.instance = SettingsManager(context)
                        }
                        SettingsManager.instance!!.onScreenOpened()
                    }
                    RewardStatus.ERROR -> {
                        // Show reward error dialog screen
                        val context = requireContext()
                        // The status matched ERROR, so resultData is non-null and the assertion
                        // cannot fail here.
                        val message = resultData!!.message
                        val intent = Intent(context, MiniRewardedAdsErrorActivity::class.java)
                            .putExtra(
                                "arg_reward_result",
                                MiniRewardError("advanced_pack", message)
                            )
                        context.startActivity(intent)
                        if (SettingsManager.instance == null) {
                            SettingsManager.instance = SettingsManager(context)
                        }
                        SettingsManager.instance!!.onScreenOpened()
                    } else -> {
                    }
                }

                // Clear selected category
                selectedCategory = null
            }
        }
    }
}

/*
 * Runs the introduction pager: builds one page per slide chosen by IntroViewModel, shows a native
 * ad, and moves the user on to MainActivity. The skip and next/start buttons and the page listener
 * keep the button text and skip visibility in step with the current page, and finishing goes
 * through showAdThenFinish, which may show the full_home interstitial before navigateToMain.
 * SettingsManager and AdsManager are process-wide singletons that are created here on first use if
 * absent, and the back button is taken over to show an exit ad.
 */
package app.introduction

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import org.koin.android.ext.android.get
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import analytics.AnalyticsBuilder
import androidx.core.os.bundleOf
import click.setSingleClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import databinding.IntroBinding
import interstitial.InterstitialHelper
import mini.moon.ads.AdsManager
import mini.moon.core.R
import mini.tools.mlskin.presentation.ui.main.MainActivity
import app.core.AppContextHolder
import pager.IntroPagerAdapter
import pager.PageChangeAdapter
import repository.CoreRemoteConfigRepo
import androidx.savedstate.SavedStateRegistryOwner
import settings.SettingsManager
import app.slides.SlideFragment
import app.startup.BaseFragment
import startup.IntroHost
import analytics.AnalyticsLogger
import org.koin.androidx.viewmodel.ViewModelOwner

class IntroFragment : BaseFragment<IntroBinding, IntroViewModel>() {

    /**
     * Resolved from Koin once, with access guarded across threads.
     */
    val remoteConfigLazy: Lazy<CoreRemoteConfigRepo> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<CoreRemoteConfigRepo>()
    }

    /**
     * Koin binds the view model to this fragment's own store, so it is kept across configuration
     * changes of the fragment.
     */
    val viewModelLazy: Lazy<IntroViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<IntroViewModel>(null, {
            val storeOwner = this as ViewModelStoreOwner
            val scopeOwner = this as? SavedStateRegistryOwner
            val viewModelStore = storeOwner.viewModelStore
            ViewModelOwner(storeOwner, scopeOwner)
        }, null) as IntroViewModel
    }

    /**
     * Uses the child fragment manager so slide pages belong to this fragment; it starts empty and
     * is filled in setupViews before it is set on the pager.
     */
    val pagerAdapterLazy = lazy {
        IntroPagerAdapter(childFragmentManager)
    }

    override val layoutId: Int
        get() = R.layout.core_introduction_fragment

    fun navigateToMain() {
        // Returns quietly if the fragment has no context, such as when the interstitial callback
        // arrives after detach.
        val context = getContext() ?: return
        if (SettingsManager.instance == null) {
            SettingsManager.instance = SettingsManager(context)
        }
        val settings = SettingsManager.instance!!
        val config = settings.getSnapshot()
        if (config != null) {
            val adsConfig = config.adsConfig
            // When the ads config asks for a reset, the last-shown time is zeroed before leaving
            // the intro.
            if (adsConfig != null && adsConfig.resetInterval) {
                settings.lastShownTime = 0L
            }
        }
        val context1 = getContext()
        if (context1 != null) {
            // Marks the intro as viewed before starting MainActivity; an IntroHost host is told to
            // show the main screen and closes the intro itself, while any other host activity is
            // finished.
            viewModelLazy.value.marketingRepo.markViewed()
            AppContextHolder.instance!!
            val intent = Intent(context1, MainActivity::class.java)
            startActivity(intent)
            val hostActivity = getActivity()
            if (hostActivity != null && hostActivity is IntroHost) {
                hostActivity.showMainScreen()
            }
            val activity1 = getActivity()
            if (activity1 != null) {
                if (activity1 is IntroHost) {
                    activity1.closeIntro()
                } else {
                    activity1.finish()
                }
            }
        }
    }

    override val viewModel: IntroViewModel
        get() = viewModelLazy.value

    override fun setupViews() {
        val activity = requireActivity()
        val nativeAdView = binding!!.nativeAdView
        if (AdsManager.instance == null) {
            AdsManager.instance = AdsManager(activity)
        }
        val adsManager = AdsManager.instance!!
        adsManager.showNativeAd(activity, "native_core", nativeAdView, true)

        if (remoteConfigLazy.value.isIntroEnabled()) {
            slides
        }

        val btnSkip = binding!!.btnSkip
        val context = requireContext()
        if (SettingsManager.instance == null) {
            SettingsManager.instance = SettingsManager(context)
        }
        val settings = SettingsManager.instance!!
        // Skip is hidden once full_home is recorded as shown by SettingsManager.
        btnSkip.visibility = if (!settings.isShown("full_home")) View.VISIBLE else View.GONE

        val getBinding = binding!!
        // Each selected slide becomes a SlideFragment with the slide under arg_slide, so the order
        // in the view model decides page order.
        for (slide in viewModelLazy.value.slides) {
            val introPagerAdapter = pagerAdapterLazy.value
            val slideFragment: Fragment = SlideFragment()
            slideFragment.arguments = bundleOf(Pair("arg_slide", slide))
            introPagerAdapter.fragments.add(slideFragment)
        }

        val viewPager = getBinding.viewPager
        viewPager.addOnPageChangeListener(PageChangeAdapter { position: Int ->
            val isLastPage = position == viewModelLazy.value.slides.lastIndex
            val skipButton = getBinding.btnSkip
            val pageContext = requireContext()
            if (SettingsManager.instance == null) {
                SettingsManager.instance = SettingsManager(pageContext)
            }
            val pageSettings = SettingsManager.instance!!
            skipButton.visibility = if (pageSettings.isShown("full_home") || isLastPage) View.GONE else View.VISIBLE
            val buttonText = getString(if (isLastPage) R.string.common_get_started else R.string.common_next)
            getBinding.btnNextOrStart.text = buttonText
        })
        // Keeps up to three pages on each side alive, so with four or fewer slides no page is
        // destroyed while swiping.
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = pagerAdapterLazy.value
        getBinding.pageIndicator.setViewPager(viewPager)

        // Skip ends the intro at once through the same ad-then-navigate path as the last page.
        binding!!.btnSkip.setSingleClickListener {
            showAdThenFinish(this@IntroFragment)
            val context1 = requireContext()
            if (context1 != null) {
                val analytics = AnalyticsBuilder(context1).build()
                analytics.logEvent(Bundle(), "click_introduction_skip")
            }
        }

        binding!!.btnNextOrStart.setSingleClickListener {
            // On the last page the button finishes the intro; elsewhere it advances one page,
            // which also fires the page listener that updates the buttons.
            if (binding!!.viewPager.currentItem == viewModelLazy.value.slides.lastIndex) {
                showAdThenFinish(this@IntroFragment)
                val context2 = requireContext()
                if (context2 != null) {
                    val analytics = AnalyticsBuilder(context2).build()
                    analytics.logEvent(Bundle(), "click_introduction_start")
                }
            } else {
                val currentBinding = binding!!
                val nextItem = binding!!.viewPager.currentItem + 1
                currentBinding.viewPager.currentItem = nextItem
                val context3 = requireContext()
                if (context3 != null) {
                    val analytics = AnalyticsBuilder(context3).build()
                    analytics.logEvent(Bundle(), "click_introduction_next")
                }
            }
        }

        // Back is consumed while the view exists, so the default back action does not run here; it
        // only shows the exit ad.
        requireActivity().onBackPressedDispatcher
            .addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        val fragment: Fragment = this@IntroFragment
                        val backContext = fragment.requireContext()
                        if (AdsManager.instance == null) {
                            AdsManager.instance = AdsManager(backContext)
                        }
                        AdsManager.instance!!
                        AdsManager.showExitAd(fragment.requireActivity())
                    }
                }
            )

        val context1 = requireContext()
        if (AdsManager.instance == null) {
            AdsManager.instance = AdsManager(context1)
        }
        val preloadManager = AdsManager.instance!!
        // Preloads the full_home interstitial so it can be ready when showAdThenFinish asks for
        // it.
        preloadManager.preload(requireActivity(), "full_home")
        slides
        AnalyticsLogger.logScreen(requireContext(), "view_introduction")
        AnalyticsLogger.logEvent(requireContext(), "view_introduction", null)
    }

    companion object {
        const val defaultFlag = 0

        /**
         * When the full_home placement is enabled, lastShownTime and shownCount are zeroed before
         * it is shown and navigateToMain runs from its completion callback; otherwise navigation
         * happens at once.
         */
        @JvmStatic
        fun showAdThenFinish(introFragment: IntroFragment) {
            val context = introFragment.requireContext()
            if (SettingsManager.instance == null) {
                SettingsManager.instance = SettingsManager(context)
            }
            val settings = SettingsManager.instance!!
            val context1 = introFragment.requireContext()
            if (InterstitialHelper.isPlacementEnabled(context1, "full_home")) {
                settings.lastShownTime = 0L
                settings.shownCount = 0
                val activity = introFragment.requireActivity()
                InterstitialHelper.showPlacement(activity, "full_home") {
                    introFragment.navigateToMain()
                }
            } else {
                introFragment.navigateToMain()
            }
        }
    }
}

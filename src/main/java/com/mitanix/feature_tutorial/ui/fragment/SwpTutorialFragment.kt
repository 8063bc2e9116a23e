/*
 * Runs a tutorial screen: a blurred splash that, once its title is tapped, reveals a bottom sheet
 * with a pager of feature pages. The view model's tutorialFeatures live data fills the pager
 * adapter. If it emits null while the network is down, the screen asks the view model to go home
 * and refreshes settings when an "internetConnectionErrorDialog" navigation result arrives. The
 * pager is only attached when the tutorial is started. After that, each page change logs a screen
 * view, updates the back and next controls and loads that page's illustration.
 */
package com.mitanix.feature_tutorial.ui.fragment

import adapters.TutorialPagerAdapter
import adapters.image
import analytics.ScreenName
import analytics.ScreenViewName.instance as ScreenView
import analytics.logEvent
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import animation.fadeInBlur
import animation.fadeOutBlur
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.baseapp.ui.view.view.SwpDiagonalMenuLayout
import com.mitanix.feature_tutorial.R
import com.mitanix.feature_tutorial.ui.viewmodel.TutorialViewModel
import ui.binding.tutorial.TutorialBinding
import extensions.getNavigationResult
import extensions.hide
import extensions.visible
import extensions.visibleIf
import tutorial.TutorialFeature
import network.isNetworkAvailable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import screens.TutorialScreen
import kotlin.math.roundToInt

class SwpTutorialFragment : BaseFragment<TutorialBinding>(R.layout.swp_tutorial_fragment) {

    override val screenName: ScreenName = TutorialScreen.Overview

    override val viewModel: TutorialViewModel by viewModel {
        // Hands the fragment arguments to the view model's factory when they exist, otherwise an
        // empty parameter list.
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }
    /**
     * Lazy so that binding is ready before first use, which happens in onViewCreated.
     */
    private val bottomSheetBehavior by lazy { BottomSheetBehavior.from(binding.bottomBar) }
    private val pagerAdapter: TutorialPagerAdapter by lazy { TutorialPagerAdapter(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet stays hidden until the tutorial is started
        bottomSheetBehavior.apply {
            isHideable = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }

        binding.apply {
            stepText.text = getString(R.string.tutorial_title)
            // Text views act as controls here: the title starts the tutorial and the description
            // steps back one page. Skip finishes the tutorial with true, while the next button
            // finishes it with false.
            skipButton.setOnClickListener(::onLogInClick)
            titleText.setOnClickListener(::onStartTutorialClick)
            descriptionText.setOnClickListener(::onPreviousPageClick)
            nextButton.setOnClickListener(::onNextPageClick)
        }

        viewModel.tutorialFeatures.observe(viewLifecycleOwner) { features ->
            binding.blurView.post { fadeInBlur(this, binding.blurView, 3000L) }
            if (features != null) {
                pagerAdapter.items = features
            } else if (!isNetworkAvailable(requireContext()) && findNavController().currentDestination?.id != 500) {
                viewModel.goToHome()
                // A new observer is attached each time this branch runs, and each one calls
                // refreshSettings when a result arrives.
                getNavigationResult<String>("internetConnectionErrorDialog")
                    ?.observe(viewLifecycleOwner) { viewModel.refreshSettings() }
            }
        }
    }

    private fun showTutorialSheet() {
        setupPager()

        binding.apply {
            skipButton.visible()

            illustration.apply {
                // The bottom padding is the difference of the two dimensions, rounded to whole
                // pixels; for example 48.0 minus 16.4 gives 31.6, which rounds to 32.
                val bottomPadding = (this@SwpTutorialFragment.context!!.resources.getDimension(R.dimen.illustration_padding) -
                    this@SwpTutorialFragment.context!!.resources.getDimension(R.dimen.illustration_padding_offset)).roundToInt()
                setPadding(
                    0,
                    0,
                    0,
                    bottomPadding
                )
            }
        }

        binding.topBar.hide()

        // Expanding the sheet triggers the callback, which turns off isHideable so the sheet
        // cannot be dragged away afterwards.
        bottomSheetBehavior.apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Once fully shown, the sheet can no longer be hidden
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior.isHideable = false
                    }
                }
            })
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        view
            ?.findViewById<ConstraintLayout>(R.id.layoutTutorialRoot)
            ?.let { layout ->
                if (viewModel.shouldShowTutorial()) {
                    layout.setBackgroundColor(
                        requireContext().getColor(R.color.tutorial_background)
                    )
                } else {
                    layout.background = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_tutorial)
                }

                view
                    ?.findViewById<SwpDiagonalMenuLayout>(R.id.diagonalMenu)
                    ?.apply {
                        // Takes the menu's height at this moment; before the menu is laid out that
                        // height is 0.
                        setDiagonalHeight(height.toFloat())
                    }
            }
    }

    private fun setupPager() = with(binding.pager) {
        // Keeps two pages on each side of the current one built, so nearby pages are ready before
        // the user swipes to them.
        offscreenPageLimit = 2
        adapter = pagerAdapter

        // The indicator is bound after the adapter is set, so it can read the page count from the
        // pager.
        binding.dotsIndicator.setViewPager2(this)

        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // onPageSelected fires once per page shown, so this screen view is logged once
                // per page; a feature with no mapped screen logs nothing.
                when (viewModel.tutorialFeatures.value?.get(position)) {
                    TutorialFeature.TUTORIAL_COMMUNITY -> TutorialScreen.Community
                    TutorialFeature.TUTORIAL_RESERVATIONS -> TutorialScreen.Reservations
                    TutorialFeature.TUTORIAL_ACCESS -> TutorialScreen.Access
                    TutorialFeature.TUTORIAL_GUESTBOOK -> TutorialScreen.Guestbook
                    TutorialFeature.TUTORIAL_REPORT -> TutorialScreen.Report
                    TutorialFeature.TUTORIAL_PARKING -> TutorialScreen.Parking
                    TutorialFeature.TUTORIAL_CANTEENS -> TutorialScreen.Canteens
                    else -> null
                }?.let { screen ->
                    analytics.logEvent(ScreenView, screen, bundleOf("screen_class" to screen.title))
                }

                // The back control is visible on every page except the first.
                binding.descriptionText.visibleIf(position > 0)
                // With 4 items, position 3 gives 3 + 1 == 4, so the button reads finish; positions
                // 0 to 2 read next.
                binding.nextButton.text = getString(
                    if (pagerAdapter.itemCount == position + 1) R.string.tutorial_finish else R.string.tutorial_next
                )

                // The illustration follows the selected page, cross-fading each time this fires.
                Glide.with(requireContext())
                    .load(pagerAdapter.items[position].image)
                    .transition(
                        DrawableTransitionOptions.withCrossFade(
                            DrawableCrossFadeFactory
                                .Builder()
                                .setCrossFadeEnabled(true)
                                .build()
                        )
                    )
                    .into(binding.illustration)
            }
        })
    }

    /**
     * The true argument marks a skip, unlike the false passed when the last page is finished.
     */
    private fun onLogInClick(view: View) = viewModel.finishTutorial(true)

    private fun onStartTutorialClick(view: View) {
        // The sheet and pager are set up first; the blur fade-out is posted so it runs after that
        // layout pass.
        showTutorialSheet()

        binding.blurView.post {
            fadeOutBlurSplash()
        }
    }

    private fun fadeOutBlurSplash() = fadeOutBlur(this@SwpTutorialFragment, binding.blurView)

    private fun onPreviousPageClick(view: View) {
        binding.pager.apply {
            // On the first page, going back does nothing, so currentItem never drops below 0.
            if (currentItem - 1 >= 0) {
                currentItem -= 1
            }
        }
    }

    private fun onNextPageClick(view: View) = binding.pager.apply {
        // With 4 items, a tap on page 3 finishes the tutorial, and a tap on pages 0 to 2 moves one
        // page on. With no adapter, itemCount is null and never matches, so the pager only
        // advances.
        if (currentItem + 1 == adapter?.itemCount) {
            viewModel.finishTutorial(false)
        } else {
            currentItem += 1
        }
    }
}

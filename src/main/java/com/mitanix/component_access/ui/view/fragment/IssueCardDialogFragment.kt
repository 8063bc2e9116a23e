/*
 * Dialog that walks the user through card issuing. On open it loops an arrow animation; after 6
 * seconds it enlarges the images and reveals a tutorial pager driven by a segmented progress bar,
 * whose pages come from permissionItems. When the bar finishes, PermissionCheckTask may send the
 * user to settings or request Bluetooth permissions. Every path then plays the card-appear
 * animation, after which the dialog becomes cancelable and closes itself 6 seconds later. The view
 * model supplies the card format and every permission decision.
 */
package com.mitanix.component_access.ui.view.fragment

import access.card.state.AccessProvider
import app.ui.adapters.ImageAdapter
import analytics.ScreenName
import analytics.ScreenViewName.instance as ScreenViewName
import analytics.logEvent
import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import renrivan.view.VirtualCardViewCompose
import com.mitanix.baseapp.ui.view.fragment.BaseDialogFragment
import com.mitanix.component_access.ui.viewmodel.IssueCardDialogViewModel
import app.ui.binding.IssueCardDialogBinding
import jp.wasabeef.blurry.Blurry
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import progress.SegmentedProgressListener
import app.res2.AppDimens
import app.res2.AttrIds
import app.res2.BR
import res.LayoutDimens
import app.res2.StringIds
import app.analytics.events4.ScreenEvent
import access.cards.AccessStatusViewModel
import app.theme.SwpTheme
import app.permission.PermissionChecker
import extensions.hide as gone
import extensions.hide
import extensions.setVisible
import extensions.show

/**
 * Starts non-cancelable; only the end of the card-appear animation makes back press or outside
 * touches dismiss it.
 */
class IssueCardDialogFragment : BaseDialogFragment<IssueCardDialogBinding>(BR.dialogIssueCard) {

    /**
     * Hands the fragment's arguments bundle to Koin when present, otherwise an empty parameter
     * list.
     */
    override val viewModel: IssueCardDialogViewModel by viewModel(
        parameters = { arguments?.let { parametersOf(it) } ?: parametersOf() }
    )

    /**
     * Each triple is the image id for the pager adapter, the screen logged when the page is shown,
     * and the page title string. List index equals pager page index, and the last entry triggers
     * the overlay in IssueCardPagerListener. Lazy, so it is built from the card provider on first
     * use and stays fixed for the fragment. Example: brivo yields two pages, so page 1 is the
     * last. For unlisted providers the permissions title switches to the limited text when
     * canIssueCard() is false.
     */
    private val permissionItems: List<Triple<Int, ScreenName, Int>> by lazy {
        when (viewModel.cardFormat.cardProvider) {
            AccessProvider.salto -> listOf(
                Triple(AppDimens.imagePrimary, ScreenEvent.GeneratingTutorialSalto, StringIds.tipSalto),
                Triple(AppDimens.imageSecondary, ScreenEvent.GeneratingTutorialTime, StringIds.tipTime),
                Triple(AppDimens.imageSecondary, ScreenEvent.GeneratingTutorialPermissions, StringIds.tipPermissions)
            )
            AccessProvider.brivo -> listOf(
                Triple(AppDimens.imagePrimary, ScreenEvent.GeneratingTutorialSalto, StringIds.tipSalto),
                Triple(AppDimens.imagePrimary, ScreenEvent.GeneratingTutorialPermissions, StringIds.tipPermissions)
            )
            // stid and gallagher share the same four pages, ending with the salto tip.
            AccessProvider.stid -> listOf(
                Triple(AppDimens.imageSecondary, ScreenEvent.GeneratingTutorialOpen, StringIds.tipOpen),
                Triple(AppDimens.imageSecondary, ScreenEvent.GeneratingTutorialTime, StringIds.tipTime),
                Triple(AppDimens.imageSecondary, ScreenEvent.GeneratingTutorialPermissions, StringIds.tipPermissions),
                Triple(AppDimens.imagePrimary, ScreenEvent.GeneratingTutorialSalto, StringIds.tipSalto)
            )
            AccessProvider.gallagher -> listOf(
                Triple(AppDimens.imageSecondary, ScreenEvent.GeneratingTutorialOpen, StringIds.tipOpen),
                Triple(AppDimens.imageSecondary, ScreenEvent.GeneratingTutorialTime, StringIds.tipTime),
                Triple(AppDimens.imageSecondary, ScreenEvent.GeneratingTutorialPermissions, StringIds.tipPermissions),
                Triple(AppDimens.imagePrimary, ScreenEvent.GeneratingTutorialSalto, StringIds.tipSalto)
            )
            else -> listOf(
                Triple(AppDimens.imageSecondary, ScreenEvent.GeneratingTutorialOpen, StringIds.tipOpen),
                Triple(AppDimens.imageSecondary, ScreenEvent.GeneratingTutorialBackground, StringIds.tipBackground),
                Triple(AppDimens.imageSecondary, ScreenEvent.GeneratingTutorialTime, StringIds.tipTime),
                Triple(
                    AppDimens.imageSecondary,
                    ScreenEvent.GeneratingTutorialPermissions,
                    if (viewModel.canIssueCard()) StringIds.tipPermissions else StringIds.tipPermissionsLimited
                )
            )
        }
    }

    init {
        // Set in the constructor so the dialog cannot be dismissed by the user before it is shown.
        setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logs the initial screen, using screenName both as the event screen and as its
        // screen_class value.
        analytics.logEvent(
            ScreenViewName,
            screenName,
            bundleOf("screen_class" to screenName.name)
        )

        // Available at every stage, so leaving early still runs the view model's card action
        // before closing.
        binding.toolbar.setNavigationOnClickListener {
            performCardAction()
            dismiss()
        }

        // The arrow loop starts at once and runs until the card animation begins.
        startDownloadCardAnimation(binding.imageView5)
        // Swiping is disabled so only the progress bar moves pages, keeping page indexes aligned
        // with permissionItems.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = ImageAdapter().apply {
            // Only the image ids go to the adapter; titles and analytics are read per page by the
            // listener.
            submitList(permissionItems.map { it.first })
        }

        // Runs 6000 ms later. The isAdded check skips the work if the dialog was closed in the
        // meantime, for example through the toolbar.
        binding.bottomLayout.postDelayed(
            {
                if (isAdded) {
                    val imageView = binding.imageView3
                    val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
                    // Enlarges the card image and the arrow from dimension resources before the
                    // tutorial views appear.
                    layoutParams.height =
                        context!!.resources.getDimension(LayoutDimens.downloadCardHeight).toInt()
                    imageView.layoutParams = layoutParams

                    val imageView2 = binding.imageView5
                    val layoutParams2 = imageView2.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams2.height =
                        context!!.resources.getDimension(LayoutDimens.downloadCardArrowHeight).toInt()
                    imageView2.layoutParams = layoutParams2

                    binding.frameLayout.show()
                    binding.subtitleText.show()
                    binding.progressBar.show()

                    // The bar is bound to the pager before its listener is set, so page changes
                    // drive titles, analytics and the final overlay.
                    binding.progressBar.setViewPager(binding.viewPager)
                    binding.progressBar.setListener(pagerListener)
                }
            },
            6000
        )

        // The card is composed now but only revealed by startCardAnimation, which calls show() on
        // this view before animating it.
        binding.composeView.setContent {
            SwpTheme {
                CardContentComposable().Content()
            }
        }

        viewModel.userMessage.observeForever { }
    }

    /**
     * Shared by the toolbar button and the automatic close after the card appears.
     */
    private fun performCardAction() {
        viewModel.performCardAction()
    }

    /**
     * Posted so the animation starts after the current work on the view's queue, once the image
     * has layout params to change.
     */
    private fun startDownloadCardAnimation(imageView: ImageView) {
        imageView.post {
            runDownloadAnimation(imageView)
        }
    }

    /**
     * Slide-in and slide-out each last 1200 ms and start each other through their listeners, so
     * the arrow moves down and up repeatedly. fillAfter keeps the last position between the two
     * halves.
     */
    private fun runDownloadAnimation(imageView: ImageView) {
        val topMarginSlideInAnimator = TopMarginSlideInAnimation(imageView)
        val topMarginSlideOutAnimator = TopMarginSlideOutAnimation(imageView)
        topMarginSlideInAnimator.apply {
            duration = 1200L
            fillAfter = true
            setAnimationListener(AnimationChainListenerA(imageView, topMarginSlideOutAnimator))
        }

        topMarginSlideOutAnimator.apply {
            duration = 1200L
            fillAfter = true
            setAnimationListener(AnimationChainListenerB(imageView, topMarginSlideInAnimator))
        }

        imageView.startAnimation(topMarginSlideInAnimator)
    }

    /**
     * Final step of every path: shows the card with a 3000 ms appear animation. When it ends, the
     * tutorial is swapped for the issued state and a close is scheduled.
     */
    private fun startCardAnimation(composeView: ComposeView) {
        composeView.show()
        val animation =
            AnimationUtils.loadAnimation(
                composeView.context,
                AttrIds.cardAppear
            ).apply {
                duration = 3000L
                setAnimationListener(
                    object : Animation.AnimationListener {
                        override fun onAnimationEnd(animation: Animation?) {
                            // Hides the tutorial views, including the overlay shown on the last
                            // page.
                            listOf<View>(
                                binding.subtitleText,
                                binding.progressBar,
                                binding.frameLayout,
                                binding.topLayout
                            ).forEach(View::gone)
                            binding.titleText.text = getString(StringIds.cardIssuedTitle)
                            binding.toolbar.setNavigationIcon(
                                ContextCompat.getDrawable(
                                    requireActivity(),
                                    AppDimens.navigationIcon
                                )
                            )

                            binding.imageView3.setImageResource(AppDimens.downloadedCardIcon)

                            binding.imageView5.hide()
                            binding.imgDownloadCardCheck.show()

                            // Only from here can the user dismiss the dialog.
                            isCancelable = true

                            // Closes itself 6000 ms after the card is shown. The isAdded check
                            // covers a user who already closed it. dismissAllowingStateLoss lets
                            // the close run even if the state has been saved.
                            composeView.postDelayed(
                                {
                                    if (!isAdded) return@postDelayed
                                    performCardAction()
                                    dismissAllowingStateLoss()
                                },
                                6000
                            )
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                            // empty
                        }

                        // Detaches the arrow's slide animation as soon as the card starts to
                        // appear.
                        override fun onAnimationStart(animation: Animation?) {
                            binding.imageView5.animation = null
                            binding.imageView5.clearAnimation()
                        }
                    }
                )
            }

        composeView.startAnimation(animation)
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onBluetoothPermissionResult(result)
        }

    /**
     * Created with the fragment; as an inner class it reads binding and the view model only when
     * pages change.
     */
    private val pagerListener = IssueCardPagerListener()

    /**
     * Stores only the BLUETOOTH_CONNECT outcome in the view model, then shows the card whether or
     * not the permissions were granted.
     */
    private fun onBluetoothPermissionResult(result: Map<String, Boolean>) {
        viewModel.updatePermission(
            Manifest.permission.BLUETOOTH_CONNECT,
            with(AccessStatusViewModel) {
                // getPermissionStatus is an extension reached through the AccessStatusViewModel
                // scope opened by with.
                result.getPermissionStatus(Manifest.permission.BLUETOOTH_CONNECT)
            }
        )
        startCardAnimation(binding.composeView)
    }

    /**
     * Draws the card format in a centered 260 dp box. saltoCardNowAccessible is fixed to true, and
     * CardFormatIgnoreCallback makes card actions do nothing here.
     */
    private inner class CardContentComposable {
        @Composable
        fun Content() {
            Box(
                modifier = Modifier.height(260.dp),
                contentAlignment = Alignment.Center
            ) {
                VirtualCardViewCompose.renderVirtualCardView(
                    format = viewModel.cardFormat,
                    saltoCardNowAccessible = true,
                    actionCallback = CardFormatIgnoreCallback,
                )
            }
        }
    }

    private inner class IssueCardPagerListener : SegmentedProgressListener {

        override fun onPageChanged(previousPage: Int, currentPage: Int) {
            binding.run {
                // currentPage indexes permissionItems directly, which holds because the adapter
                // was given a list of the same length.
                val item = permissionItems[currentPage]
                titleText.text = context?.getString(item.third)

                analytics.logEvent(
                    ScreenViewName,
                    item.second,
                    bundleOf("screen_class" to item.second.name)
                )

                // On the last page the overlay appears over a blurred frame (radius 30, sampling
                // 5). Example: stid has four items, so this runs on page 3. On any other page the
                // overlay is hidden and the blur removed.
                if (permissionItems.lastIndex == currentPage) {
                    listOf(imageView1, imageView2, imageView6, imageView7).forEach {
                        // These four images show only when the view model allows issuing a card.
                        it.setVisible(viewModel.canIssueCard())
                    }
                    listOf(imageView8, imageView9).forEach {
                        // Brivo hides these two images; every other provider shows them.
                        if (viewModel.cardFormat.cardProvider == AccessProvider.brivo) {
                            it.hide()
                        } else {
                            it.setVisible(true)
                        }
                    }
                    topLayout.show()

                    Blurry.with(frameLayout.context).radius(30)
                        .sampling(5).onto(frameLayout)
                } else {
                    topLayout.hide()
                    Blurry.delete(frameLayout)
                }
            }
        }

        /**
         * After the last page, logs the generated screen and waits 1200 ms before the permission
         * check.
         */
        override fun onFinished() {
            analytics.logEvent(
                ScreenViewName,
                ScreenEvent.GeneratingTutorialGenerated,
                bundleOf("screen_class" to ScreenEvent.GeneratingTutorialGenerated.name)
            )

            val view = binding.composeView
            view.postDelayed(PermissionCheckTask(view), 1200)
        }

        /**
         * The first matching branch wins. Reset without release goes straight to
         * handlePermissionCheck. Otherwise an allowed user without background location, or a
         * releasable card with neither coarse nor fine location, triggers openCardIssue and waits
         * for a settings return. Anything else goes straight on. Example: reset and release both
         * true, allowed, background location missing gives the second branch.
         */
        private inner class PermissionCheckTask(private val view: ComposeView) : Runnable {
            override fun run() {
                // The task runs 1200 ms after onFinished, so the dialog may already be closed.
                if (!isAdded) return
                if (viewModel.canResetCard() && viewModel.canReleaseCard().not()) {
                    handlePermissionCheck(view)
                } else if (viewModel.isAllowed() && PermissionChecker.isGranted(
                        view.context,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ).not()
                ) {
                    viewModel.openCardIssue()

                    // Observed with viewLifecycleOwner so it stops when the view is destroyed. If
                    // settingsReturnFor gives null, nothing observes and this branch does not
                    // continue to handlePermissionCheck.
                    PermissionChecker.settingsReturnFor(
                        this@IssueCardDialogFragment,
                        "settingsCardDialog"
                    )?.observe(
                        viewLifecycleOwner,
                        Observer(SettingsReturnHandlerA(this@IssueCardPagerListener, view))
                    )
                } else if (viewModel.canReleaseCard() &&
                        PermissionChecker.isGranted(
                            view.context,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ).not() &&
                        PermissionChecker.isGranted(
                            view.context,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ).not()
                ) {
                    viewModel.openCardIssue()
                    PermissionChecker.settingsReturnFor(
                        this@IssueCardDialogFragment,
                        "settingsCardDialog"
                    )?.observe(
                        viewLifecycleOwner,
                        Observer(SettingsReturnHandlerB(this@IssueCardPagerListener, view))
                    )
                } else {
                    handlePermissionCheck(view)
                }
            }
        }

        /**
         * Ignores the returned value; any emission from the settings return continues to
         * handlePermissionCheck.
         */
        private inner class SettingsReturnHandlerA(
            private val listener: IssueCardPagerListener,
            private val composeView: ComposeView,
        ) : (String?) -> Unit {
            override fun invoke(@Suppress("UNUSED_PARAMETER") result: String?) {
                listener.handlePermissionCheck(composeView)
            }
        }

        /**
         * Used by the coarse and fine location branch; acts the same as SettingsReturnHandlerA.
         */
        private inner class SettingsReturnHandlerB(
            private val listener: IssueCardPagerListener,
            private val composeView: ComposeView,
        ) : (String?) -> Unit {
            override fun invoke(@Suppress("UNUSED_PARAMETER") result: String?) {
                listener.handlePermissionCheck(composeView)
            }
        }

        // Requests the Bluetooth permissions first when needed, otherwise shows the card
        private fun handlePermissionCheck(composeView: ComposeView) {
            // When launched, the card appears only after the result arrives in
            // onBluetoothPermissionResult, whichever way the user answers.
            if (viewModel.canResetCard()) {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT
                    )
                )
            } else {
                startCardAnimation(composeView)
            }
        }
    }

    /**
     * Top margin equals arrowSlideDistance times interpolatedTime. Example: a 40 px distance at t
     * = 0.5 gives 20 px. Setting layoutParams again makes the change visible.
     */
    private inner class TopMarginSlideInAnimation(private val imageView: ImageView) :
        Animation() {

        override fun applyTransformation(
            interpolatedTime: Float,
            t: Transformation?
        ) {
            val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin =
                (imageView.context.resources.getDimension(LayoutDimens.arrowSlideDistance) * interpolatedTime).toInt()
            imageView.layoutParams = layoutParams
        }
    }

    /**
     * Mirror of the slide-in: the margin is the distance times (1 − t). Example: 40 px at t = 0.25
     * gives 30 px, ending back at 0.
     */
    private inner class TopMarginSlideOutAnimation(private val imageView: ImageView) :
        Animation() {

        override fun applyTransformation(
            interpolatedTime: Float,
            t: Transformation?
        ) {
            val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin =
                (imageView.context.resources.getDimension(LayoutDimens.arrowSlideDistance) * (1 - interpolatedTime)).toInt()
            imageView.layoutParams = layoutParams
        }
    }

    /**
     * Attached to the slide-in; when it ends, starts the slide-out on the same image.
     */
    private inner class AnimationChainListenerA(
        private val imageView: ImageView,
        private val nextAnimator: Animation,
    ) : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation?) {
            // empty
        }

        override fun onAnimationEnd(animation: Animation?) {
            imageView.startAnimation(nextAnimator)
        }

        override fun onAnimationRepeat(animation: Animation?) {
            // empty
        }
    }

    /**
     * Attached to the slide-out; restarts the slide-in, which closes the loop.
     */
    private inner class AnimationChainListenerB(
        private val imageView: ImageView,
        private val nextAnimator: Animation,
    ) : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation?) {
            // empty
        }

        override fun onAnimationEnd(animation: Animation?) {
            imageView.startAnimation(nextAnimator)
        }

        override fun onAnimationRepeat(animation: Animation?) {
            // empty
        }
    }

    /**
     * Screen logged in onViewCreated when the dialog opens.
     */
    override val screenName: ScreenName = ScreenEvent.GeneratingTutorialInitial
}

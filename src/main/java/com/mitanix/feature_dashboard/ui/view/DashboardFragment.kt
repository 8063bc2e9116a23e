/*
 * Builds the home dashboard screen: on creation it asks for notification permission where needed,
 * wires the app bar, tab pager, swipe refresh and view model observers, then picks one of three
 * header styles from feature flags (animated logo, diagonal header, or the standard header with
 * snowfall and an access card position). DashboardViewModel LiveData drives the weather text, the
 * refresh spinner, the site image and header, activity recreation and the site dialog. The app bar
 * offset callback fades the logo and access card pager and shrinks the site title as the bar
 * collapses. Arguments are handled last, so the reservation cancel and deep link menu run after
 * the view and its observers exist.
 */
package com.mitanix.feature_dashboard.ui.view

import adapter.AccessCardAdapter
import adapter.AccessCardListener
import adapter.CardListAdapter
import app.App
import app.permission.PermissionChecker
import app.ui.animation.ImageLoader
import tracking.AnalyticsHolder
import kotlin.reflect.KClass
import cybero.adapter.DashboardPagerAdapter
import android.Manifest
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.ColorUtils
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.FragmentNavigator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import cards.CardSection
import carousel.CarouselPageTransformer
import theme.getThemeColor as getColorCompat
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.baseapp.domain.entity.Site
import app.base.BaseActivity
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.baseapp.ui.view.view.SwpDiagonalLayout
import com.mitanix.feature_dashboard.ui.view.snowfall.SnowfallView
import com.mitanix.feature_dashboard.ui.viewmodel.DashboardViewModel
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import com.mitanix.library_logger.SharryLogger
import com.mitanix.library_logger.entity.KibanaMessageType
import app.config.FeatureFlags
import app.work.CoroutineLauncher.launch as launchOnMain
import com.mitanix.swp.R
import app.databinding2.DashboardBindingBase as FragmentDashboardBinding
import deeplink.DeepLinkArguments
import app.dialog.createBottomSheet as createBottomSheetDialog
import app.dialog.buildContextDialog as createInfoDialog
import extensions.hide
import extensions.setVisible as revealShow
import extensions.show
import extensions.toFahrenheit
import insets.applySystemBarPadding
import insets.setupSystemBars
import app.logging.LogCategory
import app.logging.LogLevel
import app.model.ScreenTab as Screen
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.emptyParametersHolder
import org.koin.core.parameter.parametersOf
import app.dashboard.DashboardViewModel2.DashboardDisplayMode as AccessCardPosition
import state.AccessStateBinder
import tabs.TabPageCallbacks
import app.tabs.TabbedPagerHost
import theme.HeaderConfig.SiteListType
import access.timing.UtilsKt.secondsToMillis
import app.ui.animation.loadImage
import app.ui.animation.setupRefresh as setOnRefresh
import java.util.Locale
import kotlin.math.absoluteValue

class DashboardFragment : BaseFragment<FragmentDashboardBinding>(R.layout.fragment_dashboard), TabbedPagerHost, AccessStateBinder, TabPageCallbacks {

    private var currentTabPosition = 0
    override fun tabPosition(): Int = currentTabPosition
    /**
     * Forwards every selected page index to viewModel.setTabIndex; the same instance is handed out
     * through pageChangeCallback().
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            viewModel.setTabIndex(position)
        }
    }
    override fun pageChangeCallback(): ViewPager2.OnPageChangeCallback = pageChangeListener
    /**
     * Looked up by id on each call, so it returns null while the fragment has no view.
     */
    override fun viewPager(): ViewPager2? = view?.findViewById(R.id.tabPager)
    override fun tabLayout(): TabLayout? = null

    /**
     * The fragment arguments bundle becomes the Koin parameter when present; otherwise the view
     * model is built with empty parameters.
     */
    override val viewModel: DashboardViewModel by viewModel {
        arguments?.let { parametersOf(it) } ?: emptyParametersHolder()
    }
    override val screenName: Screen.HomeScreen = Screen.HomeScreen.INSTANCE
    /**
     * Computed once at construction: null for the CUSTOM or SIMPLE site list types or the "custom"
     * theme, the alternative title when the diagonal header is on without an animated logo, and
     * the default title otherwise. For example, diagonal header on plus animated logo on gives
     * R.string.toolbarTitle.
     */
    private val toolbarTitleRes: Int? =
        if (FeatureFlags.headerConfig().siteListType in listOf(SiteListType.CUSTOM, SiteListType.SIMPLE) ||
            FeatureFlags.themeName() == "custom") null else if (FeatureFlags.isDiagonalHeaderEnabled() && !FeatureFlags.hasAnimatedLogo()) R.string.toolbarTitleAlternative else R.string.toolbarTitle

    private var isMenuVisible = false
    /**
     * Created on first use and starts with the MAINBOARD screen as its only page.
     */
    private val tabsAdapter: DashboardPagerAdapter by lazy { DashboardPagerAdapter(this, mutableListOf(Screen.MAINBOARD), false) }
    private var isDashboardLoaded = false
    override fun isDashboardReady(): Boolean = isDashboardLoaded
    private var isRefreshing = false
    override fun isRefreshActive(): Boolean = isRefreshing
    override fun setRefreshActive(active: Boolean) { isRefreshing = active }

    override fun pagerAdapter(): DashboardPagerAdapter = tabsAdapter
    override fun isMenuShown(): Boolean = isMenuVisible

    /**
     * Registered as a property initializer, before the fragment is created, as the Activity Result
     * API requires; the result is only logged as granted or not granted.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        SharryLogger.logEvent(
            LogCategory.NOTIFICATIONS,
            LogLevel.INFO,
            if (granted) KibanaMessageType.NotificationRemoteAuthorizationGranted else KibanaMessageType.NotificationRemoteAuthorizationNotGranted
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // POST_NOTIFICATIONS is a runtime permission only from API 33, and the request is made
        // only while it is not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionChecker.isGranted(requireContext(), Manifest.permission.POST_NOTIFICATIONS))
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        setupAppBar(view)
        observeEvents(viewModel.getRefreshTrigger(), viewLifecycleOwner)
        setupTabs(this, savedInstanceState)
        setupSystemBars()
        view.findViewById<View>(R.id.acsPhoto).revealShow(viewModel.isAcsPhotoEnabled())
        view.applySystemBarPadding()
        observeViewModel()
        setupSwipeRefresh()

        // The branches are exclusive and the animated logo wins over the diagonal header. Only the
        // standard header branch observes accessCardPosition, so in the other two modes
        // applyAccessCardPosition never runs and the access card pager gets no adapter from this
        // fragment.
        if (FeatureFlags.hasAnimatedLogo()) {
            applyDiagonalTextColors()
            loadLogo()
        } else if (FeatureFlags.isDiagonalHeaderEnabled()) {
            applyDiagonalTextColors()
            if (FeatureFlags.hasLogo) loadLogoWithMargin()
        } else {
            showSnowfallIfWinter()
            viewModel.accessCardPosition.distinctUntilChanged().observe(viewLifecycleOwner) {
                // distinctUntilChanged skips relayout for a repeated position; a null value would
                // throw here.
                applyAccessCardPosition(it!!)
            }
        }

        handleArguments()
    }

    override fun onResume() {
        super.onResume()
        restoreAppBar(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes every sites observer tied to the view lifecycle, both the one from
        // observeViewModel and one added by each createSiteDialog call.
        viewModel.getSites().removeObservers(viewLifecycleOwner)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any exception from the cast or from initViews, including a host activity that is not a
        // BaseActivity, is caught and ignored.
        try {
            (requireActivity() as BaseActivity).initViews()
        } catch (e: Exception) {}
    }

    /**
     * Esta función permite simular el scroll que ocurre en appBarLayout. Es una función update de un scrollListener.
     */
    override fun Fragment.onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The app bar counts as expanded only at offset exactly 0.
        viewModel.isAppBarExpanded.value = verticalOffset == 0
        updateAppBarState(this, appBarLayout, verticalOffset)
        view?.findViewById<ImageView>(R.id.imgLogo)?.let {
            // The logo fades over the first 100 px of scroll: an offset of -30 gives (100 - 30) /
            // 100 = 0.7. From a magnitude of 95 the alpha is at most 0.05 and the logo is hidden;
            // beyond 100 it goes negative and stays hidden.
            val alpha = (100 - verticalOffset.absoluteValue) / 100f
            it.alpha = alpha
            it.revealShow(alpha > 0.05f)
        }
        // Start padding grows by twice the scroll distance from the title margin and is capped by
        // calculateTitleMaxWidth. With a 16 px margin and offset -40 it becomes 96 px, unless the
        // screen width minus the measured site name width is smaller.
        view?.findViewById<FrameLayout>(R.id.siteHeader)?.let { frameLayout ->
            frameLayout.setPaddingRelative(
                minOf(calculateTitleMaxWidth(), maxTitleMarginPx.toInt() + verticalOffset.absoluteValue * 2),
                frameLayout.paddingTop,
                frameLayout.paddingEnd,
                frameLayout.paddingBottom
            )
            // The site name is clickable only while the bar is fully expanded.
            view?.findViewById<TextView>(R.id.txtSiteName)?.let { titleTextView ->
                titleTextView.isClickable = verticalOffset == 0
                // Size drops by one unit per 20 px of scroll, using integer division, and never
                // goes below the minimum: offset -45 gives 45 / 20 = 2, so the maximum minus 2.
                val newTextSize = maxOf(maxTextSizePx - (verticalOffset.absoluteValue / 20), minTextSizePx)
                titleTextView.textSize = newTextSize
                // The padding checks keep the setter from running on every offset: the padding is
                // restored only when it is 0 and cleared only when it is set.
                if (verticalOffset == 0 && titleTextView.compoundDrawablePadding == 0) {
                    titleTextView.compoundDrawablePadding = maxTitleMarginPx.toInt()
                } else if (verticalOffset > 0 && titleTextView.compoundDrawablePadding > 0) {
                    titleTextView.compoundDrawablePadding = 0
                }
                // Drawable tint is secondaryLight when expanded and titleCollapsed at any other
                // offset.
                val colorRes = if (verticalOffset == 0) R.color.secondaryLight else R.color.titleCollapsed
                TextViewCompat.setCompoundDrawableTintList(titleTextView, ColorStateList.valueOf(context!!.getColorCompat(colorRes)))
            }
        }
        // The pager only fades and folds while the card sits above the dashboard.
        if (viewModel.accessCardPosition.value == AccessCardPosition.ABOVE_DASHBOARD) {
            view?.findViewById<ViewPager2>(R.id.accessCardPager)?.let {
                val heightThreshold = 500
                // Over a 500 px range, offset -250 gives alpha 0.5, rotationX 90 - 45 = 45 degrees
                // and scaleY 0.5; at offset 0 the pager is flat and fully shown.
                val alpha = ((heightThreshold - verticalOffset.absoluteValue) / heightThreshold.toFloat())
                it.alpha = alpha
                it.revealShow(alpha > 0.05f)
                val rotationAngle = 90f
                it.rotationX = rotationAngle - (rotationAngle * alpha)
                it.scaleY = alpha
            }
        }
    }

    override fun toolbarTitle(): Int? = toolbarTitleRes

    /**
     * Each call inflates a fresh dialog and adds another sites observer on the view lifecycle,
     * which rebuilds all rows on every emission.
     */
    override fun createSiteDialog(): BottomSheetDialog {
        val dialogView = layoutInflater.inflate(R.layout.dialog_sites, null)
        val dialog: BottomSheetDialog = createBottomSheetDialog(dialogView)
        dialog.findViewById<LinearLayoutCompat>(R.id.sitesContainer)?.let { layoutSwitch ->
            viewModel.getSites().observe(viewLifecycleOwner) { sites ->
                layoutSwitch.removeAllViews()
                // A null list leaves the container empty, because the old rows were already
                // removed.
                sites?.forEach { site ->
                    // Create the view that contains the text.
                    val switch = dialog.layoutInflater.inflate(R.layout.item_site, null) as LinearLayout
                    switch.findViewById<TextView>(R.id.txtSite)?.let { textView ->
                        textView.text = site.name
                        // The default site gets the selected colour and every other site gets the
                        // unselected one.
                        textView.setTextColor(textView.context.getColorCompat(if (site.isDefault) R.color.siteSelected else R.drawable.site_unselected))
                        textView.setOnClickListener { viewModel.selectSite(site) }
                    }

                    // Adjust the height of the site row.
                    val height = context!!.resources.getDimension(R.dimen.siteItemHeight).toInt()
                    val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)

                    // Add the proper switch.
                    layoutSwitch.addView(switch, params)
                }
            }
        }
        // The menu button is wired only if the dialog layout contains it.
        dialog.findViewById<TextView>(R.id.btnMenu)?.setOnClickListener { viewModel.onMenuClicked() }
        return dialog
    }

    /**
     * Aplica condicionalmente colores de texto personalizados en el diseño diagonal si la luminancia del color diagonal está por debajo de un umbral.
     *
     * Si la luminancia del color es inferior a 0,5, actualiza el color del texto de bienvenida y el texto del tiempo
     * a secondaryLight para garantizar la legibilidad. Además, atenúa el texto de bienvenida al desplazar el appBar.
     */
    private fun applyDiagonalTextColors() {
        // A diagonal colour with luminance below 0.5 counts as dark, and the welcome and weather
        // texts switch to secondaryLight on it.
        view?.findViewById<SwpDiagonalLayout>(R.id.diagonalLayout)?.let {
            if (ColorUtils.calculateLuminance(it.diagonalColor) < 0.5) {
                view?.findViewById<TextView>(R.id.txtWelcome)?.let { textView ->
                    textView.setTextColor(textView.context.getColorCompat(R.color.secondaryLight))
                }
                view?.findViewById<TextView>(R.id.txtWeather)?.let { textView ->
                    textView.setTextColor(textView.context.getColorCompat(R.color.secondaryLight))
                }
            }
        }

        // Without a welcome text the method stops here and no offset listener is added.
        val welcomeTextView = view?.findViewById<TextView>(R.id.txtWelcome) ?: return

        // A new listener is added on every call of this method.
        view?.findViewById<AppBarLayout>(R.id.appBar)?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, offset ->
            updateWelcomeAlpha(welcomeTextView, appBar, offset)
        })
    }

    private fun updateWelcomeAlpha(
        welcomeTextView: TextView,
        appBar: AppBarLayout,
        offset: Int
    ) {
        // Same fade as the logo: offset -60 gives alpha 0.4, and the text is hidden once alpha is
        // 0.05 or less.
        val alpha = (100 - offset.absoluteValue) / 100f
        welcomeTextView.alpha = alpha

        welcomeTextView.revealShow(alpha > 0.05f)
    }

    /**
     * Displays a snowfall effect on the dashboard if the current month is January or December
     * and the snowfall feature is enabled.
     *
     * This method:
     * - Checks if the current date falls within winter months (January = 1, December = 12)
     * - Verifies if the snowfall feature is enabled
     * - Starts and displays the snowfall animation view if both conditions are met
     */
    private fun showSnowfallIfWinter() {
        // Joda months run from 1 to 12, so only January and December pass, and only when the
        // snowfall flag is on.
        val month = DateTime.now().monthOfYear
        val isWinter = listOf(1, 12).contains(month)

        if (isWinter && FeatureFlags.isSnowfallEnabled()) {
            view?.findViewById<SnowfallView>(R.id.snowfallView)?.apply {
                start()
                show()
            }
        }
    }

    /**
     * Starts observing the view model: weather, user, progress, sites and the recreation event.
     */
    private fun observeViewModel() {
        // The text reads "<forecast text>, <degrees>°C", or °F with a converted value only when
        // the app language equals Locale.US exactly; a null forecast clears the text.
        viewModel.weather.observe(viewLifecycleOwner) { weather ->
            view?.findViewById<TextView>(R.id.txtWeather)?.let {
                it.text = weather?.let { forecast ->
                    val isFahrenheit = App.instance.language == Locale.US
                    val degrees = if (isFahrenheit) forecast.temperature.toFahrenheit() else forecast.temperature
                    val degreesFormat = if (isFahrenheit) "°F" else "°C"
                    forecast.text + ", " + "$degrees$degreesFormat"
                }
            }
        }
        // Observed with an empty body, which still keeps this LiveData active while the view is
        // started.
        viewModel.getUser().observe(viewLifecycleOwner) { }
        // Null states are ignored, so the spinner keeps its last value.
        viewModel.getMediatorState().observe(viewLifecycleOwner) {
            if (it == null) return@observe
            view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = it
        }
        // One site: show its image and hide the header. Several sites: use the default site for
        // the image and header. No default site or a null list: hide the header and leave the
        // image as it was.
        viewModel.getSites().observe(viewLifecycleOwner) { sites ->
            if (sites != null && sites.size == 1) {
                updateSiteImage(sites.first())
                view?.findViewById<FrameLayout>(R.id.siteHeader)?.hide()
                return@observe
            }

            val selectedSite = sites?.find { it.isDefault }
            if (selectedSite != null) {
                updateSiteImage(selectedSite)
                applySiteHeader(selectedSite)
                return@observe
            }
            view?.findViewById<FrameLayout>(R.id.siteHeader)?.hide()
        }
        // Each event recreates the host activity, which rebuilds this fragment's view.
        viewModel.recreateEvent.observe(viewLifecycleOwner) { requireActivity().recreate() }
        // Every event builds and shows a new site dialog.
        viewModel.siteDialogEvent.observe(viewLifecycleOwner) { createSiteDialog().show() }
    }

    /**
     * This is the update site image view depending on which site is selected.
     */
    private fun updateSiteImage(site: Site) {
        view?.findViewById<ImageView>(R.id.imgSite)?.let {
            // The image path uses the site id, so each site maps to its own jpg asset, and
            // site_placeholder is shown until it loads.
            val image = Image(uri = FeatureFlags.assetUrl("sites/${site.id}.jpg"))
            it.loadImage(image, placeholder = R.drawable.placeholder_site to null)
        }
    }

    /**
     * The dimensions are read on first use, which needs an attached context; they are first used
     * in the app bar offset callback.
     */
    private val maxTitleMarginLazy = lazy { context!!.resources.getDimension(R.dimen.titleMargin) }
    private val maxTitleMarginPx by maxTitleMarginLazy
    private val maxTextSizeLazy = lazy { context!!.resources.getDimension(R.dimen.titleMaxTextSize) }
    private val maxTextSizePx by maxTextSizeLazy
    private val minTextSizeLazy = lazy { context!!.resources.getDimension(R.dimen.titleMinTextSize) }
    private val minTextSizePx by minTextSizeLazy
    /**
     * Before layout the site name measures 0, so the cap is the full display width.
     */
    private fun calculateTitleMaxWidth(): Int {
        val screenWidth = ImageLoader.getDisplayWidth(requireContext())
        val siteNameWidth = view?.findViewById<TextView>(R.id.txtSiteName)?.measuredWidth ?: 0
        return screenWidth - siteNameWidth
    }

    /**
     * Adapts the header, the access card pager and the content margins to the access card position.
     */
    private fun applyAccessCardPosition(accessCardPosition: AccessCardPosition) {
        // Only ABOVE_DASHBOARD sets up the access card pager and its observers; the margin and
        // header changes below run for both positions.
        val isAboveDashboard = accessCardPosition == AccessCardPosition.ABOVE_DASHBOARD
        if (isAboveDashboard)
            view?.findViewById<ViewPager2>(R.id.accessCardPager)?.let { pager ->
                viewModel.getAccessState().distinctUntilChanged().observe(viewLifecycleOwner) { cards ->
                    val adapter: CardListAdapter = AccessCardAdapter(CardSection.ACCESS, object : AccessCardListener() {
                        override fun onCardClick() {
                            viewModel.navigateToSettings()
                        }

                        override fun onBadgeClick(badgeId: String, cardFormat: CardFormatNewJson, extras: FragmentNavigator.Extras?) {
                            viewModel.openBadgeDetails(badgeId, cardFormat, extras)
                        }

                        override fun onRefreshClick() {
                            viewModel.onRefreshClicked()
                        }

                        override fun onLinkClick(id: String?, extras: FragmentNavigator.Extras?) {
                            viewModel.openBadge(id, extras)
                        }

                        // Tapping a card that is not current scrolls to it, and tapping the
                        // current card runs its callback.
                        override fun onPageClick(position: Int, callback: () -> Unit) {
                            if (pager.currentItem != position) {
                                pager.currentItem = position
                            } else {
                                callback()
                            }
                        }

                        override fun onBadgeExpand(badgeId: String, cardFormat: CardFormatNewJson, extras: FragmentNavigator.Extras?) {
                            viewModel.openCardFormat(badgeId, cardFormat, extras)
                        }
                    })
                    adapter.setItems(cards)
                    pager.adapter = adapter
                    // The carousel transformer is added only for more than one card, and nothing
                    // here removes it when the count drops.
                    if (cards != null && cards.size > 1) {
                        CarouselPageTransformer.applyTo(pager)
                    }
                }
                viewModel.getSingleBadgeMessage().observe(viewLifecycleOwner) { accessCardType ->
                    val items = (view?.findViewById<ViewPager2>(R.id.accessCardPager)?.adapter as? AccessCardAdapter)?.items
                    view?.findViewById<ViewPager2>(R.id.accessCardPager)?.let {
                        // Moves to the first card that is an instance of the emitted class. If no
                        // card matches, indexOfFirst gives -1; 0 is used only when the adapter or
                        // its items are missing.
                        it.currentItem = items?.indexOfFirst { item -> (accessCardType as? KClass<*>)?.isInstance(item) == true } ?: 0
                    }
                }
                viewModel.accessCardError.observe(viewLifecycleOwner) {
                    // The error dialog has a single accept button that dismisses it.
                    launchOnMain {
                        requireActivity().createInfoDialog(
                            getString(R.string.accessCardErrorTitle),
                            getString(R.string.accessCardErrorMessage),
                            true,
                            positive = Triple(getString(R.string.accept), R.drawable.ic_dialog_accept, { dialog -> dialog?.dismiss() })
                        ).show()
                    }
                }
            }

        view?.findViewById<FrameLayout>(R.id.contentContainer)?.applyCardMargins(isAboveDashboard)
        view?.findViewById<MaterialCardView>(R.id.contentCard)?.applyCardMargins(isAboveDashboard)
        view?.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)?.let {
            // The expanded title sits at accessCardOffset above the bottom when the card is above
            // the dashboard, and at the normal margin otherwise.
            it.expandedTitleMarginBottom = context!!.resources.getDimension(
                if (isAboveDashboard) R.dimen.accessCardOffset else R.dimen.expandedTitleMarginBottom
            ).toInt()
        }
        view?.findViewById<ImageView>(R.id.imgHeader)?.let {
            val params = it.layoutParams as CollapsingToolbarLayout.LayoutParams
            params.bottomMargin = context!!.resources.getDimension(
                if (isAboveDashboard) R.dimen.accessCardOffset else R.dimen.headerImageMarginBottom
            ).toInt()
            // Unlike the other margins, the parallax factor is the same 0.55 for both positions.
            params.setParallaxMultiplier(0.55f)
            it.layoutParams = params
        }
    }

    private fun applySiteHeader(defaultSite: Site) {
        // Reads the current position once; a later change does not resize the header until sites
        // emit again.
        val showAccessCardAbove = viewModel.accessCardPosition.value == AccessCardPosition.ABOVE_DASHBOARD
        view?.findViewById<FrameLayout>(R.id.siteHeader)?.let { header ->
            header.show()
            val params = header.layoutParams as CollapsingToolbarLayout.LayoutParams
            val height = if (showAccessCardAbove) R.dimen.siteHeaderHeightLarge else R.dimen.siteHeaderHeight
            params.height = context!!.resources.getDimension(height).toInt()
            // A larger header with the card above uses 0.63 parallax, and the normal header uses
            // 0.31.
            params.setParallaxMultiplier(if (showAccessCardAbove) 0.63f else 0.31f)
            header.layoutParams = params
            view?.findViewById<TextView>(R.id.txtSiteName)?.let { siteName ->
                siteName.text = defaultSite.name
                siteName.setOnClickListener { viewModel.onSiteNameClicked() }
            }
        }
        // This sets the same bottom margin that applyAccessCardPosition sets, so whichever of the
        // two runs last wins.
        view?.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)?.let {
            val margin = if (showAccessCardAbove) R.dimen.siteHeaderHeightLarge else R.dimen.siteHeaderHeight
            it.expandedTitleMarginBottom = context!!.resources.getDimension(margin).toInt()
        }
    }

    /**
     * Called on contentContainer and on contentCard, and looks up both ids from that receiver;
     * View.findViewById also matches the receiver itself.
     */
    private fun View.applyCardMargins(isCardEnabled: Boolean) {
        // Sets the overlay top of the scrolling behavior of the given child, if it has one.
        fun View.setScrollingMargin(viewId: Int, margin: Int) {
            // The margin is silently skipped when the view is missing, lacks CoordinatorLayout
            // params, or its behavior is not a ScrollingViewBehavior.
            val view: View = findViewById(viewId) ?: return
            val behavior = ((view.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
                ?: return) as? AppBarLayout.ScrollingViewBehavior ?: return
            behavior.setOverlayTop(margin)
        }

        val normalMargin = resources.getDimensionPixelSize(R.dimen.overlayTop)
        val cardMargin = resources.getDimensionPixelSize(R.dimen.overlayTopCard)

        setScrollingMargin(R.id.contentContainer, normalMargin)
        // contentContainer always gets the normal overlay, and contentCard gets the card overlay
        // only when the card is enabled.
        setScrollingMargin(R.id.contentCard, if (isCardEnabled) cardMargin else normalMargin)
    }

    /**
     * Make the swipe refresh layout work as pull-and-refresh.
     */
    private fun setupSwipeRefresh() {
        // Pulling asks for a forced refresh; the spinner is then driven by the mediator state
        // observer.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.setOnRefresh { viewModel.refreshDashboard(true) }
    }

    /**
     * Shows the logo image with a top margin.
     */
    private fun loadLogoWithMargin() = view?.findViewById<ImageView>(R.id.imgLogo)?.let { imageView ->
        imageView.show()
        // The cast throws if the logo's parent is not a CoordinatorLayout.
        val layoutParams = imageView.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.topMargin = context!!.resources.getDimension(R.dimen.logoMarginTop).toInt()
        imageView.layoutParams = layoutParams
        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this)
            .load(R.drawable.logo)
            .into(imageView)
    }

    /**
     * Shows the animated logo image.
     */
    private fun loadLogo() = view?.findViewById<ImageView>(R.id.imgLogo)?.let {
        it.show()
        Glide.with(this)
            .asGif()
            .load(R.raw.logo_animation)
            .into(it)
    }

    /**
     * Cancels the reservation passed in the arguments and opens the menu when a deep link asks for it.
     */
    private fun handleArguments() {
        // The direct argument is checked first, then the bundle pulled from deep link extras.
        // Missing keys read as 0, and takeIf turns any non-positive id into null, which ends as
        // 0L.
        val reservationId = arguments?.getLong(CANCEL_RESERVATION_ID)?.takeIf { it > 0 }
            ?: arguments?.let { DeepLinkArguments.extract(it) }?.getLong(CANCEL_RESERVATION_ID)?.takeIf { it > 0 }
            ?: 0L
        if (reservationId > 0) {
            // The error dialog is shown only when the view model reports that the cancel failed.
            viewModel.deleteReservation(reservationId) { cancelled ->
                if (!cancelled) {
                    launchOnMain {
                        requireActivity().createInfoDialog(
                            getString(R.string.cancelReservationErrorTitle),
                            getString(R.string.cancelReservationErrorMessage),
                            true,
                            positive = Triple(getString(R.string.accept), R.drawable.ic_dialog_accept, { dialog -> dialog?.dismiss() })
                        ).show()
                    }
                }
            }
            // The key is removed from the direct arguments so a later onViewCreated with the same
            // bundle does not cancel again.
            arguments?.remove(CANCEL_RESERVATION_ID)
        }

        // The menu flag is read only from the deep link bundle; an absent flag is false.
        val openMenu = arguments?.let { DeepLinkArguments.extract(it) }?.getBoolean(OPEN_MENU)
        if (openMenu == true) {
            // After two seconds the default analytics event is logged, and the Navigation deep
            // link intent entry is removed from the arguments.
            requireView().postDelayed({ AnalyticsHolder.INSTANCE.logDefault() }, secondsToMillis(2))
            arguments?.remove("android-support-nav:controller:deepLinkIntent")
        }
    }

    /**
     * Bundle keys shared by the direct arguments and the deep link bundle.
     */
    private companion object {
        const val CANCEL_RESERVATION_ID = "cancelReservationId"
        const val OPEN_MENU = "openMenu"
    }
}

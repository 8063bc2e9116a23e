/*
 * Wires the activity's floating menu button, its bottom sheet and the bottom navigation bar. The
 * left icon toggles the sheet, and a sheet callback turns each state change and slide offset into
 * icon animations, list visibility, a diagonal layout height, the button's bottom margin and a
 * blur radius. A feature flag for the new layout is read in several places and, when on, skips the
 * icon drawable swaps, the item decoration reset and the spacer. updateFabVisibility shows or
 * hides the buttons per screen, and bindBottomNavigation keeps the sign-in item's title and click
 * handling in step with each emitted app state.
 */
package app.navigation.menu

import app.analytics.events2.ContentScreenEvent
import app.analytics.events2.DashboardEvent
import app.analytics.events2.NavigationEvent
import analytics.trackEvent
import app.model.ScreenTab
import app.navigation.ActivityNavigator
import app.ui.menu.MenuAdapter
import app.ui.menu.MenuItem2
import app.ui.animation.resetItemDecoration
import app.ui.animation.revealHide
import app.ui.animation.revealShow
import app.ui.databinding.AppActivityBinding
import views.ProgressUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.R
import com.mitanix.baseapp.domain.entity.AppState
import com.mitanix.baseapp.domain.entity.User
import com.mitanix.baseapp.ui.view.view.SwpDiagonalMenuLayout
import app.config.FeatureFlags

/**
 * Binds FAB menu bottom sheet behavior and menu item list.
 * Controls open/close animations of FAB menu, diagonal menu layout height and blur effects.
 */
fun AppCompatActivity.setupFabMenu(
    binding: AppActivityBinding,
    menuItemItemList: LiveData<List<MenuItem2>>,
    bottomSheetBehavior: BottomSheetBehavior<*>,
    activityNavigator: ActivityNavigator
) {
    // Read once here and captured by the sheet callback; the list observer below reads the flag
    // again on each emission instead.
    val isNewLayout = FeatureFlags.isNewLayoutEnabled()

    binding.iconLeft.setOnClickListener { toggleSheet(bottomSheetBehavior, it) }
    val swipeItemHeight = resources.getDimension(R.dimen.swipe_item_height).toInt()
    val fabMarginSpace = resources.getDimension(
        if (isNewLayout) R.dimen.fab_menu_diagonal_margin_space
        else R.dimen.fab_menu_margin_space
    ).toInt()

    // Starts at one margin space, the same value onSlide produces when the sheet is fully hidden.
    binding.iconLeft.updateLayoutParams<CoordinatorLayout.LayoutParams> { bottomMargin = fabMarginSpace }

    bottomSheetBehavior.addBottomSheetCallback(
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        if (!isNewLayout) {
                            binding.iconLeft.animate().scaleX(1.1f).scaleY(1.1f)
                            val drawableX = AnimatedVectorDrawableCompat.create(this@setupFabMenu, R.drawable.avd_cross)
                            drawableX?.start()
                            binding.iconLeft.setImageDrawable(drawableX)
                        }
                        with(binding.recyclerList) {
                            // Only an invisible list replays its layout animation, so a repeated
                            // EXPANDED state does not restart it.
                            if (visibility == View.INVISIBLE) {
                                ProgressUtils.setVisible(this)
                                startLayoutAnimation()
                            }
                        }
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        if (!isNewLayout) {
                            binding.iconLeft.animate().scaleX(1.0f).scaleY(1.0f)
                            val drawableMenu = AnimatedVectorDrawableCompat.create(this@setupFabMenu, R.drawable.avd_menu)
                            drawableMenu?.start()
                            binding.iconLeft.setImageDrawable(drawableMenu)
                        }
                        ProgressUtils.setInvisible(binding.recyclerList)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Positive offsets are clamped to 0
                val offset = if (slideOffset < 0) slideOffset else 0f
                // The offset runs from -1 when hidden to 0 when collapsed, so after clamping the
                // factor 1 + offset lies in 0..1; for example, -0.5 gives half the diagonal
                // height, a 22.5 degree rotation and a close-icon alpha of 0.25. If
                // bottomSheetLayout is not found, the height update does nothing.
                findViewById<SwpDiagonalMenuLayout>(R.id.bottomSheetLayout)?.setDiagonalHeight(swipeItemHeight * (1 + offset))
                binding.iconRight.rotation = 45 * (1 + offset)
                binding.iconClose.alpha = (1 + offset) / 2

                // Grows from one margin space when hidden to two when collapsed or higher; with a
                // space of 40 px and an offset of -0.5 this gives 40 + 0.5 * 40 = 60.
                val margin = ((fabMarginSpace.toFloat()) + ((1 + offset) * fabMarginSpace)).toInt()
                binding.iconLeft.updateLayoutParams<CoordinatorLayout.LayoutParams> { bottomMargin = margin }

                val blurHeight =
                    resources.getDimension(R.dimen.cd_blur_max_height) * (1 + offset)
                // The factor is zero when hidden, and this check sets the radius to 0 for any
                // height that is not positive.
                binding.blurTop.setBlurRadius(if (blurHeight > 0) blurHeight else 0f)
            }
        }
    )

    // Sets the starting state after the callback has been registered above.
    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    menuItemItemList.observe(this) { items ->
        if (!FeatureFlags.isNewLayoutEnabled()) {
            binding.recyclerList.resetItemDecoration(R.dimen.fab_menu_margin_space)
        }
        // Each emission builds a fresh adapter; tapping an item hides the sheet through the passed
        // lambda.
        binding.recyclerList.adapter = MenuAdapter(this, activityNavigator) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        }.apply { submitList(items) }
    }
}

private fun toggleSheet(
    bottomSheetBehavior: BottomSheetBehavior<*>,
    view: View
) {
    // Only a HIDDEN sheet is expanded; every other state, including collapsed, dragging or
    // settling, sends it to HIDDEN.
    bottomSheetBehavior.setState(if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN)
}

/**
 * Refreshes FAB visibility based on screen type and FAB menu feature flag.
 */
fun updateFabVisibility(binding: AppActivityBinding, firebaseAnalytics: FirebaseAnalytics, isHomeScreen: Boolean) {
    val isNewLayout = FeatureFlags.isNewLayoutEnabled()
    // With the menu flag off, both buttons are removed and the spacer is left as it is.
    if (!FeatureFlags.isFabMenuEnabled()) {
        ProgressUtils.setGone(binding.iconLeft)
        ProgressUtils.setGone(binding.iconRight)
    } else {
        // The left icon's visibility stands in for both buttons; a home screen with visible
        // buttons, or another screen with hidden ones, changes nothing.
        if (!isHomeScreen && binding.iconLeft.visibility == View.VISIBLE) {
            try {
                revealHide(binding.iconLeft)
                revealHide(binding.iconRight)
            } catch (e: Exception) {
            }
            ProgressUtils.setGone(binding.spacer)
            return
        }
        if (isHomeScreen && binding.iconLeft.visibility != View.VISIBLE) {
            try {
                revealShow(binding.iconLeft)
                revealShow(binding.iconRight)
                // Sent only when both reveal calls above return without throwing.
                firebaseAnalytics.trackEvent(
                    NavigationEvent.MenuTap,
                    null,
                    DashboardEvent.Dashboard,
                    ContentScreenEvent.ContentScreen,
                    DashboardEvent.Navigation,
                    ScreenTab.HomeScreen.INSTANCE,
                )
            } catch (e: Exception) {
                // Fall back to showing the views without animation
                ProgressUtils.setVisible(binding.iconLeft)
                ProgressUtils.setVisible(binding.iconRight)
            }
            // The spacer is shown only for the old layout, while leaving the home screen always
            // removes it.
            if (isNewLayout.not()) {
                ProgressUtils.setVisible(binding.spacer)
            }
        }
    }
}

/**
 * Binds bottom navigation with NavController, menu controller and sign-in logic.
 */
fun AppCompatActivity.bindBottomNavigation(
    bottomNavigationView: BottomNavigationView,
    swpNavController: NavController,
    appStateLiveData: MutableLiveData<AppState>,
    signedInUser: MutableLiveData<User>,
    navigateToSignInCallback: () -> Unit
) {
    // Lets the NavController handle item selection and highlight the item of the current
    // destination.
    NavigationUI.setupWithNavController(bottomNavigationView, swpNavController)
    val menuController = BottomMenuController(bottomNavigationView)
    // Each emitted user is passed to the controller to update the menu.
    signedInUser.observe(this) { menuController.updateMenu(it) }

    appStateLiveData.observe(this) { state ->
        val signInMenu = bottomNavigationView.menu.findItem(R.id.nav_sign_in)
        // A menu without the sign-in item skips both the title and the listener update.
        if (signInMenu != null) {
            signInMenu.title = this.getString(
                when (state.authState.isAuthenticated()) {
                    true -> R.string.common_action_log_out
                    false -> R.string.common_action_log_in
                }
            )
            // The listener is replaced on each emission and captures that emission's state. When
            // signed out, it calls the callback and returns true to consume the click; when signed
            // in, it returns false, leaving the click to the normal bottom-navigation handling.
            signInMenu.setOnMenuItemClickListener {
                if (state.authState.isAuthenticated().not()) {
                    navigateToSignInCallback()
                    true
                } else {
                    false
                }
            }
        }
    }
}

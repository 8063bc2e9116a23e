/*
 * Hosts the profile dashboard: a ViewPager2 with a single profile tab, a header bound to the
 * signed-in user, and the app-bar settings AppBarListener asks for. Koin builds the view model
 * from the fragment arguments, and page changes reach it through pageChangeCallback. In
 * onViewCreated the fragment reports its new view, sets up tabs, shows or hides the shimmer layout
 * by a feature flag, and swaps to the constraint layout when home is available. It then observes
 * the signed-in user to bind or hide the header. Navigation is set up in onStart, and
 * onDestroyView detaches the adapter from the pager so the same adapter can be attached to a later
 * view.
 */
package com.mitanix.feature_dashboard.ui.view

import resources.DashboardBindingIds
import com.mitanix.swp.R.string as LayoutIds
import com.mitanix.swp.R.id as ViewIds
import analytics.ScreenName
import analytics.logEvent
import extensions.hide
import extensions.setVisible
import extensions.show
import app.databinding2.ProfileMainboardBinding
import app.dashboard2.WidgetContent
import app.dashboard2.WidgetItem
import app.model.ScreenTab
import cybero.adapter.DashboardPagerAdapter
import cybero.adapter.NavigationActions
import app.ui.layout.LayoutStyle
import widget.WidgetType
import app.analytics.events2.ContentScreenEvent
import app.analytics5.ActionEvent
import app.analytics5.Section
import app.ui.holder.ProfileViewHolder
import app.tabs.AppBarListener
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.FragmentNavigator
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.mitanix.baseapp.domain.entity.User
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.feature_dashboard.ui.viewmodel.ProfileMainboardViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProfileMainboardFragment :
    BaseFragment<ProfileMainboardBinding>(DashboardBindingIds.PROFILE_MAINBOARD),
    AppBarListener {

    override val screenName: ScreenName = ScreenTab.ProfileScreen.INSTANCE

    override val viewModel: ProfileMainboardViewModel by viewModel {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }

    /**
     * Only one tab, PROFILE; built once per fragment instance, so it outlives each view it is
     * shown in.
     */
    override val adapter: DashboardPagerAdapter by lazy {
        DashboardPagerAdapter(
            this, listOf(ScreenTab.PROFILE), true
        )
    }

    override val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only the view model learns the new index; the selectedTab field here is left
                // unchanged.
                viewModel.setSelectedTab(position)
            }
        }

    override var isBusy: Boolean = false

    /**
     * Private and not assigned anywhere in this class, so defaultTab reports 0.
     */
    private var selectedTab: Int = 0
    /**
     * This screen reports itself inactive, supplies no TabLayout and does not ask to keep tabs.
     */
    override val isFragmentActive: Boolean
        get() = false

    override val defaultTab: Int
        get() = selectedTab

    override val titleRes: Int? = LayoutIds.tab_profile

    override val tab: TabLayout?
        get() = null

    override val keepTabs: Boolean
        get() = false

    /**
     * Looked up on each access, so it is null before the view exists and once it is gone;
     * onDestroyView reads it before calling super, while the view is still attached.
     */
    override val pager: ViewPager2?
        get() = view?.findViewById(ViewIds.viewPager)

    override fun onStart() {
        super.onStart()
        setupNavigation()
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment: the old pager lets it go, so the pager made
        // again when the user comes back can take it.
        pager?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentViewChanged(view)
        setupTabs(savedInstanceState)
        // The shimmer placeholder is visible only when the view model's feature flag is on.
        view.findViewById<View>(ViewIds.simmerLayout).setVisible(viewModel.isFeatureEnabled())
        // When home is available the frame layout gives way to the constraint layout and the card
        // loses its rounded corners.
        if (viewModel.isHomeAvailable) {
            binding.frameLayout.hide()
            binding.constraintLayout.show()
            binding.cardView.radius = 0f
        }
        // Tied to the view lifecycle, so updates stop with the view; a null user hides the header
        // instead of binding it.
        viewModel.getSignedInUser().observe(viewLifecycleOwner) { user ->
            if (user != null) {
                bindProfileSection(user)
            } else {
                binding.headerView.hide()
            }
        }
    }

    /**
     * A new ProfileViewHolder wraps the header each time a user arrives. A tap logs a
     * ContentScreen event with the CallTap action in the Profile section, then opens the target
     * screen with the shared-element extras it received.
     */
    private fun bindProfileSection(signInUser: User) {
        ProfileViewHolder(
            binding.headerView,
            object : NavigationActions() {
                override fun onExtrasReceived(extras: FragmentNavigator.Extras) {
                    analytics.logEvent(
                        ContentScreenEvent.ContentScreen,
                        screenName,
                        bundleOf(
                            "action" to ActionEvent.CallTap.name,
                            "context" to Section.Profile.name
                        )
                    )
                    viewModel.getDashboardNavigator().openScreen24(extras)
                }
            }
        ).bind(WidgetItem(widgetType = WidgetType.PROFILE, layout = LayoutStyle.HORIZONTAL, Int.MAX_VALUE), listOf(
            WidgetContent.ProfileItem(
                signInUser
            )
        ), { _ -> })
    }
}

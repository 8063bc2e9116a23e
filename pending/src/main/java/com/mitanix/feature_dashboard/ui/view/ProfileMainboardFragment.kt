package com.mitanix.feature_dashboard.ui.view

import Ob.DashboardBindingIds
import Ob.LayoutIds
import Ob.ViewIds
import K8.ScreenName
import K8.logEvent
import I8.hide
import I8.setVisible
import I8.show
import Ub.ProfileMainboardBinding
import Vb.WidgetContent
import Vb.WidgetItem
import W8.ScreenTab
import Xb.DashboardPagerAdapter
import Xb.NavigationActions
import Rb.LayoutStyle
import O8.WidgetType
import Pb.ContentScreenEvent
import c9.prepareFragment
import app.analytics5.ActionEvent
import app.analytics5.Section
import app.ui.holder.ProfileViewHolder
import app.tabs.AppBarListener
import app.tabs.TabbedPagerHost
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
    TabbedPagerHost,
    AppBarListener {

    override val screenName: ScreenName = ScreenTab.ProfileScreen

    override val viewModel: ProfileMainboardViewModel by viewModel {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }

    override val adapter: DashboardPagerAdapter by lazy {
        DashboardPagerAdapter(
            this, listOf(ScreenTab.PROFILE), withBack = true
        )
    }

    override val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            // Each page change is forwarded to the view model after the base callback runs.
            override fun c(position: Int) {
                super.c(position)
                viewModel.onPageChanged(position)
            }
        }

    override var isBusy: Boolean = false

    private var selectedTab: Int = 0
    override val isFragmentActive: Boolean
        get() = false

    override val defaultTab: Int
        get() = selectedTab

    /**
     * Unlike the other tab members this is assigned once at construction rather than read through
     * a getter.
     */
    override val titleRes: Int? = LayoutIds.DEFAULT_TAB

    override val tab: TabLayout?
        get() = null

    override val keepTabs: Boolean
        get() = false

    /**
     * Looked up on each access, so it is null whenever the fragment has no view.
     */
    override val pager: ViewPager2?
        get() = view?.findViewById(ViewIds.vpContent)

    override fun onStart() {
        super.onStart()
        setupNavigation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentViewChanged(view)
        setupTabs(savedInstanceState)
        prepareFragment(this)
        // The shimmer layout is shown only while the view model reports the feature as enabled.
        view.findViewById<View>(ViewIds.simmerLayout).setVisible(viewModel.isFeatureEnabled)
        // When home is available, the rounded frame is swapped for the dialog frame and the card
        // loses its corner radius.
        if (viewModel.isHomeAvailable) {
            binding.roundedCornerFrameLayout.hide()
            binding.dialogFrameLayout.show()
            binding.cardView.radius = 0f
        }
        // Observed with the view lifecycle owner so updates stop when the view is destroyed; a
        // null user hides the profile section instead of binding it.
        viewModel.signedInUser.observe(viewLifecycleOwner) { user ->
            if (user != null) {
                bindProfileSection(user)
            } else {
                binding.layoutMyProfile.hide()
            }
        }
    }

    private fun bindProfileSection(signInUser: User) {
        ProfileViewHolder(
            binding.layoutMyProfile,
            object : NavigationActions {
                override fun onExtrasReceived(extras: FragmentNavigator.Extras) {
                    // The profile tap is logged under this screen's name before navigation, tagged
                    // with the call-tap action and the profile section.
                    analytics.logEvent(
                        event = ContentScreenEvent.ContentScreen,
                        scrName = screenName,
                        bundleOf(
                            "action" to ActionEvent.CallTapEvent.name,
                            "context" to Section.ProfileSection.name
                        )
                    )
                    // Navigation extras are passed on to the dashboard navigator only after the
                    // event has been logged.
                    viewModel.dashboardNavigator.onExtrasReceived(extras)
                }
            }
        ).bind(WidgetItem(type = WidgetType.PROFILE, style = LayoutStyle.HORIZONTAL, Int.MAX_VALUE), listOf(
            WidgetContent.ProfileItem(
                signInUser
            )
        ), { _ -> })
    }
}

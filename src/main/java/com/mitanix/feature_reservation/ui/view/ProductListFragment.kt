/*
 * Shows the reservation product list as a list screen, with a skeleton loader, an offline screen
 * and analytics logging. Row clicks are wrapped as click events and sent to the view model. The
 * overridden members give the base list screen its adapter, loader, busy flag and per-row widget
 * info, and rows are looked up in the view model's list repository. Each loading-state change logs
 * one screen-view event whose screen class depends on the user's auth status.
 */
package com.mitanix.feature_reservation.ui.view

import analytics.ScreenViewName
import analytics.logEvent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.adapter.ForumItemAdapter
import app.model.UserStatus
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.baseapp.ui.view.fragment.ListScreen
import com.mitanix.baseapp.ui.view.view.OfflineScreenView
import com.mitanix.feature_reservation.ui.viewmodel.ProductListViewModel
import databinding.ProductListBindingBase
import app.dialog.FeatureType
import app.dialog.ItemClickEvent
import com.mitanix.baseapp.domain.entity.AppState
import com.ethanhua.skeleton.SkeletonScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import resources.ReservationBR
import resources.StringIds
import screen.ScreenName
import widget.WidgetType
import com.mitanix.baseapp.ui.view.fragment.viewScoped

class ProductListFragment : BaseFragment<ProductListBindingBase>(
    ReservationBR.fragmentProductList
), ListScreen {
    // The fragment arguments are handed to the view model as Koin parameters
    override val viewModel: ProductListViewModel by viewModel {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }
    override val screenName: ScreenName.ProductList = ScreenName.ProductList
    override val hostView: View? get() = requireView()
    /**
     * The skeleton loader is built on first access by showSkeleton, through the viewScoped
     * delegate.
     */
    override val loader: SkeletonScreen? by viewScoped { showSkeleton() }

    /**
     * The adapter is created lazily, once per fragment instance, and each clicked item is wrapped
     * in an ItemClickEvent for the view model.
     */
    override val adapter: ForumItemAdapter by lazy {
        ForumItemAdapter { item ->
            viewModel.onProductClicked(ItemClickEvent(item!!))
        }
    }

    /**
     * This flag changes only through setLoadingEnabled, which stores the given value as is.
     */
    override var isBusy: Boolean = false

    override fun setLoadingEnabled(enabled: Boolean) {
        isBusy = enabled
    }

    override fun onResume() {
        super.onResume()
        // The diagonal layout is requested on every resume, not only when the view is first
        // created.
        requestDiagonalLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets up the list screen with the product list string, then the offline screen for the
        // reservation feature, whose retry action calls onAddProductClicked on the view model.
        initListScreen(StringIds.productList)
        initOfflineScreen(
            viewLifecycleOwner,
            OfflineScreenView.OfflineScreenType.ALL_TYPE_OF_SCREENS,
            FeatureType.RESERVATION,
            onRetry = {
                viewModel.onAddProductClicked()
            }
        )

        observeStateForAnalytics()
    }

    private fun observeStateForAnalytics() {
        // Observing with the view lifecycle owner ties logging to the view; every emitted state
        // logs one event whose SCREEN_CLASS is the name of the screen picked from the auth status.
        viewModel.loadingState.observe(viewLifecycleOwner) { state ->
            analytics.logEvent(
                ScreenViewName.instance,
                ScreenName.ProductList,
                bundleOf(
                    FirebaseAnalytics.Param.SCREEN_CLASS to when((state as AppState).authState) {
                        // For example, an ANONYMOUS user logs Default, a
                        // MANUAL_VERIFICATION_WAITING user logs Verification and a VERIFIED user
                        // logs ProductList; with no else branch, a new status has to be mapped
                        // here before this compiles.
                        UserStatus.DEFAULT, UserStatus.ANONYMOUS -> ScreenName.Default
                        UserStatus.NOT_VERIFIED, UserStatus.MANUAL_VERIFICATION_REQUIRED -> ScreenName.Verification
                        UserStatus.MANUAL_VERIFICATION_WAITING -> ScreenName.Verification
                        UserStatus.SIGNED_IN, UserStatus.VERIFIED -> ScreenName.ProductList
                    }.name
                )
            )
        }
    }

    /**
     * Pairs the reservation-products widget type with the id of the item at that position, or
     * returns null when the list has no value yet or the position is outside it.
     */
    override fun getItemInfo(itemPosition: Int): Pair<WidgetType, Long>? {
        return viewModel.listRepository.liveData.value?.getOrNull(itemPosition)?.let {
            WidgetType.RESERVATION_PRODUCTS to it.id
        }
    }

}

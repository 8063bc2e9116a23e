/*
 * Shows a paged list of canteens. Each item click goes through ItemClickListener to the view
 * model's onCanteenSelected. The CanteenListViewModel is resolved from Koin on first access, using
 * this fragment as its ViewModelStoreOwner and the fragment's arguments as parameters. Once the
 * view exists, the list repository's loadingState is copied into the view model's progressData.
 * The ListScreen members (adapter, loader, hostView, getItemInfo) hand these pieces to the shared
 * list-screen code.
 */
package com.mitanix.feature_canteen.ui.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.Qualifier
import app.canteen.CanteenListBindingBase
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.baseapp.ui.view.fragment.ListScreen
import com.mitanix.feature_canteen.ui.viewmodel.CanteenListViewModel
import access.constants.CanteenBindingIds
import constants.CanteenIds
import app.model.NavigationItem
import com.ethanhua.skeleton.SkeletonScreen
import app.dialog.ItemClickEvent
import tracking.AnalyticsScreen
import app.model.opening.Canteen
import photolist.PhotoListAdapter
import tracking.NotificationConfigRepository
import widget.WidgetType
import com.mitanix.baseapp.ui.view.fragment.viewScoped

class CanteenListFragment : BaseFragment<CanteenListBindingBase>(CanteenBindingIds.canteenList),
    ListScreen {

    /**
     * Written only by setLoadingEnabled and read back through isBusy; it starts as false.
     */
    private var visibilityFlag = false
    private val screenState = AnalyticsScreen.Canteen
    /**
     * requireView throws when there is no view, before onCreateView or after the view is
     * destroyed, so hostView is only usable while the view exists.
     */
    private val cachedRootView: View get() = requireView()
    /**
     * The skeleton screen from showSkeleton, held through viewScoped, is what loader returns.
     */
    private val parentScope by viewScoped { showSkeleton() }
    /**
     * Each click builds a new ItemClickListener and passes it the item wrapped in ItemClickEvent,
     * so every click ends in viewModel.onCanteenSelected.
     */
    private val listAdapter: PhotoListAdapter by lazy { PhotoListAdapter { ItemClickListener(this)(ItemClickEvent(it)) } }
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access must happen on a single
     * thread. The resolved model lives in this fragment's ViewModelStore and survives
     * configuration changes.
     */
    private val listViewModel: CanteenListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelFactory(
            fragment = this,
            qualifier = null,
            ownerProvider = FragmentProvider(this),
            extrasProvider = null,
            parametersProvider = ArgumentsProvider(this)
        )()
    }
    override val viewModel: CanteenListViewModel
        get() = listViewModel
    override val isBusy: Boolean get() = visibilityFlag

    override fun onStart() {
        super.onStart()
        requestDiagonalLayout()
    }

    override val loader: SkeletonScreen get() = parentScope

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListScreen(CanteenIds.listTitle)
        // The view lifecycle owner drops the observer when the view is destroyed, not when the
        // fragment is destroyed, so a recreated view does not stack observers.
        viewLifecycleOwner.observeViewModelEvents(withProgress = true)
    }

    override fun setLoadingEnabled(enabled: Boolean) {
        this.visibilityFlag = enabled
    }

    override val screenName: AnalyticsScreen get() = screenState

    override val adapter: PhotoListAdapter get() = listAdapter

    /**
     * Returns null while the list has no value or when position is out of range. For example, if
     * position 2 holds a canteen with id 15, the result is (RESTAURANTS, 15).
     */
    override fun getItemInfo(position: Int): Pair<WidgetType, Long>? {
        val listItems = viewModel.listRepository.liveData.value as List<Canteen>?
        val targetId = listItems?.getOrNull(position)?.id

        return targetId
            ?.let { id -> WidgetType.RESTAURANTS to id }
    }


    override val hostView: View get() = cachedRootView

    private class ItemClickListener(
        private val fragment: CanteenListFragment): (NavigationItem) -> Unit {
        private fun onItemClicked(item: NavigationItem) {
            fragment.viewModel.onCanteenSelected(item)
        }

        override operator fun invoke(item: NavigationItem) = onItemClicked(item)
    }

    /**
     * Supplies the fragment's arguments Bundle as the single Koin parameter, or an empty holder
     * when the fragment has no arguments.
     */
    class ArgumentsProvider(
        private val screenKey: Fragment,
    ): () -> ParametersHolder {
        override operator fun invoke(): ParametersHolder {
            return screenKey.arguments?.let { parametersOf(it) } ?: parametersOf()
        }
    }

    /**
     * Each call resolves the view model with resolveViewModel. It uses the store from
     * ownerProvider, the extras from extrasProvider or, when that is null, the fragment's
     * defaultViewModelCreationExtras, and the fragment's Koin scope.
     */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    class ViewModelFactory(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val ownerProvider: () -> ViewModelStoreOwner,
        private val extrasProvider: (() -> CreationExtras)?,
        private val parametersProvider: () -> ParametersHolder,
    ) : () -> CanteenListViewModel {
        override operator fun invoke(): CanteenListViewModel {
            val viewModelStore = ownerProvider().viewModelStore
            val extras = extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras
            val scope = fragment.getKoinScope()

            return resolveViewModel(
                CanteenListViewModel::class,
                viewModelStore,
                null,
                extras,
                qualifier,
                scope,
                parametersProvider,
            )
        }
    }


    /**
     * Always returns the same fragment, which serves as the ViewModelStoreOwner for
     * ViewModelFactory.
     */
    class FragmentProvider(
        private val fragment: Fragment,
    ): () -> Fragment {
        override operator fun invoke(): Fragment {
            return fragment
        }
    }

    /** Shows the screen's progress while the list loads (first page or a refresh). */
    private fun androidx.lifecycle.LifecycleOwner.observeViewModelEvents(withProgress: Boolean) {
        if (!withProgress) return
        // A null loading value counts as false, so progress is never left in an unknown state.
        viewModel.listRepository.loadingState.observe(this) { loading ->
            viewModel.progressData.value = loading == true
        }
    }
}

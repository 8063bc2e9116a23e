package com.mitanix.feature_forum.ui.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.mitanix.feature_forum.ui.viewmodel.ForumListViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Provides a factory method for creating instances of [ForumListViewModel].
 *
 * This class encapsulates all dependencies required to resolve and construct the ViewModel,
 * enabling integration with Koin's dependency resolution system.
 *
 * @property fragment The parent fragment containing this argument provider
 * @property qualifier Optional Koin qualifier used to identify the ViewModel binding.
 * @property ownerProvider Provides the [ViewModelStoreOwner] responsible for ViewModel scoping.
 * @property extrasProvider Optional provider of [CreationExtras]
 *                          used during ViewModel creation.
 * @property parametersProvider Provides the [ParametersHolder] with any parameters
 *                          needed for the ViewModel construction.
 */
internal class ViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProvider: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras)?,
    private val parametersProvider: () -> ParametersHolder
) : () -> ForumListViewModel {

    /**
     * Resolves and returns an instance of [ForumListViewModel] through Koin's DI system.
     *
     * @return A fully constructed instance of [ForumListViewModel]
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ForumListViewModel {
        // The store owner is asked for only when the view model is needed, which keeps the first
        // access valid after the fragment is created.
        val viewModelStore = ownerProvider.invoke().viewModelStore
        // Without an extras provider the fragment's default extras are used, which carry its
        // arguments and saved-state owner for SavedStateHandle.
        val extras: CreationExtras = extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Uses the fragment's Koin scope, so scoped dependencies come from the fragment. An
        // existing view model in the store is returned, and parameters are then ignored.
        return resolveViewModel(
            vmClass = ForumListViewModel::class,
            viewModelStore = viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parametersProvider
        )
    }
}

/*
 * Resolves a CreateEditForumItemViewModel through Koin, for use as the initializer of a lazy. On
 * each invoke it takes the store owner from its provider, picks the creation extras and uses the
 * fragment's Koin scope. It then resolves the view model in that owner's store. The parameters
 * provider is passed along uncalled.
 */
package com.mitanix.feature_forum.ui.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.mitanix.feature_forum.ui.viewmodel.CreateEditForumItemViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ViewModelLazyFactory(
    private val fragment: Fragment,
    private val qualifier: Qualifier? = null,
    private val storeOwnerProvider: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras)? = null,
    private val parametersProvider: () -> ParametersHolder
) : () -> ViewModel {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        val storeOwner = storeOwnerProvider()
        // When no extras provider is given, the fragment's default creation extras are used.
        val extras = extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope: Scope = fragment.getKoinScope()
        return resolveViewModel(
            CreateEditForumItemViewModel::class,
            storeOwner.viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parametersProvider
        )
    }
}

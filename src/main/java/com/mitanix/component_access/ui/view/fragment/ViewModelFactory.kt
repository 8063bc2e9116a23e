/*
 * Resolves the settings card's view model through Koin, and serves as the initializer of a lazy
 * delegate. Each call reads the store from the owner provider and takes creation extras from the
 * optional provider, falling back to the fragment's defaults. It then resolves within the
 * fragment's Koin scope, using the given qualifier and parameter supplier.
 */
package com.mitanix.component_access.ui.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.mitanix.component_access.ui.viewmodel.SettingsCardDialogViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class ViewModelFactory(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras?)?,
    private val parameters: () -> ParametersHolder,
) : () -> SettingsCardDialogViewModel {

    override fun invoke(): SettingsCardDialogViewModel {
        val viewModelStore = owner().viewModelStore
        // A provider that returns null also falls back to the fragment's default extras, the same
        // as having no provider at all.
        val extras = extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            SettingsCardDialogViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}

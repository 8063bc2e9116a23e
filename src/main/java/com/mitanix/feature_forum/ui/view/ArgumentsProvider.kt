package com.mitanix.feature_forum.ui.view

import androidx.fragment.app.Fragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Provides the parameters containing arguments (if any) required to create
 * the ViewModel
 *
 * @property fragment The parent fragment containing this argument provider
 */
internal class ArgumentsProvider(private val fragment: Fragment) : Function0<ParametersHolder> {

    /**
     * Called to provide the parameters holder for ViewModel creation.

     * @return A ParametersHolder containing the fragment arguments if they exist,
     *         otherwise a holder with empty parameters
     */
    override fun invoke(): ParametersHolder {
        // Arguments are passed as one Bundle parameter, so the view model definition must accept a
        // Bundle rather than separate values.
        val arguments = fragment.arguments
        if (arguments != null) {
            return parametersOf(arguments)
        }
        // With no arguments the holder is empty, and a definition that needs a Bundle fails to
        // resolve.
        return parametersOf()
    }
}

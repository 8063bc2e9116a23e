/*
 * Supplies Koin parameters for a fragment: its arguments bundle as the only parameter, or an empty
 * holder when it has no arguments.
 */
package com.mitanix.component_access.ui.view.fragment

import androidx.fragment.app.Fragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ArgumentsProvider(private val fragment: Fragment) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return fragment.arguments?.let { parametersOf(it) } ?: parametersOf()
    }
}

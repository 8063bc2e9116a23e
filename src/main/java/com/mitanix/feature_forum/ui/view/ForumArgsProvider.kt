/*
 * Turns the fragment's arguments into Koin parameters: the bundle as the only parameter, or an
 * empty holder when arguments are null.
 */
package com.mitanix.feature_forum.ui.view

import androidx.fragment.app.Fragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ForumArgsProvider(private val fragment: Fragment) : () -> ParametersHolder {

    override fun invoke(): ParametersHolder {
        val bundle = fragment.arguments
        return bundle?.let { parametersOf(it) } ?: parametersOf()
    }
}

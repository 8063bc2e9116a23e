/*
 * Wraps one event id as a Koin parameters supplier, invoked when a definition is resolved.
 */
package app.di.viewmodel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class EventDetailIdProvider(private val eventId: Long) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(eventId)
}

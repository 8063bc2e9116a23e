package app.di.viewmodel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Stateless, so one shared instance serves every lookup: the events' target type ("event") as the
 * CustomLinksRepository parameter.
 */
object DefaultEventDetailParamsProvider : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf("event")
}

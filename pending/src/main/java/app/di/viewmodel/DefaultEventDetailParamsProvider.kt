package app.di.viewmodel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import idsource.IdSource

/**
 * Stateless, so one shared instance serves every lookup; each invocation generates a fresh default
 * id.
 */
object DefaultEventDetailParamsProvider : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(IdSource.DefaultIdSource.generateDefault())
}

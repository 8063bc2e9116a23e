/*
 * Packs the Bundle's "companyId" and "locationId" as Koin parameters in that order; Bundle.getLong
 * gives 0 for either key when it is absent.
 */
package app.di.viewmodel

import android.os.Bundle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class NeighbourDetailParamsProvider(private val bundle: Bundle) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return parametersOf(
            bundle.getLong("companyId"),
            bundle.getLong("locationId"),
        )
    }
}

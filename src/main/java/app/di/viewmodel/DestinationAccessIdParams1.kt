/*
 * Lazily turns a Bundle's destinationId into Koin parameters, and invoking it throws if the key is
 * missing.
 */
package app.di.viewmodel

import android.os.Bundle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

private class DestinationAccessIdParams1(private val bundle: Bundle) : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder = parametersOf(bundle.getString("destinationId")!!)
}

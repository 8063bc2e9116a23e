/*
 * Creates a QrCodeViewModel from the "webUrl" string of an optional Bundle, which is null when
 * absent, plus one dependency whose type Koin infers from the constructor.
 */
package app.di.viewmodel

import android.os.Bundle
import com.mitanix.feature_auth.ui.viewmodel.QrCodeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val QrCodeViewModelFactory: (scope: Scope, params: ParametersHolder) -> QrCodeViewModel =
    { scope, params ->
        val bundle = params.elementAt<Bundle?>(0, Bundle::class)
        QrCodeViewModel(bundle?.getString("webUrl"), scope.get())
    }

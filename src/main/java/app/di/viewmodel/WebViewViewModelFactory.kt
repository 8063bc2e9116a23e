/*
 * Builds the web view model from a URL and an SSO flag read from a Bundle passed as the first Koin
 * parameter.
 */
package app.di.viewmodel

import android.os.Bundle
import com.mitanix.feature_auth.ui.viewmodel.WebViewViewModel
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WebViewViewModelFactory : Function2<Scope, ParametersHolder, WebViewViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WebViewViewModel {
        val (bundle: Bundle) = parameters

        // "webUrl" is required, and !! throws when it is absent; "isSsoWebView" defaults to false.
        return WebViewViewModel(
            webUrl = bundle.getString("webUrl")!!,
            isSsoWebView = bundle.getBoolean("isSsoWebView")
        )
    }
}

/*
 * Shows a web page in a dialog by hosting an Android WebView inside the binding's Compose view.
 * The view model supplies the URL to load and whether the dialog is in SSO mode. In SSO mode, a
 * navigation to a path starting with "/sso" that carries a uuid query parameter posts that uuid as
 * a fragment result under WEB_VIEW_DIALOG_FLOW and pops the dialog. Otherwise, intent: links are
 * replaced by their browser fallback URL. The toolbar's navigation button dismisses the dialog.
 */
package com.mitanix.feature_auth.ui.view

import analytics.ScreenName
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.databinding4.WebViewDialogBinding
import auth.BindingIds
import analytics.AnalyticsLabel
import com.mitanix.baseapp.ui.view.fragment.BaseDialogFragment
import com.mitanix.feature_auth.ui.viewmodel.WebViewViewModel
import java.net.URISyntaxException
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WebViewDialogFragment : BaseDialogFragment<WebViewDialogBinding>(BindingIds.webViewDialog) {

    companion object {
        /**
         * Request key under which the SSO uuid result is posted, so a caller listening on this key
         * receives it.
         */
        const val WEB_VIEW_DIALOG_FLOW = "webViewDialog"
        private const val SSO_UUID_RESULT = "ssoUuidResult"
    }

    /**
     * When the fragment has an arguments bundle, it is passed as the single Koin parameter to the
     * view model; with no arguments, an empty parameter set is used.
     */
    override val viewModel: WebViewViewModel by viewModel(
        parameters = { arguments?.let { parametersOf(it) } ?: parametersOf() }
    )

    override val screenName: ScreenName = AnalyticsLabel.WebViewDialog

    private val webViewClient = object : WebViewClient() {

        // Returning true tells the WebView that the navigation was handled here and it must not
        // load the URL; returning false lets it load normally.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            var hasOverrodeUrl = false

            if (viewModel.isSsoWebView) {
                val uuid = request?.url?.getQueryParameter("uuid")

                // The SSO redirect carries the uuid back to the caller and closes the dialog
                if (request?.url?.path?.startsWith("/sso") == true && uuid != null) {
                    setFragmentResult(WEB_VIEW_DIALOG_FLOW, bundleOf(SSO_UUID_RESULT to uuid))
                    findNavController().popBackStack()

                    hasOverrodeUrl = true
                }
            } else {

                // For http and https this returns false, so the WebView loads them itself; any
                // other scheme except intent, including a null one, also returns false.
                when (request?.url?.scheme) {
                    "http", "https" -> {
                    }
                    "intent" -> {
                        // Intent links are never loaded directly; their browser fallback URL is used if present
                        try {
                            // With URI_INTENT_SCHEME, Intent.parseUri decodes the intent: URI into
                            // an Intent, whose browser_fallback_url string extra is then read.
                            val url = Intent.parseUri(request?.url.toString(), Intent.URI_INTENT_SCHEME)
                                .getStringExtra("browser_fallback_url")
                            if (url != null) {
                                view?.loadUrl(url)
                            }
                        } catch (e: URISyntaxException) {
                        }
                        // This is set even when no fallback exists or parsing throws, so the
                        // intent: URL itself is never handed to the WebView.
                        hasOverrodeUrl = true
                    }
                }
            }

            return hasOverrodeUrl
        }
    }

    @Composable
    private fun renderWebView() {
        // The factory builds the WebView once; the update block runs after it and on
        // recomposition, loading viewModel.webUrl each time.
        AndroidView(factory = { context ->
            WebView(context).apply {
                // The fragment's single client is installed so the override rules above apply to
                // this WebView.
                webViewClient = this@WebViewDialogFragment.webViewClient
                // requireArguments throws if the fragment has no arguments; a missing flag reads
                // as false.
                if (requireArguments().getBoolean("useCustomUserAgent")) {
                    settings.userAgentString = "ExampleBrowser/1.0"
                }
                settings.javaScriptEnabled = true
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                settings.setSupportZoom(true)
                settings.domStorageEnabled = true

                settings.builtInZoomControls = true
                // Clears any autocomplete data the WebView has stored for forms.
                clearFormData()
            }
        }, update = {
            it.loadUrl(viewModel.webUrl)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Closes the dialog without setting any fragment result.
            toolbar.setNavigationOnClickListener { dismiss() }

            composeView.setContent {
                renderWebView()
            }
        }
    }
}

/*
 * Builds the app's networking graph for Koin: one OkHttpClient shared by two Retrofit instances,
 * the default one aimed at the language-specific backend and a named one aimed at a fixed mock
 * host. Every call passes through the client's interceptors, where HeaderInterceptor signs the
 * request and adds device, language and auth headers read from the current AppStateRepository
 * state. On a 403 whose error code is 40312, it also clears the default site before returning a
 * rebuilt response. Certificate transparency is checked at the network level, and failures are
 * sent to SharryLogger.
 */
package app.di

import app.App
import build.BuildVariant
import com.appmattus.certificatetransparency.CTLogger
import com.appmattus.certificatetransparency.VerificationResult
import com.appmattus.certificatetransparency.certificateTransparencyInterceptor
import com.mitanix.base.domain.entity.ApiError
import app.repository.AppStateRepository
import app.repository.SiteRepository as SitesRepository
import com.mitanix.library_logger.SharryLogger
import com.mitanix.library_logger.entity.KibanaMessageType
import com.squareup.moshi.Moshi
import app.config.FeatureFlags
import app.work.DeviceInfoKt as DeviceInfo
import app.context.ContextInterceptor
import app.logging.LogCategory
import app.logging.LogLevel
import api.result.ApiResponseHandler
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.UUID
import java.util.concurrent.TimeUnit

object NetworkModule {

    /**
     * createdAtStart = false means nothing here is instantiated until it is first requested from
     * Koin.
     */
    private val module = module(
        createdAtStart = false,
        moduleDeclaration = NetworkModuleDefinition.instance
    )

    fun getModule() = module

    private object NetworkModuleDefinition {

        /**
         * Passes the Koin module receiver into defineModules so the definitions can be written in
         * an ordinary function.
         */
        val instance: Module.() -> Unit = { defineModules(this) }

        private fun defineModules(module: Module) {
            // App.instance is read once when the definitions are declared, and every definition
            // below closes over this same object.
            val app = App.instance

            module.single<Retrofit> {
                val baseUrl =
                    System.getProperty("backend.url", "https://portal.backend.example/") + "${app.language}/api/v7/"
                Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(MoshiConverterFactory.create())
                    .client(get<OkHttpClient>())
                    .build()
            }

            // Resolved only with named("mockApi"); it shares the same OkHttpClient, so it gets the
            // same headers and certificate checks.
            module.single<Retrofit>(named("mockApi")) {
                Retrofit.Builder()
                    .baseUrl("https://mock-server-id.mock.pstmn.io/en_GB/api/v7/")
                    .addConverterFactory(MoshiConverterFactory.create())
                    .client(get<OkHttpClient>())
                    .build()
            }

            module.single<HttpLoggingInterceptor> {
                HttpLoggingInterceptor().apply {
                    // Level NONE makes this interceptor pass requests through without logging
                    // anything.
                    level = HttpLoggingInterceptor.Level.NONE
                }
            }

            // Application interceptors run in the order they are added: logging, then
            // ContextInterceptor when present, then HeaderInterceptor. The earlier ones therefore
            // see the request before it is signed and its headers are added.
            module.single<OkHttpClient> {
                val builder = OkHttpClient.Builder()
                    .addInterceptor(get<HttpLoggingInterceptor>())

                // ContextInterceptor is installed only when the build is not the
                // debug-with-utilities variant.
                if (!BuildVariant.isDebugWithUtilities()) {
                    builder.addInterceptor(
                        ContextInterceptor.Builder(androidContext()).build()
                    )
                }

                builder
                    .addNetworkInterceptor(CertificateTransparencyConfig.configurePins())
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(HeaderInterceptor(app, this))
                    .build()
            }
        }
    }

    private object CertificateTransparencyConfig {

        fun configurePins() = certificateTransparencyInterceptor {
            // Enforce certificate transparency on all subdomains of the backend host
            +"*.portal.backend.example"
            logger = CertificateFailureLogger()
        }
    }

    private class CertificateFailureLogger : CTLogger {

        /**
         * Only Failure results are logged, as an ERROR in the NETWORKING category carrying the
         * result's text; every other result is dropped.
         */
        override fun log(host: String, result: VerificationResult) {
            when (result) {
                is VerificationResult.Failure -> {
                    SharryLogger.logEvent(
                        LogCategory.NETWORKING,
                        LogLevel.ERROR,
                        KibanaMessageType(result.toString())
                    )
                }

                else -> Unit // Do nothing.
            }
        }
    }

    class HeaderInterceptor(
        private val app: App,
        private val scope: Scope
    ) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {

            val url = chain.request().url.toString()
            val body = chain.request().body
            val method = chain.request().method
            // Sign the request
            val signature = ApiResponseHandler.signRequest(app.signKey, url, body)

            // State is read fresh for every request, so token and auth changes take effect on the
            // next call.
            val state = scope.get<AppStateRepository>().currentState()

            // header() replaces any existing value with the same name. X-Sharry-Trace-Id gets a
            // new random UUID on each intercepted request. With no Firebase token, Device-Token
            // carries the literal text "null" while Sharry-Device-Id is left out.
            val builder = chain.request()
                .newBuilder()
                .header("Application-Token", app.apiToken)
                .header("Request-Sign", signature)
                .header("Platform", "Android")
                .header("Language", app.language.toString())
                .header("App-Version", FeatureFlags.appVersion())
                .header("Android-Version", DeviceInfo.getOsVersion())
                .header("Manufacturer", DeviceInfo.getManufacturer())
                .header("Model", DeviceInfo.getModel())
                .header("Brand", DeviceInfo.getBrand())
                .header("Device", DeviceInfo.getDevice())
                .header("Accept", "application/json")
                .header("X-Sharry-Trace-Id", UUID.randomUUID().toString())
                .header("Sharry-Device-Model", DeviceInfo.getModel())
                .header("Connection", "close")
                .header("Device-Token", state.firebaseToken ?: "null")
                .apply {

                    // sharry-site-id is sent only when a site is selected.
                    app.siteId?.let {
                        header("sharry-site-id", it)
                    }

                    state.firebaseToken?.let {
                        header("Sharry-Device-Id", it)
                    }
                }

            var rebuiltRequest = builder
                .method(method, body)
                .build()

            // An authenticated state without an apiToken throws instead of sending the request
            // without Access-Token.
            if (state.authState.isAuthenticated()) {
                val token =
                    state.apiToken ?: throw Throwable("auth state is SIGNED_IN but token was null")
                rebuiltRequest = rebuiltRequest.newBuilder()
                    .header("Access-Token", token.accessToken)
                    .method(method, body)
                    .build()
            }

            // proceed is called once; whatever comes back, rebuilt or not, is returned without a
            // retry.
            var finalResponse = chain.proceed(rebuiltRequest)

            // On a 403 carrying error code 40312 the selected site is cleared.
            // The body is read here, so the response is rebuilt with a fresh copy of it.
            if (finalResponse.code == 403) {

                val newBody = finalResponse.body!!
                val bodyString = newBody.string()

                try {

                    // A new Moshi instance is built for each 403 response.
                    val moshi = Moshi.Builder().build()
                    val adapter = moshi.adapter(ApiError::class.java)

                    // A JSON null falls back to ApiError.unknownError(). Malformed JSON throws
                    // into the catch, which only prints the trace, so the response is still
                    // returned.
                    val apiError = adapter.fromJson(bodyString) ?: ApiError.unknownError()

                    if (apiError.code == 40312) {
                        scope.get<SitesRepository>().clearDefaultSite()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The code and headers are kept; only the body is replaced with the already-read
                // text and its original content type.
                finalResponse = finalResponse.newBuilder()
                    .body(bodyString.toResponseBody(newBody.contentType()))
                    .build()
            }

            return finalResponse
        }
    }
}

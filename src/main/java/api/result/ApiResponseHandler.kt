/*
 * Runs Retrofit calls synchronously and routes each outcome to caller callbacks, logging every
 * path through SharryLogger and recording thrown exceptions in Crashlytics. The three handle
 * functions share one shape. Each calls execute(). A 2xx response logs the request timeline built
 * by buildLogParams and is handed on. Any other status has its error body turned into an ApiError
 * by toApiError. A thrown exception picks a failure path by its type. signRequest builds an
 * HMAC-SHA256 signature over URL and body, and ApiResponseHandler exposes all four functions as
 * static members.
 */
package api.result

import access.timing.HmacKt.hmacSha256
import android.widget.Toast
import app.context.AppContext
import app.logging.LogCategory
import app.logging.LogLevel
import app.resources.StringRes
import app.toast.ToastFactory
import app.work.CoroutineLauncher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mitanix.base.domain.entity.ApiError
import com.mitanix.library_logger.SharryLogger
import com.mitanix.library_logger.entity.KibanaMessageType
import com.squareup.moshi.Moshi
import java.net.UnknownHostException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import okhttp3.RequestBody
import okio.Buffer
import org.joda.time.DateTime
import retrofit2.Call
import retrofit2.Response

/**
 * Parses the error body with Moshi and falls back to ApiError.unknownError() when parsing throws
 * or yields null. A response with no error body also gets unknownError(), but without
 * httpResponseCode set.
 */
fun Response<*>.toApiError(): ApiError {
    val err = errorBody()?.let { errorBody ->
        val body = errorBody.string()

        (runCatching { Moshi.Builder().build().adapter(ApiError::class.java).fromJson(body) }.getOrNull()
            ?: ApiError.unknownError()).apply {
            httpResponseCode = code()

            // The server is rate limiting the client
            if (code() == 429) {
                // On a 429 status the toast is launched through CoroutineLauncher instead of being
                // shown on the calling thread, which is the one that was just blocked in
                // execute().
                CoroutineLauncher.launch {
                    ToastFactory
                        .makeText(AppContext.get(), StringRes.TOO_MANY_REQUESTS, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    } ?: ApiError.unknownError()

    return err
}

fun <T> Call<T>.handleWithFailure(
    success: (response: Response<T>) -> Unit,
    error: (apiError: ApiError) -> Unit,
    failure: () -> Unit
) {
    try {
        // execute() blocks until the response arrives, so these handlers belong off the main
        // thread, and every callback runs on this same calling thread.
        val response = execute()

        if (response.isSuccessful) {
            SharryLogger.logEvent(
                LogCategory.NETWORKING,
                LogLevel.INFO,
                KibanaMessageType.RequestTimeline,
                buildLogParams(this, response)
            )

            // success is invoked inside the try, so an exception it throws is caught below and
            // ends in failure() too.
            success(response)
        } else {
            SharryLogger.logEvent(
                LogCategory.NETWORKING,
                LogLevel.ERROR,
                KibanaMessageType.ApiFailedParseResponse
            )

            // Any non-2xx status, 429 included, reaches error with the parsed ApiError.
            val apiError = response.toApiError()
            error(apiError)
        }
    } catch (e: UnknownHostException) {
        // This branch must stay before the Throwable catch; with the order reversed, an unresolved
        // host would fall into the generic branch.
        e.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(e)
        SharryLogger.logEvent(
            LogCategory.NETWORKING,
            LogLevel.ERROR,
            KibanaMessageType.ApiFailedCommunicate
        )
        failure()
    } catch (e: Throwable) {
        // Every other exception lands here and is reported through failure(). That covers I/O
        // errors from execute(), body conversion errors and exceptions thrown by the callbacks,
        // and all are logged as offline at INFO level.
        e.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(e)
        SharryLogger.logEvent(
            LogCategory.NETWORKING,
            LogLevel.INFO,
            KibanaMessageType.ApiOffline
        )
        failure()
    }
}

/**
 * Same flow as handleWithFailure, except that an unresolved host goes to noInternet instead of
 * failure, so callers can tell a missing connection apart from other failures.
 */
fun <T> Call<T>.handleWithNoInternet(
    success: (response: Response<T>) -> Unit,
    error: (apiError: ApiError) -> Unit,
    failure: () -> Unit,
    noInternet: () -> Unit
) {
    try {
        val response = execute()

        if (response.isSuccessful) {
            SharryLogger.logEvent(
                LogCategory.NETWORKING,
                LogLevel.INFO,
                KibanaMessageType.RequestTimeline,
                buildLogParams(this, response)
            )

            success(response)
        } else {
            SharryLogger.logEvent(
                LogCategory.NETWORKING,
                LogLevel.ERROR,
                KibanaMessageType.ApiFailedParseResponse
            )

            val apiError = response.toApiError()
            error(apiError)
        }
    } catch (e: UnknownHostException) {
        e.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(e)
        SharryLogger.logEvent(
            LogCategory.NETWORKING,
            LogLevel.ERROR,
            KibanaMessageType.ApiFailedCommunicate
        )
        noInternet()
    } catch (e: Throwable) {
        e.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(e)
        SharryLogger.logEvent(
            LogCategory.NETWORKING,
            LogLevel.INFO,
            KibanaMessageType.ApiOffline
        )
        failure()
    }
}

/**
 * Passes only the decoded body to success. A 2xx response with a null body, an error status or a
 * thrown exception gets no callback, only logging.
 */
fun <T> Call<T>.handleSuccessOnly(success: (T) -> Unit) {
    try {
        val response = execute()

        if (response.isSuccessful) {
            response.body()?.let {
                SharryLogger.logEvent(
                    LogCategory.NETWORKING,
                    LogLevel.INFO,
                    KibanaMessageType.RequestTimeline,
                    buildLogParams(this, response)
                )

                success(it)
            }
        } else {
            SharryLogger.logEvent(
                LogCategory.NETWORKING,
                LogLevel.ERROR,
                KibanaMessageType.ApiFailedParseResponse
            )

            val apiError = response.toApiError()
            val message = apiError.toString()
            // The API error is only printed as a stack trace; it is neither thrown nor sent to
            // Crashlytics.
            Throwable(message).printStackTrace()
        }
    } catch (e: UnknownHostException) {
        e.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(e)
        SharryLogger.logEvent(
            LogCategory.NETWORKING,
            LogLevel.ERROR,
            KibanaMessageType.ApiFailedCommunicate
        )
    } catch (e: Throwable) {
        e.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(e)
        SharryLogger.logEvent(
            LogCategory.NETWORKING,
            LogLevel.INFO,
            KibanaMessageType.ApiOffline
        )
    }
}

// Signs "url|body" with the given key; a missing or unreadable body counts as empty
@Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
fun signRequest(key: String, url: String, body: RequestBody?): String {
    val jsonStr = body?.let {
        val buffer = Buffer()

        try {
            it.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        } finally {
            // The finally closes the buffer on both the successful read and the failed-write path.
            buffer.close()
        }
    } ?: ""

    val payload = "$url|$jsonStr"

    return hmacSha256(payload, key)
}

/**
 * Reads fixed path positions. For /en/app/v2/bookings, lang is "en", api_version "v2" and path
 * "bookings", so the URL needs at least four segments or indexing throws, and that exception goes
 * to the caller's Throwable branch. Duration is the millisecond gap between send and receive, e.g.
 * 1250 - 1000 gives "250". A URL without a query logs the text "null".
 */
private fun buildLogParams(call: Call<*>, response: Response<*>): Map<String, String> {
    val requestUrl = call.request().url

    return mapOf(
        "api_version" to requestUrl.pathSegments[2].toString(),
        "start" to DateTime(response.raw().sentRequestAtMillis).toString(),
        "end" to DateTime(response.raw().receivedResponseAtMillis).toString(),
        "status" to response.code().toString(),
        "lang" to requestUrl.pathSegments[0].toString(),
        "source_host" to requestUrl.host.toString(),
        "path" to requestUrl.pathSegments[3].toString(),
        "request" to "${call.request().method} $requestUrl",
        "method" to call.request().method.toString(),
        "duration" to response.raw().run { receivedResponseAtMillis - sentRequestAtMillis }.toString(),
        "query" to requestUrl.query.toString()
    )
}

/**
 * The handlers above for callers that name them through ApiResponseHandler, with the call as
 * first argument (Java and Kotlin alike).
 */
object ApiResponseHandler {
    @JvmStatic
    fun <T> handleWithFailure(
        call: Call<T>,
        success: (response: Response<T>) -> Unit,
        error: (apiError: ApiError) -> Unit,
        failure: () -> Unit
    ) = call.handleWithFailure(success, error, failure)

    @JvmStatic
    fun <T> handleWithNoInternet(
        call: Call<T>,
        success: (response: Response<T>) -> Unit,
        error: (apiError: ApiError) -> Unit,
        failure: () -> Unit,
        noInternet: () -> Unit
    ) = call.handleWithNoInternet(success, error, failure, noInternet)

    @JvmStatic
    fun <T> handleSuccessOnly(call: Call<T>, success: (T) -> Unit) = call.handleSuccessOnly(success)

    @JvmStatic
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun signRequest(key: String, url: String, body: RequestBody?): String =
        api.result.signRequest(key, url, body)
}

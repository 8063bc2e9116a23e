/*
 * OkHttp interceptor that passes each request through unchanged. The private constructor forces
 * creation through Builder, which takes an Android Context.
 */
package app.context

import okhttp3.Interceptor
import okhttp3.Response
import android.content.Context

class ContextInterceptor private constructor(builder: Builder) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        return chain.proceed(chain.request())
    }

    class Builder(
        private val context: Context
    ) {
        fun build() = ContextInterceptor(this)
    }
}

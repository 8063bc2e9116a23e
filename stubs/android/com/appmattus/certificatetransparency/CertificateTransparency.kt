/*
 * Stand-in for com.appmattus.certificatetransparency (not served to this build): the same DSL
 * (certificateTransparencyInterceptor { +"*.host"; logger = ... }), but the interceptor checks no
 * certificate transparency logs; it passes each request on unchanged.
 */
package com.appmattus.certificatetransparency

import okhttp3.Interceptor
import okhttp3.Response

interface CTLogger {
    fun log(host: String, result: VerificationResult)
}

sealed class VerificationResult {
    sealed class Success : VerificationResult() {
        object Trusted : Success()
    }

    sealed class Failure : VerificationResult() {
        object NoCertificates : Failure()
    }
}

class CTInterceptorBuilder {
    val includedHosts = mutableListOf<String>()
    var logger: CTLogger? = null

    operator fun String.unaryPlus() {
        includedHosts.add(this)
    }

    fun build(): Interceptor = CertificateTransparencyInterceptor(includedHosts.toList(), logger)
}

private class CertificateTransparencyInterceptor(
    val includedHosts: List<String>,
    val logger: CTLogger?
) : Interceptor {
    /**
     * includedHosts and logger go unused, so log is never called; the library's interceptor
     * reports each included host's verification result to the logger.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

fun certificateTransparencyInterceptor(init: CTInterceptorBuilder.() -> Unit = {}): Interceptor =
    CTInterceptorBuilder().apply(init).build()

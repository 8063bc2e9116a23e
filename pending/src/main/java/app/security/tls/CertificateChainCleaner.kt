/*
 * Declares a hostname-aware certificate chain cleaner whose concrete instance comes from the
 * platform component object for a given trust manager.
 */
package app.security.tls

import platform.ClientComponents
import java.security.cert.Certificate
import javax.net.ssl.X509TrustManager

abstract class CertificateChainCleaner {

    abstract fun clean(chain: List<Certificate>, hostname: String): List<Certificate>

    companion object {

        fun get(trustManager: X509TrustManager): CertificateChainCleaner {
            return ClientComponents
                .get()
                .buildCertificateChainCleaner(trustManager)
        }
    }
}

/*
 * Matches hostnames against a pattern that is either an exact host or a leading "*." wildcard for
 * one subdomain level. The host is parsed once through OkHttp's HttpUrl at construction, and
 * matching and equality use that parsed form.
 */
package verifier.model

import okhttp3.HttpUrl.Companion.toHttpUrl
import java.util.Arrays

class HostPattern(private val pattern: String) {

    private val wildcardSubdomain: Boolean = pattern.startsWith("*.")

    private val matchAll: Boolean = pattern == "*.*"

    private val host: String = if (wildcardSubdomain) {
        "http://${pattern.substring(2)}".toHttpUrl().host
    } else {
        "http://$pattern".toHttpUrl().host
    }


    fun isMatchAll(): Boolean {
        return matchAll
    }


    fun matches(hostname: String): Boolean {
        if (wildcardSubdomain) {
            // Example: host example.com and hostname a.example.com give a first dot at 1, and
            // 13-1-1 = 11 equals the host length, so a match; a.b.example.com fails because only
            // the text after the first dot is compared.
            val firstDotIndex = hostname.indexOf('.')

            return if (matchAll) {
                true
            } else hostname.length - firstDotIndex - 1 == host.length
                    && hostname.regionMatches(firstDotIndex + 1, host, 0, host.length)
        }

        return hostname == host
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is HostPattern) {
            return false
        }

        // Compares the parsed host and wildcard flag rather than the raw pattern, consistent with
        // hashCode.
        return (host == other.host
                && wildcardSubdomain == other.wildcardSubdomain)
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(arrayOf<Any>(host, wildcardSubdomain))
    }

    override fun toString(): String {
        return "Host(pattern=$pattern)"
    }
}

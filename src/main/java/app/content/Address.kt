/*
 * Holds a postal address as optional strings, each null by default, so any subset of parts may be
 * given.
 */
package app.content

data class Address(
        val street: String? = null,
        val descNumber: String? = null,
        val orientNumber: String? = null,
        val city: String? = null,
        val zip: String? = null,
        val country: String? = null
)

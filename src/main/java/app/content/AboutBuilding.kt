/*
 * Holds a building's name, address text, gallery and description, all optional and null by
 * default.
 */
package app.content

data class AboutBuilding(val name: String? = null,
                         val address: String? = null,
                         val gallery: List<Any?>? = null,
                         val description: String? = null)

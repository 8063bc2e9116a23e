/*
 * Groups optional building, architect, gallery and facts content, each null unless given.
 */
package app.content

data class About(
        val building: AboutBuilding? = null,
        val architect: AboutArchitect? = null,
        val gallery: List<Any?>? = null,
        val facts: List<Any?>? = null
)

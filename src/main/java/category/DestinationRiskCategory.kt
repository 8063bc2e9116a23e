/*
 * A closed set of four singleton categories, so a `when` over them can cover every case without an
 * else branch.
 */
package category

/** The risk categories a destination's detail screen opens a section for. */
sealed class DestinationRiskCategory {
    object Visa : DestinationRiskCategory()
    object Health : DestinationRiskCategory()
    object Medical : DestinationRiskCategory()
    object GeneralSafety : DestinationRiskCategory()
}

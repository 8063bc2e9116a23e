/*
 * Three fixed objects implement analytics.ScreenName; each passes its own string to the
 * constructor, and that string becomes the name property.
 */
package screen

/** The names the product list logs its screen views under, after how far the user has got. */
sealed class ScreenName(override val name: String) : analytics.ScreenName {
    object Default : ScreenName("Default")
    object Verification : ScreenName("Verification")
    object ProductList : ScreenName("ProductList")
}

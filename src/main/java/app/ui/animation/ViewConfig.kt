/*
 * Mutable paging settings, defaulting to 30 items per page and 5 pages.
 */
package app.ui.animation

class ViewConfig {
    var pageSize: Int = 30
    var pageCount: Int = 5
    var startIndex: Int = 0
    var endIndex: Int = 0
    val selectedIndex: Int = 0


    companion object {
        const val MAX_SPAN: Int = 8
    }
}

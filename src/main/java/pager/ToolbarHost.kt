/*
 * Exposes a screen's analytics screen name and a nullable result callback.
 */
package pager

import analytics.ScreenName

/** A screen that names itself to the toolbar and analytics, with an optional result callback. */
interface ToolbarHost {
    val toolbarConfig: ScreenName
    val callback: ((Any?) -> Unit)?
}

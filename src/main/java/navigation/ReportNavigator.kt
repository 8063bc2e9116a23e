/*
 * Four navigation calls without arguments for the facility report flow.
 */
package navigation

/** The facility report screens' way out: gallery, success screen and closing. */
interface ReportNavigator {
    fun closeCreateReport()
    fun openGallery()
    fun showReportSuccess()
    fun closeReportSuccess()
}

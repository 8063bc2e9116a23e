/*
 * Names the report flow's analytics screens: creation, the not-logged-in and not-verified gates,
 * and the sent confirmation.
 */
package events

import analytics.ScreenName

sealed class ReportStep(override val name: String) : ScreenName {
    data object Create : ReportStep("Report_Report")
    data object NotLoggedIn : ReportStep("Report_NotLoggedIn")
    data object NotVerified : ReportStep("Report_NotVerified")
    data object ReportSent : ReportStep("Report_ReportSent")
}

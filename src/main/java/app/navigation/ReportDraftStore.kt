/*
 * Implements ReportNavigator's four callbacks by default, each forwarding to one numbered screen
 * method, so an implementer only needs to supply openScreen1100 to openScreen1103. Overriding a
 * ReportNavigator method directly bypasses its numbered screen.
 */
package app.navigation

import navigation.ReportNavigator

/**
 * The facility report screens' ways out, as AppNavigator names them (create report 1100-1103) and
 * as the report view models call them.
 */
interface ReportDraftStore : ReportNavigator {
    fun openScreen1100()
    fun openScreen1101()
    fun openScreen1102()
    fun openScreen1103()

    override fun showReportSuccess() = openScreen1100()
    override fun closeReportSuccess() = openScreen1101()
    // The report screen's log-in and verify buttons (their analytics actions are LoginTap and
    // VerifyTap): to sign in (1102) and to sign up (1103).
    override fun closeCreateReport() = openScreen1102()
    override fun openGallery() = openScreen1103()
}

package app.navigation


/** The facility report screens' ways out that only AppNavigator names (create report 1100-1103); their callers still wait in pending/. */
interface ReportDraftStore {
    fun openScreen1100()
    fun openScreen1101()
    fun openScreen1102()
    fun openScreen1103()
}

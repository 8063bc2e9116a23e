/*
 * Fills the settings and signed-in user stores directly and reads NavigationMenuViewModel's list
 * after each change to the user or the settings. A user is replaced as a whole each time, so the
 * permissions given are the only ones set. One view model instance is kept throughout, so the test
 * expects its list to follow the stores without being rebuilt.
 */
package app.navigation

import androidx.test.core.app.ApplicationProvider
import app.App
import app.repository.SignedInUserStore
import app.settings.SettingsRepository
import app.whatnow.WhatNow
import com.mitanix.baseapp.domain.entity.User
import com.mitanix.baseapp.domain.entity.UserPermissions
import com.mitanix.component_settings.domain.entity.BaseSettingsModule
import com.mitanix.component_settings.domain.entity.GuestbookSettingsModule
import com.mitanix.component_settings.domain.entity.Settings
import com.mitanix.component_settings.domain.entity.SettingsModules
import menu.navigation.NavigationMenuViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The menu sheet's entries (NavigationMenuViewModel): invite needs the guestbook module and the
 * invite permission, the report entry the report module and permission; navigation comes last,
 * only after another entry.
 */
@RunWith(RobolectricTestRunner::class)
class MenuSheetTest {

    @Test
    fun entriesFollowTheBuildingsModulesAndTheUsersPermissions() {
        ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        // Both the guestbook module, which has its own settings class, and the reports module are
        // on.
        koin.get<SettingsRepository>().valueState.value = Settings(
            modules = SettingsModules(guestbookModule = GuestbookSettingsModule(true), facilityReportsModule = BaseSettingsModule(true)),
        )
        val user = koin.get<SignedInUserStore>()
        // Replaces the whole user, so any permission not passed is left at its default.
        fun signedIn(permissions: UserPermissions) {
            user.valueState.value = User(1, "user-1", "anna.lee@example.com", "Anna", "Lee", permissions = permissions, virtualCardRequestStatus = null)
        }
        val sheet = koin.get<NavigationMenuViewModel>()

        signedIn(UserPermissions(inviteVisitorsAccess = true, appReportsFillEnable = true))
        // Both allowed entries appear in this order, followed by navigation.
        assertEquals(listOf(WhatNow.INVITE, WhatNow.FACILITY_REPORT, WhatNow.NAVIGATION), sheet.getList())

        signedIn(UserPermissions(appReportsFillEnable = true))
        assertEquals(listOf(WhatNow.FACILITY_REPORT, WhatNow.NAVIGATION), sheet.getList())

        signedIn(UserPermissions())
        // With no entry allowed, navigation is absent too, because it only follows another entry.
        assertEquals(emptyList<WhatNow>(), sheet.getList())

        // With the report module off, a user without the permission gets no report entry either.
        koin.get<SettingsRepository>().valueState.value = Settings(modules = SettingsModules(facilityReportsModule = BaseSettingsModule(false)))
        assertEquals(emptyList<WhatNow>(), sheet.getList())
    }
}

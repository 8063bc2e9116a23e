package app.access

import androidx.test.core.app.ApplicationProvider
import access.cards.CardFormatViewModel
import app.App
import app.config.FeatureFlags
import app.repository.SiteRepository
import com.mitanix.component_access.ui.viewmodel.AccessPinDialogViewModel
import com.mitanix.library_access.SharryAccess
import com.mitanix.library_access_hid.HidAccessManager
import androidx.core.os.bundleOf
import org.koin.core.parameter.parametersOf
import app.licenseplate.LicensePlateView
import com.mitanix.component_access.ui.viewmodel.SetNewAccessPinDialogViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/**
 * J6: issuing a virtual card through the PIN dialog (the PIN is asked for first, then the card is
 * issued by the format's provider), and the PIN typed in the new-PIN dialog is saved on the
 * signed-in user's access account.
 */
@RunWith(RobolectricTestRunner::class)
class AccessPinTest {

    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
    }

    @After
    fun tearDown() {
        FeatureFlags.accessProviders = emptyList()
        SharryAccess.userCardPin = null
        backend.close()
    }

    @Test
    fun aVirtualCardIsIssuedOnceItsPinIsSet() {
        ApplicationProvider.getApplicationContext<App>()
        FeatureFlags.accessProviders = listOf("hid")
        val navigator = RecordingAccessNavigator()
        loadKoinModules(module { single<LicensePlateView> { navigator } })
        val koin = GlobalContext.get()
        koin.signIn()
        koin.get<SharryAccess>()
        val sites = koin.get<SiteRepository>()
        sites.retry()
        await { sites.liveData.value != null }
        val formats = koin.get<CardFormatViewModel>()
        formats.retry()
        // The formats of the user's other site (South Tower) are kept apart.
        await { formats.liveData.value != null && formats.cardFormats.value != null }
        val format = formats.liveData.value!!.first { it.id == "format-virtual-hid" }
        val viewModel = koin.get<AccessPinDialogViewModel> { parametersOf(bundleOf("cardFormat" to format)) }

        // The format requires a PIN and none is set yet: the PIN dialog is asked for.
        viewModel.checkPin()
        await { navigator.calls.isNotEmpty() }
        assertEquals(listOf("updated format-virtual-hid"), navigator.calls)

        viewModel.pin = "1357"
        viewModel.saveCardPin()
        HidAccessManager.received.clear()
        viewModel.checkPin()
        await { navigator.calls.size == 2 }
        assertEquals("saved format-virtual-hid", navigator.calls[1])
        assertEquals(listOf("IssueCard format-virtual-hid"), HidAccessManager.received)
    }

    @Test
    fun theNewPinIsSavedForTheSignedInUser() {
        ApplicationProvider.getApplicationContext<App>()
        loadKoinModules(module { single<LicensePlateView> { RecordingAccessNavigator() } })
        val koin = GlobalContext.get()
        koin.signIn()

        val viewModel = koin.get<SetNewAccessPinDialogViewModel>()
        viewModel.setPin("2468")
        var outcome: String? = null
        viewModel.updatePin(onSuccessCallback = { outcome = "saved" }, onErrorCallback = { outcome = "failed" })
        await { outcome != null }

        assertEquals("saved", outcome)
        assertTrue(backend.requests.contains("PUT access/users/user-1"))
        assertEquals("2468", (backend.get("access/users/user-1") as Map<*, *>)["pin"])
        assertEquals(false, viewModel.progressData.value)
    }
}

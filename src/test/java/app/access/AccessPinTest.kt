package app.access

import androidx.test.core.app.ApplicationProvider
import app.App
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

/** J6: the PIN typed in the new-PIN dialog is saved on the signed-in user's access account. */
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
        backend.close()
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

package app.access

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.App
import app.access.badge.PinUpdateInteractor
import app.model.UserStatus
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import com.mitanix.baseapp.domain.entity.Token
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/** J6: the PIN chosen while issuing an access card is saved on the user's access account. */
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
        val koin = GlobalContext.get()
        val appState = koin.get<AppStateRepository>()
        appState.updateState(
            appState.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token("access-1", "refresh-1"))
        )
        val user = koin.get<SignedInUserStore>()
        user.fetch()
        await { user.userName != null }

        var result: PinUpdateInteractor.PinUpdateResult? = null
        koin.get<PinUpdateInteractor>().execute(PinUpdateInteractor.Input("2468")) { result = it }
        await { result != null }

        assertEquals(PinUpdateInteractor.PinUpdateResult.Success, result)
        assertTrue(backend.requests.contains("PUT access/users/user-1"))
        assertEquals("2468", (backend.get("access/users/user-1") as Map<*, *>)["pin"])
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}

package app.access

import access.card.state.AccessCommand
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.App
import app.config.FeatureFlags
import com.mitanix.library_access.SharryAccess
import com.mitanix.library_access.device.AccessBroadcastReceiver
import com.mitanix.library_access_hid.HidAccessManager
import com.mitanix.library_access_salto.SaltoAccessManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/**
 * J7: the access library starts from the app's graph with the building's providers, and the
 * open-door broadcast (sent by the CybeRo widget) opens through them.
 */
@RunWith(RobolectricTestRunner::class)
class OpenDoorTest {

    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
    }

    @After
    fun tearDown() {
        FeatureFlags.accessProviders = emptyList()
        backend.close()
    }

    @Test
    fun theOpenDoorBroadcastOpensThroughTheBuildingsProviders() {
        val app = ApplicationProvider.getApplicationContext<App>()
        FeatureFlags.accessProviders = listOf("hid", "not-a-provider")
        HidAccessManager.received.clear()
        SaltoAccessManager.received.clear()

        val access = GlobalContext.get().get<SharryAccess>()
        assertTrue(access.isAccessConfigInitialized())
        assertEquals(listOf("InitAccess"), HidAccessManager.received)

        // A broadcast without the open-door extra does nothing.
        AccessBroadcastReceiver().onReceive(app, Intent(app, AccessBroadcastReceiver::class.java))
        assertNull(access.openingEvent.value)

        AccessBroadcastReceiver().onReceive(
            app,
            Intent(app, AccessBroadcastReceiver::class.java)
                .putExtra(AccessCommand.OpenDoor::class.java.simpleName, true)
        )
        assertEquals(listOf("InitAccess", "OpenDoor"), HidAccessManager.received)
        assertEquals(SharryAccess.OpeningEvent.Started, access.openingEvent.value)
        // Providers the building does not use are never driven.
        assertTrue(SaltoAccessManager.received.isEmpty())
    }
}

/*
 * Starts a stub backend and the app's Koin graph before each test, then hosts the QR scanner
 * dialog in a bare activity. Scanned strings go straight to onCodeScanned, as the camera's
 * callback would send them. The navigator's events value is the observable output. It stays null
 * for a code that is no link, and holds a Triple of destination and argument bundle once the
 * sign-in link is read. The backend is closed after every test.
 */
package app.auth

import android.content.RestrictionsManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.auth.SignInTest.Companion.startApp
import app.navigation.ActivityNavigator
import app.navigation.AppNavigator
import com.mitanix.feature_auth.ui.view.QrCodeDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * QR: the scanner dialog is handed the codes the camera reads; a code that is no link is kept and scanning goes on,
 * the sign-in link leads to the sign-in screen with its uuid (which signs in, SignInTest). Nothing in the app opens the
 * dialog (74) yet, so it is added to an activity.
 */
@RunWith(RobolectricTestRunner::class)
class QrCodeTest {

    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
        // The app is pointed at this stub through the property, so it is set before startApp asks
        // the Koin graph for anything.
        System.setProperty("backend.url", backend.url())
        startApp()
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun aScannedSignInLinkSignsIn() {
        val koin = GlobalContext.get()
        // The cast to AppNavigator is what lets events be read below; it throws ClassCastException
        // if the graph binds another implementation.
        val navigator = koin.get<ActivityNavigator>() as AppNavigator
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        // Gives the activity's RestrictionsManager an empty set of application restrictions, so
        // any read of them returns a bundle with no keys.
        shadowOf(activity.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())

        // Opened as the navigator opens destination 74, with no outside scanner page.
        val dialog = QrCodeDialogFragment().apply { arguments = bundleOf("webUrl" to null) }
        // commitNow runs the transaction at once instead of queueing it, so the dialog is attached
        // before any code is fed to it.
        activity.supportFragmentManager.beginTransaction().add(dialog, "qr").commitNow()

        // The camera's scanner reads a code that is no link: nothing is followed.
        dialog.onCodeScanned("ROOM-4.12")
        assertEquals("ROOM-4.12", dialog.viewModel.getUnknownCode().value)
        // A null value means the non-link code asked for no navigation at all.
        assertNull(navigator.events.value)

        // Then the sign-in code: the sign-in screen is opened with its uuid.
        dialog.onCodeScanned("swp://sso-login/7d0c2f4e-sso-anna")
        // The first element is the destination and the second the argument bundle; the cast throws
        // if no event was posted, so a missing navigation fails here.
        val event = navigator.events.value as Triple<*, *, *>
        val arguments = event.second as Bundle?
        assertEquals(5, event.first)
        assertEquals("7d0c2f4e-sso-anna", arguments?.getString("ssoUuidResult"))
        controller.destroy()
    }
}

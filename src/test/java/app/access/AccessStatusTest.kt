/*
 * Runs the real app under Robolectric against a stub backend and reads the access status list from
 * the app's Koin graph. setUp starts the backend and publishes its URL as a system property before
 * the app is obtained; tearDown closes it. The test reads the list once signed out and again after
 * signIn, which waits until the user's company has loaded.
 */
package app.access

import access.cards.AccessStatusViewModel
import androidx.test.core.app.ApplicationProvider
import app.App
import com.mitanix.swp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/**
 * The access status messages above the cards, from the app's graph: the access-disabled notice
 * leads while the user is not signed in, and goes once the user is.
 */
@RunWith(RobolectricTestRunner::class)
class AccessStatusTest {

    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
        // Set before the application is first obtained in the test, so the app built afterwards
        // can find this run's backend.
        System.setProperty("backend.url", backend.url())
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun theAccessDisabledNoticeLeadsUntilTheUserIsSignedIn() {
        // Obtaining the application makes Robolectric create App, which must happen before
        // GlobalContext.get() can return the app's graph.
        ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        val status = koin.get<AccessStatusViewModel>()
        // Signed out, the disabled notice is the first entry; getList() is expected to be non-null
        // here.
        assertEquals(R.string.accessDisabledText, status.getList()!!.first().messageResId)

        // signIn returns only once the user with a company is loaded, so the list is read again
        // after the sign-in has taken effect.
        koin.signIn()
        assertTrue(status.getList()!!.none { it.messageResId == R.string.accessDisabledText })
        // The device is connected (Robolectric's default network): no no-network warning.
        assertTrue(status.getList()!!.none { it.messageResId == R.string.noNetworkText })
    }
}

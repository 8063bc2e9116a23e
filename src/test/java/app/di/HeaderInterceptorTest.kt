/*
 * Checks the headers that every MainApi request carries by calling the API against a stub backend
 * and reading back the headers it last received. The app state first gets a verified user with a
 * token, and the site repository gets a default site. Only after that is the API taken from Koin.
 * Removing that site from the backend's data then makes the next call fail, and the test checks
 * what the caller and the app see afterwards.
 */
package app.di

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.App
import app.model.UserStatus
import app.network.api.MainApi
import app.repository.AppStateRepository
import app.repository.SiteRepository
import com.mitanix.baseapp.domain.entity.Site
import com.mitanix.baseapp.domain.entity.Token
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** NetworkModule's HeaderInterceptor: what every request carries, and a refused site dropped. */
@RunWith(RobolectricTestRunner::class)
class HeaderInterceptorTest {

    /**
     * A new stub is made for each test, and its URL goes into the system property before anything
     * in the graph is read.
     */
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
    fun requestsAreSignedAndCarryTokenAndSiteAndARefusedSiteIsCleared() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        val appState = koin.get<AppStateRepository>()
        appState.updateState(
            appState.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token("access-1", "refresh-1"))
        )
        // Runs the main-looper work queued by the state update, so the token and status are in
        // place before the first request.
        shadowOf(Looper.getMainLooper()).idle()
        koin.get<SiteRepository>().setDefaultSite(Site(id = "site-2", name = "South Tower", isDefault = false))
        val api = koin.get<MainApi>()

        assertEquals(200, api.fetchUser().execute().code())
        val headers = backend.lastHeaders
        val url = backend.url() + "${app.language}/api/v7/users/me"
        // The signature is HMAC-SHA256 in lowercase hex over the full request URL plus a trailing
        // pipe, keyed with the app's sign key. This URL has no query, so nothing follows the pipe.
        assertEquals(listOf(hmacSha256Hex("$url|", app.signKey)), headers["Request-sign"])
        assertEquals(listOf(app.apiToken), headers["Application-token"])
        assertEquals(listOf("access-1"), headers["Access-token"])
        assertEquals(listOf("site-2"), headers["Sharry-site-id"])
        assertEquals(listOf("Android"), headers["Platform"])
        assertEquals(listOf(app.language.toString()), headers["Language"])

        // The user loses the site: the backend refuses with 40312 and the app drops its choice,
        // while the caller still reads the error body.
        @Suppress("UNCHECKED_CAST")
        (backend.get("users/user-1/sites") as MutableList<Map<String, Any?>>).removeIf { it["id"] == "site-2" }
        val refused = api.fetchUser().execute()
        // The refusal still reaches the caller as a 403 response with its body readable, not as an
        // exception.
        assertEquals(403, refused.code())
        assertTrue(refused.errorBody()!!.string().contains("40312"))
        // The app's current site id is null after the refused call, so the chosen site was
        // dropped.
        assertNull(app.currentSiteId)
    }

    /**
     * Each MAC byte becomes two lowercase hex digits. A negative Byte prints its unsigned form,
     * for example -1 as ff, so every byte gives exactly two characters.
     */
    private fun hmacSha256Hex(input: String, key: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        // Kotlin's toByteArray uses UTF-8 for both the key and the input.
        mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
        return mac.doFinal(input.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}

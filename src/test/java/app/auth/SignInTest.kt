package app.auth

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
import com.mitanix.library_logger.SharryLogger
import app.App
import app.model.UserStatus
import app.network.api.MainApi
import app.repository.AppStateRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/** J2: sign in with the e-mail and the code sent to it; the tokens are kept and sent with the next calls. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
        startApp()
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun emailAndCodeSignInKeepsTheTokensAndRefusesAWrongCode() {
        val koin = GlobalContext.get()
        val email = "anna.berg@northwind.example"

        val requested = run(koin.get<RequestChallengeCodeAction>(), RequestChallengeCodeAction.Input(true, email, 31, 12))
        assertTrue(requested is RequestChallengeCodeAction.ChallengeCodeResult.Success)
        val code = challengeCode(email)

        val verify = koin.get<ChallengeCodeViewModel>()
        val wrong = run(verify, ChallengeCodeViewModel.Input(if (code == "0000") "1111" else "0000", email))
        assertEquals(ChallengeCodeViewModel.VerificationResult.WrongCode("The code is wrong."), wrong)
        assertEquals(UserStatus.DEFAULT, koin.get<AppStateRepository>().currentState().authState)

        assertEquals(ChallengeCodeViewModel.VerificationResult.Success(), run(verify, ChallengeCodeViewModel.Input(code, email)))
        val state = koin.get<AppStateRepository>().currentState()
        assertEquals(UserStatus.VERIFIED, state.authState)
        @Suppress("UNCHECKED_CAST")
        val issued = (backend.get("auth/tokens") as List<Map<String, Any?>>).single { it["email"] == email }
        assertEquals(issued["access_token"], state.apiToken?.accessToken)
        assertEquals(issued["refresh_token"], state.apiToken?.refreshToken)

        val me = koin.get<MainApi>().fetchUser().execute()
        assertEquals(200, me.code())
        assertEquals(email, me.body()?.user?.email)
        assertEquals(listOf(issued["access_token"]), backend.lastHeaders.entries.single { it.key.equals("Access-Token", true) }.value)
    }

    @Suppress("UNCHECKED_CAST")
    private fun challengeCode(email: String): String =
        ((backend.get("auth/challenges") as Map<String, Any?>)[email] as Map<String, Any?>)["code"] as String

    companion object {
        /** The app with its Koin graph, its logger started as the app's start does (it logs every API call). */
        fun startApp() {
            val app = ApplicationProvider.getApplicationContext<App>()
            WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().build())
            GlobalContext.get().get<SharryLogger>()
        }

        /** Runs a use case and waits on the main looper for its result. */
        fun <I, O> run(useCase: F8.BaseViewModel<I, O>, input: I): O {
            var result: O? = null
            useCase.execute(input) { result = it }
            val deadline = System.currentTimeMillis() + 10_000
            while (result == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            return result ?: throw AssertionError("no result from ${useCase.javaClass.simpleName}")
        }
    }
}

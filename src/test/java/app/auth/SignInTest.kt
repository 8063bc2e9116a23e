package app.auth

import android.content.RestrictionsManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
import com.mitanix.library_logger.SharryLogger
import app.App
import app.model.UserStatus
import app.network.api.MainApi
import app.repository.AppStateRepository
import app.ui.actions.ScreenActions
import androidx.core.os.bundleOf
import com.mitanix.feature_auth.ui.view.CodeVerificationFragment
import com.mitanix.feature_auth.ui.view.SignInFragment
import com.mitanix.swp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import java.lang.reflect.Proxy

/**
 * J2: sign in on the sign-in screen with the e-mail and then on the code screen with the code sent to it; a wrong code is
 * refused, the tokens are kept and sent with the next calls; SSO through the provider's answer.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private lateinit var backend: StubBackend
    /** The navigator calls the view models made, by name (AppNavigator stands in the shell, P9). */
    private val navigation = mutableListOf<String>()

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
        startApp()
        loadKoinModules(module { single { screenActions(navigation) } })
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun emailAndCodeSignInKeepsTheTokensAndRefusesAWrongCode() {
        val koin = GlobalContext.get()
        val email = "anna.berg@northwind.example"

        // The sign-in screen: the e-mail typed in, the sign-in button tapped, on to the code screen.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The device has no managed configuration (Robolectric's host answers null, a device an empty one).
        shadowOf(activity.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        val signIn = SignInFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, signIn).commitNow()
        signIn.requireView().findViewById<EditText>(R.id.emailInput).setText(email)
        assertEquals(email, signIn.viewModel.getEmail().value)
        signIn.requireView().findViewById<View>(R.id.signInButton).performClick()
        await { "showTitle" in navigation }
        val code = challengeCode(email)

        // The code screen: a wrong code is refused on the screen, the right one signs in.
        val codeScreen = CodeVerificationFragment().apply { arguments = bundleOf("userEmail" to email) }
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, codeScreen).commitNow()
        codeScreen.binding.codeInput.setText(if (code == "0000") "1111" else "0000")
        codeScreen.binding.submitButton.performClick()
        await { codeScreen.binding.errorText.visibility == View.VISIBLE }
        assertEquals("The code is wrong.", codeScreen.binding.errorText.text.toString())
        assertEquals(UserStatus.DEFAULT, koin.get<AppStateRepository>().currentState().authState)

        codeScreen.binding.codeInput.setText(code)
        codeScreen.binding.submitButton.performClick()
        // On into the app; the building's offers are on, so through the special offers permission
        // screen first (showLoading2) once its settings have loaded.
        await { "onStart" in navigation || "showLoading2" in navigation }
        assertNull(codeScreen.viewModel.getErrorMessage().value)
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

    @Test
    fun ssoSignInExchangesTheProvidersAnswerForTokens() {
        val koin = GlobalContext.get()
        val login = koin.get<LoginWithUuid>()
        // The outside sign-in provider stands in as the uuid it hands back (the sso-login deep link).
        val expired = run(login, LoginWithUuid.Input("expired-uuid"))
        assertTrue(expired is LoginWithUuid.LoginResult.ErrorMessage)
        assertEquals(UserStatus.DEFAULT, koin.get<AppStateRepository>().currentState().authState)

        val result = run(login, LoginWithUuid.Input("7d0c2f4e-sso-anna"))
        assertTrue(result is LoginWithUuid.LoginResult.LoggedInUser)
        val state = koin.get<AppStateRepository>().currentState()
        assertEquals(UserStatus.VERIFIED, state.authState)
        assertEquals("anna.berg@northwind.example", koin.get<MainApi>().fetchUser().execute().body()?.user?.email)
        assertNotEquals(null, state.apiToken)
    }

    @Suppress("UNCHECKED_CAST")
    private fun challengeCode(email: String): String =
        ((backend.get("auth/challenges") as Map<String, Any?>)[email] as Map<String, Any?>)["code"] as String

    companion object {
        /** The shell's navigator (AppNavigator, part P9) as a record of the calls made on it. */
        fun screenActions(calls: MutableList<String>) =
            Proxy.newProxyInstance(ScreenActions::class.java.classLoader, arrayOf(ScreenActions::class.java)) { _, method, _ ->
                calls += method.name
                null
            } as ScreenActions

        fun await(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }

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

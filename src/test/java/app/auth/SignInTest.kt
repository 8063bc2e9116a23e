package app.auth

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
import app.App
import app.model.UserStatus
import app.repository.AppStateRepository
import app.shell.AppRun
import com.google.android.material.textfield.TextInputLayout
import com.mitanix.library_logger.SharryLogger
import com.mitanix.swp.R
import com.mitanix.swp.ui.activity.AppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * From a first start: an empty e-mail is refused, then the e-mail and the code sent to it sign in (a wrong code is
 * refused); an SSO company's e-mail opens the provider's page and its swp:// redirect signs in; the legal links open
 * what they say, and the privacy policy's in-page link scrolls its text after its view is made again.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @Test
    fun emailAndCodeSignInRefusesAnEmptyEmailAndAWrongCode() = AppRun(signedIn = false).use { app ->
        toSignIn(app)
        (app.view(R.id.emailInput) as EditText).onEditorAction(EditorInfo.IME_ACTION_SEND)
        app.idle()
        assertEquals("Enter a valid e-mail address.", (app.view(R.id.emailLayout) as TextInputLayout).error?.toString())

        val email = "anna.berg@northwind.example"
        signInWith(app, email, "Continue")
        app.awaitDestination(10)
        val code = challengeCode(app, email)
        enterCode(app, if (code == "0000") "1111" else "0000")
        app.await("the wrong code's message") { "The code is wrong." in app.texts() }
        enterCode(app, code)
        val state = GlobalContext.get().get<AppStateRepository>()
        app.await("signed in") { state.currentState().authState == UserStatus.VERIFIED }
        @Suppress("UNCHECKED_CAST")
        val issued = (app.backend.get("auth/tokens") as List<Map<String, Any?>>).last { it["email"] == email }
        assertEquals(issued["access_token"], state.currentState().apiToken?.accessToken)
        // The special-offer permission is asked; its Save opens home with no sign-in screen under it.
        saveThePermission(app)
        backLeavesHome(app)
    }

    @Test
    fun anSsoEmailOpensTheProvidersPageAndItsRedirectSignsIn() = AppRun(signedIn = false).use { app ->
        toSignIn(app)
        signInWith(app, "lena.novak@contoso.example", "Sign in with Microsoft")
        val page = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://login.contoso.example/authorize?client_id=swp&mode=modal", page.dataString)

        // The provider sends the browser on to the app's link with the uuid of this sign-in.
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("swp://sso-login/5e2a9b1c-sso-lena"))
        assertEquals(AppActivity::class.java.name, app.activity.packageManager.resolveActivity(redirect, 0)?.activityInfo?.name)
        app.controller.newIntent(redirect)
        val state = GlobalContext.get().get<AppStateRepository>()
        app.await("signed in") { state.currentState().authState == UserStatus.VERIFIED }
        @Suppress("UNCHECKED_CAST")
        val issued = (app.backend.get("auth/tokens") as List<Map<String, Any?>>).last()
        assertEquals("lena.novak@contoso.example", issued["email"])
        assertEquals(issued["access_token"], state.currentState().apiToken?.accessToken)
        backLeavesHome(app)
    }

    @Test
    fun anExpiredOutsideSignInIsRefused() = AppRun(signedIn = false).use {
        val koin = GlobalContext.get()
        assertTrue(run(koin.get<LoginWithUuid>(), LoginWithUuid.Input("expired-uuid")) is LoginWithUuid.LoginResult.ErrorMessage)
        assertEquals(UserStatus.DEFAULT, koin.get<AppStateRepository>().currentState().authState)
    }

    @Test
    fun theLegalLinksOpenWhatTheySay() = AppRun(signedIn = false).use { app ->
        toSignIn(app)
        fun tapLink(label: String) {
            val legal = app.view(R.id.legalText) as TextView
            val text = legal.text as Spanned
            text.getSpans(text.indexOf(label), text.indexOf(label) + 1, ClickableSpan::class.java).single().onClick(legal)
            app.idle()
        }
        tapLink("Terms of use")
        app.awaitDestination(6)
        app.back()
        app.awaitDestination(5)
        tapLink("Privacy policy")
        app.awaitDestination(9)
    }

    @Test
    fun thePrivacyPolicysInPageLinkScrollsItsTextAfterItsViewIsMadeAgain() = AppRun(signedIn = false, prepare = {
        // The policy's markdown (the screen shows its name so) links to its last part.
        @Suppress("UNCHECKED_CAST")
        ((get("agreements/privacy") as MutableMap<String, Any?>)["agreement"] as MutableMap<String, Any?>)["name"] =
            "See [Contact](#contact).\n\n" + (1..100).joinToString("\n\n") { "Part $it." } + "\n\n# Contact\n\nThe reception."
    }).use { app ->
        toSignIn(app)
        val legal = app.view(R.id.legalText) as TextView
        (legal.text as Spanned).let { it.getSpans(it.indexOf("Privacy policy"), it.indexOf("Privacy policy") + 1, ClickableSpan::class.java).single().onClick(legal) }
        app.awaitDestination(9)
        val screen = app.screen
        fun body() = screen.requireView().findViewById<TextView>(R.id.bodyText)
        app.await("the policy") { body().text.endsWith("The reception.") }
        // The screen's view is made again (as when it comes back from the back stack), then the link is tapped.
        screen.parentFragmentManager.beginTransaction().detach(screen).commitNow()
        screen.parentFragmentManager.beginTransaction().attach(screen).commitNow()
        app.await("the policy again") { body().text.endsWith("The reception.") && body().lineCount > 0 }
        (body().text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).first().onClick(body()) }
        // The shown text scrolls to that part, at its end (each frame draws the scroll's next step).
        app.await("the scroll to the part") { !screen.requireView().findViewById<View>(R.id.contentScroll).apply { computeScroll() }.canScrollVertically(1) }
    }

    private fun enterCode(app: AppRun, code: String) {
        (app.view(R.id.codeInput) as EditText).setText(code)
        app.tap(R.id.submitButton)
    }

    @Suppress("UNCHECKED_CAST")
    private fun challengeCode(app: AppRun, email: String): String =
        ((app.backend.get("auth/challenges") as Map<String, Any?>)[email] as Map<String, Any?>)["code"] as String

    companion object {
        /** From a first start through the tour's "Log in" to the sign-in screen. */
        fun toSignIn(app: AppRun) {
            app.awaitDestination(82)
            app.await("the tour") { "Take the tour" in app.texts() }
            app.tap("Take the tour")
            app.tap("Log in")
            app.awaitDestination(5)
        }

        /** Types the e-mail; once typing has paused a second the company is checked, and the button (then reading [button]) is tapped. */
        fun signInWith(app: AppRun, email: String, button: String) {
            (app.view(R.id.emailInput) as EditText).setText(email)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            app.await("the button \"$button\"") { (app.view(R.id.signInButton) as Button).let { it.isEnabled && it.text.toString() == button } }
            app.tap(R.id.signInButton)
        }

        /** The special-offer permission (56) once its notifications have loaded: Save. */
        fun saveThePermission(app: AppRun) {
            app.awaitDestination(56)
            app.await("the permissions") { app.backend.requests.any { it.endsWith("/notifications") } }
            repeat(10) { app.idle(); Thread.sleep(50) }
            app.tap("Save")
        }

        /** Home shows with nothing under it: Back leaves the app. */
        fun backLeavesHome(app: AppRun) {
            app.awaitDestination(2131362489)
            app.back()
            assertTrue("Back stayed in the app, at ${app.destination}", app.activity.isFinishing)
        }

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

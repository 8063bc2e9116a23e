/*
 * Runs the sign-up and changed-terms flows through AppRun from a signed-out start, and reuses
 * SignInTest's companion helpers for the screens they share. Dropdowns are set by calling their
 * item-click listener directly, and the e-mailed code is read from the stub backend's
 * auth/challenges map. After each flow, the registered user is read back from auth/users to check
 * what the app sent: status, floor, surname and the agreements it accepted.
 */
package app.auth

import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import app.auth.SignInTest.Companion.backLeavesHome
import app.auth.SignInTest.Companion.saveThePermission
import app.auth.SignInTest.Companion.signInWith
import app.auth.SignInTest.Companion.toSignIn
import app.shell.AppRun
import com.google.android.material.textfield.TextInputLayout
import com.mitanix.swp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the app's start: an unknown e-mail of a known company chooses its building and floor, confirms the code and
 * registers for the manual verification, then home has no sign-in screen under it; a forbidden e-mail is told why;
 * a user with changed terms signs in and accepts them in their pop-up, and home stays.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    @Test
    fun anUnknownEmailOfAKnownDomainChoosesItsBuildingAndSignsUp() = AppRun(signedIn = false).use { app ->
        val email = "mia.lange@northwind.example"
        toSignIn(app)
        signInWith(app, email, "Continue")
        app.awaitDestination(8)
        // The company dropdown is filled from the e-mail's domain and the other choices depend on
        // it, so it is awaited before any pick.
        app.await("the company") { (app.view(R.id.secondDropdown) as TextView).text.toString() == "Northwind Trading" }
        // Positions are list indexes: 0 in the first dropdown and 1 in the third give North tower
        // / Floor 4, as the next assertion checks.
        pick(app, R.id.firstDropdown, 0)
        pick(app, R.id.thirdDropdown, 1)
        assertEquals("North tower / Floor 4", "${(app.view(R.id.firstDropdown) as TextView).text} / ${(app.view(R.id.thirdDropdown) as TextView).text}")
        app.tap("Continue")
        app.awaitDestination(10)
        (app.view(R.id.codeInput) as EditText).setText(((challenges(app)[email]) as Map<*, *>)["code"] as String)
        // The submitted code was read from the challenge the stub created for this e-mail; the
        // casts throw if none was made.
        app.tap(R.id.submitButton)
        // The building has special offers on, so their permission is asked first; Save goes on to the form.
        app.awaitDestination(56)
        app.await("the permissions") { app.backend.requests.any { it.endsWith("/notifications") } }
        // A few idle rounds let the loaded permissions reach the screen before Save is tapped.
        repeat(10) { app.idle(); Thread.sleep(50) }
        app.tap("Save")
        app.awaitDestination(12)
        assertTrue(app.texts().containsAll(listOf("Tell us who you are", "The building's reception confirms each new account.")))
        val name = (app.view(R.id.nameLayout) as TextInputLayout)
        name.editText!!.setText("Mia")
        // A single word is refused as a name, so its error is awaited before the full name is
        // entered.
        app.tap("Send")
        app.await("the name's error") { name.error?.toString() == "Enter your first and last name." }
        name.editText!!.setText("Mia Lange")
        (app.view(R.id.emailInput) as EditText).setText("Desk 12")
        app.tap("Send")
        app.awaitDestination(13)
        assertEquals(listOf("Continue", "The reception will confirm your account soon.", "Thank you for signing up"), app.texts())

        // auth/users holds entries that each wrap a user map; single fails unless exactly one has
        // this e-mail.
        val registered = (app.backend.get("auth/users") as List<*>).map { (it as Map<*, *>)["user"] as Map<*, *> }.single { it["email"] == email }
        assertEquals("manual_verification_waiting", registered["status"])
        // floor_id is compared as a Double because the stub's parsed number may be any Number
        // subtype; the picked floor must arrive as 13.
        assertEquals(listOf(13.0, "Lange"), listOf((registered["floor_id"] as Number).toDouble(), registered["surname"]))
        // Only the privacy agreement goes with the sign-up; the terms are accepted later, from
        // home.
        assertEquals(listOf("privacy"), (registered["agreements"] as List<*>).map { (it as Map<*, *>)["type"] })
        // Home asks for the terms first; once they are accepted, Back from home leaves the app.
        app.tap("Continue")
        acceptTheTerms(app)
        backLeavesHome(app)
    }

    @Test
    fun aForbiddenEmailIsToldWhyAndGoesBackToSignIn() = AppRun(signedIn = false).use { app ->
        toSignIn(app)
        signInWith(app, "mia@mailinator.example", "Continue")
        // The refused e-mail leads straight to its own screen, with no code screen in between.
        app.awaitDestination(7)
        assertEquals(listOf("Back to sign in", "Sign in with the work e-mail address your company gave you.", "This e-mail address can't be used"), app.texts())
        app.tap("Back to sign in")
        app.awaitDestination(5)
        // No challenge may exist for the refused e-mail; challenges() turns a missing store into
        // an empty map, so the lookup is null either way.
        assertNull(challenges(app)["mia@mailinator.example"])
    }

    @Test
    fun changedTermsAreAcceptedInTheirPopUp() = AppRun(signedIn = false).use { app ->
        val email = "tom.fischer@example.com"
        toSignIn(app)
        signInWith(app, email, "Continue")
        app.awaitDestination(10)
        (app.view(R.id.codeInput) as EditText).setText(((challenges(app)[email]) as Map<*, *>)["code"] as String)
        app.tap(R.id.submitButton)
        saveThePermission(app)
        acceptTheTerms(app)
        val user = (app.backend.get("auth/users") as List<*>).map { (it as Map<*, *>)["user"] as Map<*, *> }.single { it["email"] == email }
        // The user's terms entry (the app reads the first) is accepted, and home stays, alone.
        app.await("the terms accepted") { (user["agreements"] as List<*>).first { (it as Map<*, *>)["type"] == "terms" }.let { (it as Map<*, *>)["is_valid"] == true } }
        app.awaitDestination(2131362489)
        // Twenty idle rounds let any late navigation settle, so backLeavesHome checks the final
        // stack.
        repeat(20) { app.idle(); Thread.sleep(50) }
        backLeavesHome(app)
    }

    /** The terms (6) that home opens: the pop-up tells of the changed terms; once it is closed, the terms' Accept shows. */
    private fun acceptTheTerms(app: AppRun) {
        app.awaitDestination(6)
        app.await("the pop-up") { "OK" in app.texts() }
        app.tap("OK")
        app.await("the accept button") { "Accept" in app.texts() }
        app.tap("Accept")
    }

    /** Picks the entry of the dropdown's list, as a tap on it in the open list does. */
    private fun pick(app: AppRun, dropdown: Int, position: Int) {
        val view = app.view(dropdown) as AutoCompleteTextView
        // The parent is passed as null, so this only works while the listener ignores that
        // argument.
        view.onItemClickListener.onItemClick(null, view, position, position.toLong())
        app.idle()
    }

    /**
     * A missing store comes back as null and is turned into an empty map, so lookups in it just
     * give null.
     */
    private fun challenges(app: AppRun) = app.backend.get("auth/challenges") as Map<*, *>? ?: emptyMap<String, Any?>()
}

package app.navigation

import android.widget.EditText
import app.shell.AppRun
import com.mitanix.swp.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Issue 20: taps from the app's start land on their screens (AppNavGraph's actions, AppNavigator,
 * the list rows' positions).
 */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    @Test
    fun signInWithTheRightCodeEndsOnTheDashboardWhoseDestinationsTabOpens() = AppRun(signedIn = false, tutorialFinished = true).use { app ->
        // Signed out: sign in, the code sent by e-mail.
        app.awaitDestination(5)
        val email = "anna.berg@northwind.example"
        (app.view(R.id.emailInput) as EditText).setText(email)
        app.tap(R.id.signInButton)
        app.awaitDestination(10)
        @Suppress("UNCHECKED_CAST")
        val code = ((app.backend.get("auth/challenges") as Map<String, Any?>)[email] as Map<String, Any?>)["code"] as String
        (app.view(R.id.codeInput) as EditText).setText(code)
        app.tap(R.id.submitButton)
        app.awaitDestination(2131362489)
        // Anna Berg may use the destinations: their tab shows and opens them.
        app.await("the destinations tab") { runCatching { app.view(R.id.bottom_navigation_destinations) }.isSuccess }
        app.tap(R.id.bottom_navigation_destinations)
        app.awaitDestination(2131362490)
    }

    @Test
    fun dashboardAndListRowsOpenTheirDetails() = AppRun().use { app ->
        app.awaitDestination(2131362489)
        // The events widget: a row opens its event; the title opens the events, whose row opens it too.
        app.scrollTo("Christmas market in the atrium")
        app.tap("Christmas market in the atrium")
        app.awaitDestination(20)
        app.back()
        app.awaitDestination(2131362489)
        app.scrollTo("Events")
        app.tap("Events")
        app.awaitDestination(18)
        app.scrollTo("Yoga at lunch")
        app.tap("Yoga at lunch")
        app.awaitDestination(20)
        app.back()
        app.back()
        app.awaitDestination(2131362489)
        // The content blocks' category opens its list, whose row opens the block.
        app.scrollTo("Services")
        app.tap("Services")
        app.awaitDestination(71)
        app.scrollTo("Bike room")
        app.tap("Bike room")
        app.awaitDestination(52)
    }
}

/*
 * Drives full app runs through taps and waits on destination numbers. A signed-out run goes from
 * the tour through e-mail and code sign-in to a bottom tab. A signed-in run taps rows in the
 * dashboard's events widget and in the events list. The helper layOutTo forces list rows into
 * view, because a row that is never laid out has no text to tap.
 */
package app.navigation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.model.FeatureFlag
import app.repository.AppStateRepository
import androidx.recyclerview.widget.RecyclerView
import app.auth.SignInTest
import app.shell.AppRun
import com.mitanix.swp.R
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Taps from the app's start land on their screens (AppNavGraph's actions, AppNavigator,
 * the list rows' positions).
 */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    @Test
    fun signInWithTheRightCodeEndsOnTheDashboardWhoseDestinationsTabOpens() = AppRun(signedIn = false).use { app ->
        // This device has asked for the special offers' permission before.
        GlobalContext.get().get<AppStateRepository>().setEnabled(FeatureFlag.SPECIAL_OFFER_PERMISSION_SHOWN, true)
        // Signed out, the run must first reach destination 82.
        app.awaitDestination(82)
        // The tour's "Log in", then the e-mail and the code sent to it.
        SignInTest.toSignIn(app)
        val email = "anna.berg@northwind.example"
        (app.view(R.id.emailInput) as EditText).setText(email)
        // Once typing has paused a second the company is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        app.await("the sign-in button") { app.view(R.id.signInButton).isEnabled }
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
        app.layOutTo("Christmas market in the atrium")
        app.tap("Christmas market in the atrium")
        app.awaitDestination(20)
        app.back()
        app.awaitDestination(2131362489)
        app.layOutTo("Events")
        app.tap("Events")
        app.awaitDestination(18)
        app.layOutTo("Yoga at lunch")
        app.tap("Yoga at lunch")
        app.awaitDestination(20)
        // (The content blocks' category and its rows: ContentBlocksTest.)
    }

    /**
     * Lays the top screen's lists out at each row in turn until the text shows (rows off the screen
     * are not laid out, and the dashboard's list goes back to its top as its widgets arrive); tap it next.
     */
    private fun AppRun.layOutTo(text: String) = await("\"$text\" laid out") {
        text in texts() || lists(screen.requireView()).any { list ->
            (0 until (list.adapter?.itemCount ?: 0)).any { position ->
                list.scrollToPosition(position)
                list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
                list.layout(list.left, list.top, list.right, list.bottom)
                text in texts()
            }
        }
    }

    /**
     * Collects every shown RecyclerView that scrolls vertically, depth-first in child order,
     * including lists nested inside other lists.
     */
    private fun lists(view: View): List<RecyclerView> =
        listOfNotNull(view as? RecyclerView).filter { it.isShown && it.layoutManager?.canScrollVertically() == true } +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { lists(group.getChildAt(it)) } } ?: emptyList())
}

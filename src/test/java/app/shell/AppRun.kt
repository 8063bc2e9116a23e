/*
 * Boots the whole app under Robolectric for end-to-end tests and drives it by tapping views. The
 * constructor prepares the stub backend, the device services the app reads at start and, when
 * signed in, the app state, and builds AppActivity only after all of that, since the first screen
 * depends on that state. Every action ends in idle, which runs the main looper and lays out the
 * activity and each dialog window at 1080 by 2340. Lookups search open dialogs first, then the top
 * screen, then the whole activity. close destroys the activity before closing the backend.
 */
package app.shell

import android.content.Context
import android.content.Intent
import android.content.RestrictionsManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.auth.SignInTest.Companion.startApp
import app.model.UserStatus
import app.repository.AppStateRepository
import com.mitanix.baseapp.domain.entity.Token
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mitanix.swp.R
import com.mitanix.swp.ui.activity.AppActivity
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.time.Duration
import org.robolectric.android.controller.ActivityController
import stubs.backend.StubBackend

/**
 * The app as a user meets it: the stub backend, the app's start (AppActivity), and taps on the views
 * it shows. With [signedIn], the tutorial is finished and the seeded account's tokens are kept, as
 * after a sign-in; else the app starts as on a first start.
 */
class AppRun(
    signedIn: Boolean = true, accessToken: String = "access-1", refreshToken: String = "refresh-1",
    /** The intent the app is started with (a deep link), and what the backend holds before the start. */
    intent: Intent? = null, prepare: StubBackend.() -> Unit = {},
) : AutoCloseable {
    // prepare runs on the new backend before the app starts, so the data it seeds is there from
    // the first request.
    val backend = StubBackend().apply(prepare)
    // Assigned near the end of init, so activity and the lookups work only once construction has
    // finished.
    val controller: ActivityController<AppActivity>
    val activity: AppActivity get() = controller.get()

    init {
        // Set before startApp, so the app's start sees this stub's address.
        System.setProperty("backend.url", backend.url())
        // Runs before any Koin lookup in this block.
        startApp()
        val app = ApplicationProvider.getApplicationContext<Context>()
        // A device without a managed configuration has empty application restrictions.
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        // The app was put on the device now (the about page shows it as the build's date).
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).lastUpdateTime = System.currentTimeMillis()
        // The device is online: its network reaches the internet.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The shadow's active network gets the internet capability.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // With signedIn false, the tutorial stays unfinished and no tokens are set.
        if (signedIn) {
            val state = GlobalContext.get().get<AppStateRepository>()
            state.markFinished()
            // Idled before currentState is copied, so the copy keeps the finished tutorial.
            shadowOf(Looper.getMainLooper()).idle()
            state.updateState(state.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token(accessToken, refreshToken)))
        }
        // setup takes the activity through create, start, resume and visible; a null intent gives
        // the default launch.
        controller = Robolectric.buildActivity(AppActivity::class.java, intent).setup()
        // Lays out the first screen, so views can be looked up right away.
        idle()
    }

    /** The destination the navigation shows now. */
    val destination: Int? get() = activity.navController.currentDestination?.id

    /** The screen shown on top: the open dialog, else the destination's fragment. */
    val screen: Fragment
        get() = activity.supportFragmentManager.fragments.flatMap { it.all() }
            .lastOrNull { it is DialogFragment && it.isAdded && it.view != null }
            ?: activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    // Depth first: the fragment, then each child's tree, so screen's lastOrNull picks the deepest
    // or latest dialog fragment.
    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    /** Runs the main looper's queue, laying out what is shown. */
    fun idle() {
        // Running the looper first lets pending fragment transactions add their views before
        // measuring.
        shadowOf(Looper.getMainLooper()).idle()
        // The activity's window, each dialog fragment's window and each shown dialog's window are
        // all laid out.
        val roots = listOfNotNull(activity.window.decorView) + activity.supportFragmentManager.fragments.flatMap { it.all() }
            .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView } + dialogs()
        // RecyclerView creates its rows only during layout, so without this pass lists would show
        // no children.
        roots.forEach { root ->
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2340)
        }
        // Runs what the layout pass posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits, running the main looper, until the condition holds (loaders answer on other threads). */
    fun await(what: String = "condition", condition: () -> Boolean) {
        // Ten seconds in all, then the message names what was awaited.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle()
            Thread.sleep(20)
            // The app's clock goes on as the wait does, so delayed work (animations, debounces) runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** Waits until the navigation shows the destination (its screen added). */
    fun awaitDestination(id: Int) {
        // The message includes the current destination, to show where navigation stopped.
        await("destination $id (at $destination)") { destination == id }
        // One more idle lays out the screen just switched to.
        idle()
    }

    /** The windows of the open dialogs (alerts, sheets), the latest first. */
    private fun dialogs(): List<View> = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.reversed()

    /** The shown view with this id: on an open dialog or the top screen first, else anywhere in the activity. */
    fun view(id: Int): View = dialogs().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf { view -> view.isShown } }
        ?: screen.view?.findViewById<View>(id)?.takeIf { it.isShown }
        ?: activity.findViewById<View>(id)?.takeIf { it.isShown }
        ?: throw AssertionError("no shown view ${activity.resources.getResourceEntryName(id)} on ${screen.javaClass.simpleName}")

    /** Taps the shown view with this id. */
    fun tap(id: Int) {
        // performClick returns false when no click listener ran, which fails the check.
        check(view(id).performClick()) { "nothing took the tap" }
        idle()
    }

    /** Taps the shown text: the nearest clickable view that holds it. */
    fun tap(text: String) {
        // Starts at the text view and climbs parents until one is clickable, where a touch on the
        // row would land.
        var target: View? = textView(text)
        while (target != null && !target.isClickable) target = target.parent as? View
        // A null target, when no ancestor is clickable, fails here too.
        check(target?.performClick() == true) { "nothing took the tap on \"$text\"" }
        idle()
    }

    /** The shown text view that reads this text, on an open dialog or the top screen first. */
    fun textView(text: String): TextView = (dialogs() + listOfNotNull(screen.view, activity.window.decorView))
        .firstNotNullOfOrNull { root -> root.all().firstOrNull { it is TextView && it.isShown && it.text?.toString() == text } as TextView? }
        ?: throw AssertionError("no shown text \"$text\" on ${screen.javaClass.simpleName}: ${texts()}")

    /** Scrolls the top screen's lists down, as a user swipes, until the text shows. */
    fun scrollTo(text: String): TextView {
        // Ten seconds of scrolling before giving up with the texts then shown.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // The return leaves scrollTo with the view found; a miss throws inside runCatching and
            // the loop scrolls on.
            runCatching { return textView(text) }
            check(System.currentTimeMillis() < end) { "no \"$text\" after scrolling: ${texts()}" }
            // A RecyclerView inside ViewPager2 is skipped, so paging does not stand in for
            // scrolling.
            screen.view?.all()?.filterIsInstance<androidx.recyclerview.widget.RecyclerView>()
                ?.filter { it.isShown && it.parent !is androidx.viewpager2.widget.ViewPager2 }?.forEach {
                    // Down first; a list that can't go further down moves sideways, 600 px per
                    // round.
                    if (it.canScrollVertically(1)) it.scrollBy(0, 600) else if (it.canScrollHorizontally(1)) it.scrollBy(600, 0)
                }
            idle()
            // A short pause each round lets work on other threads land.
            Thread.sleep(20)
        }
    }

    /** Every text shown on the top screen (an open dialog, else the screen). */
    fun texts(): List<String> = (dialogs().firstOrNull() ?: screen.view ?: activity.window.decorView).all()
        .filter { it is TextView && it.isShown && !it.text.isNullOrEmpty() }.map { (it as TextView).text.toString() }

    // Depth first over the view tree, the view itself first.
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    /** Leaves the home tab and comes back, as a user does: the home page is made again. */
    fun reopenHome() {
        // Needs a shown about tab; view fails for a user without one.
        tap(com.mitanix.swp.R.id.bottom_navigation_about)
        tap(com.mitanix.swp.R.id.bottom_navigation_home)
        awaitDestination(2131362489)
    }

    /** Opens the home menu sheet (its button) and taps the entry with this title. */
    fun menu(title: String) {
        // The list is looked up once; entry re-reads its children each call, so rows bound after
        // the sheet opens are found.
        val entries = activity.findViewById<RecyclerView>(R.id.recycler_menu)
        // Matches on each row's title view; only rows already laid out are children.
        fun entry() = (0 until entries.childCount).map { entries.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.title)?.text == title }
        val sheet = BottomSheetBehavior.from(activity.findViewById<View>(R.id.bottom_sheet))
        tap(R.id.fab_menu)
        // Waits for both a fully expanded sheet and the entry, since the sheet opens over several
        // frames.
        await("the menu's entry \"$title\"") { sheet.state == BottomSheetBehavior.STATE_EXPANDED && entry() != null }
        // Clicks the row itself, not its title.
        check(entry()!!.performClick()) { "nothing took the tap on \"$title\"" }
        idle()
    }

    /** Goes back as the device's Back key does: an open dialog is dismissed first. */
    fun back() {
        // Used only when the top screen is a dialog fragment with a dialog; otherwise Back goes
        // through the activity's dispatcher.
        val dialog = (screen as? DialogFragment)?.dialog
        if (dialog != null) @Suppress("DEPRECATION") dialog.onBackPressed() else activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    override fun close() {
        // The lifecycle is unwound in order: pause, stop, destroy.
        controller.pause().stop().destroy()
        // Runs what the destroyed views left queued (Compose frames), so the next test's Compose runs.
        shadowOf(Looper.getMainLooper()).idle()
        // Closed last, once the activity is gone.
        backend.close()
    }
}

/*
 * Shared helpers for the Robolectric access tests: signing in on the Koin graph, polling with the
 * main looper, resetting the access library's cached state, and driving Compose UI inside an
 * AppRun. Polling helpers check a condition, fail after a deadline, and otherwise advance the main
 * looper and sleep briefly. The Compose helpers gather every Compose root in the activity and its
 * dialog fragments, read their semantics nodes, and act through their semantics actions rather
 * than through touch events.
 */
package app.access

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.badges.BadgeManager
import app.model.UserStatus
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.shell.AppRun
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.library_access.SharryAccess
import com.mitanix.swp.R
import cybero.adapter.DashboardAdapter
import java.time.Duration
import org.koin.core.Koin
import org.robolectric.Shadows.shadowOf
import widget.WidgetType

/** Signs user-1 in on the app's graph and waits until the user is loaded from the backend. */
fun Koin.signIn(): SignedInUserStore {
    // Marks the user verified with fixed tokens; later loads on the graph read these tokens from
    // the app state.
    val appState = get<AppStateRepository>()
    appState.updateState(
        appState.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token("access-1", "refresh-1"))
    )
    // The state is posted; the loads below read it once it is in place.
    shadowOf(Looper.getMainLooper()).idle()
    // fetch only starts the load; the await below waits until a company is present, which means
    // the user has arrived.
    val user = get<SignedInUserStore>()
    user.fetch()
    await { user.valueState.value?.company != null }
    return user
}

/**
 * Polls every 20 ms for up to 10 s, idling the main looper between checks so posted results can be
 * delivered.
 */
fun await(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

// Compose helpers for AppRun: the texts Compose shows (on the screen and in its dialogs) and taps on them.

/**
 * As in a new process, the access library takes the current run's badge API again (BadgeManager
 * keeps the first one it took in a lazy, which outlives a test run in the same JVM).
 */
fun startAccessAfresh() {
    // accessApi is a static Kotlin Lazy. Putting back its initializer and marking its value
    // uninitialised makes the next access build the API again from AccessApiProvider.
    val lazy = BadgeManager::class.java.getDeclaredField("accessApi").apply { isAccessible = true }.get(null)
    lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }
        .set(lazy, Class.forName("app.badges.AccessApiProvider").getField("INSTANCE").apply { isAccessible = true }.get(null))
    lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
        .set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
    // Also drops the card list the library kept from an earlier run.
    SharryAccess.cardListFromApi.value = null
}

/**
 * Depth-first: the fragment itself, then every nested child fragment.
 */
private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

/**
 * Starts from the activity's decor view plus the decor views of dialogs shown by dialog fragments
 * at any depth. Walking each view tree then collects every view that is a Compose root.
 */
private fun AppRun.composeRoots(): List<RootForTest> {
    val views = listOf(activity.window.decorView) + activity.supportFragmentManager.fragments.flatMap { it.all() }
        .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
    val roots = mutableListOf<RootForTest>()
    fun walk(v: View) {
        if (v is RootForTest) roots += v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    views.forEach(::walk)
    return roots
}

/**
 * Passing true reads the merged semantics tree, so a clickable element carries the texts of its
 * children.
 */
private fun AppRun.nodes(): List<SemanticsNode> = composeRoots().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

/**
 * A node can hold several text entries; all are kept, and a node without text adds none.
 */
fun AppRun.composeTexts(): List<String> = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Runs Compose frames until the condition holds (at most [seconds]). */
fun AppRun.awaitCompose(what: String, seconds: Int = 20, condition: () -> Boolean) {
    // The failure message lists the texts on screen, to show what was there instead.
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what; shown: ${composeTexts()}" }
        // Each pass advances the main looper by one 16 ms frame before AppRun's own idle and a
        // short sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        idle()
        Thread.sleep(10)
    }
}

/** Taps the Compose element that shows this text; the main looper runs nothing the tap queued until [held] holds. */
fun AppRun.tapText(text: String, held: () -> Boolean = { true }) {
    // Waits until some node shows the text, then clicks the first node that both shows it and has
    // a click action, so a plain label is skipped.
    awaitCompose("\"$text\"") { nodes().any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } }
    nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && n.config.getOrNull(SemanticsActions.OnClick) != null }
        .config[SemanticsActions.OnClick].action!!.invoke()
    // This loop only sleeps and never idles the main looper, so work queued by the tap waits until
    // held() is true or 10 s pass.
    val end = System.currentTimeMillis() + 10_000
    while (!held()) {
        check(System.currentTimeMillis() < end) { "timed out holding the tap on \"$text\"" }
        Thread.sleep(10)
    }
    // Five 16 ms frames, then AppRun's idle, let the tap's effects run.
    repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
    idle()
}

/** Types into the Compose text field shown. */
fun AppRun.typeText(text: String) {
    // Uses the first node that accepts text, so with several text fields it always types into the
    // first one.
    nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
}

/**
 * Shows the home feed's widget of [type], laid out: the feed takes the access cards in when it
 * reloads, so this comes back to the home tab until it is there.
 */
fun AppRun.showHomeWidget(type: WidgetType, until: () -> Boolean = { true }) {
    var frames = 0
    // Lists the feed adapter's widget types in order; null while the list or its adapter is not
    // there.
    fun types() = (activity.findViewById<RecyclerView>(R.id.mainboardList)?.adapter as? DashboardAdapter)?.currentList?.map { it.first.widgetType }
    awaitCompose("the feed's $type (${types()})", 40) {
        val list = activity.findViewById<RecyclerView>(R.id.mainboardList)
        val index = types()?.indexOf(type) ?: -1
        // While destination equals 2131362489, every 150th pass taps about and then home so the
        // feed reloads; with a 40 s limit that gives several reloads.
        if (destination == 2131362489 && ++frames % 150 == 0) {
            tap(R.id.bottom_navigation_about)
            tap(R.id.bottom_navigation_home)
        }
        // Scrolling to the item makes the RecyclerView lay it out, so until() can check its views.
        if (index >= 0) list.scrollToPosition(index)
        index >= 0 && until()
    }
}

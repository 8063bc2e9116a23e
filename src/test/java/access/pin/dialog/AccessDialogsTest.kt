/*
 * A Robolectric test that opens the access showroom dialog fragment on a bare BaseActivity and
 * reads its Compose text. start adds the fragment and idles the main looper. roots collects the
 * Compose roots in the fragments' views and dialog windows, nodes gathers their merged semantics
 * nodes, and texts flattens every text those nodes carry, in tree order. Setup points backend.url
 * at a fresh StubBackend and registers a BaseNavigator in Koin; teardown closes the backend.
 */
package access.pin.dialog

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.App
import app.base.BaseActivity
import app.navigation2.BaseNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * The access card showroom (84), which no screen opens yet, started on a screen of the app (its Host
 * also hosts the wallet dialog's test).
 */
@RunWith(RobolectricTestRunner::class)
class AccessDialogsTest {

    /**
     * A BaseActivity with layout id 0 and empty view hooks, so only the added fragment supplies
     * content.
     */
    class Host : BaseActivity() {
        val progress = mutableListOf<Boolean>()
        override fun getLayoutResId(): Int = 0
        /**
         * Records every progress call in order instead of showing anything.
         */
        override fun setProgressVisible(isProgress: Boolean) { progress += isProgress }
        override fun initViews() = Unit
        override fun setupListeners() = Unit
    }

    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
        // Points code that reads the backend.url property at this test's backend.
        System.setProperty("backend.url", backend.url())
        ApplicationProvider.getApplicationContext<App>()
        // The navigator is an anonymous BaseNavigator subclass that overrides nothing.
        loadKoinModules(module { single<BaseNavigator> { object : BaseNavigator() {} } })
    }

    @After
    fun tearDown() {
        // Running in @After closes the backend even when the test fails.
        backend.close()
    }

    @Test
    fun showroomShowsEachCardTypeInItsStates() {
        val host = start(AccessShowroomDialogFragment())

        // The filter keeps only the four tab labels, in tree order, so other text between them
        // does not matter, and take(4) drops later repeats.
        val texts = host.texts()
        // One tab per card type, by name from Z to A; the first page holds the wallet card in each state.
        assertEquals(listOf("Wallet", "Virtual", "Plastic", "Parking"), texts.filter { it in setOf("Wallet", "Virtual", "Plastic", "Parking") }.take(4))
        assertTrue(texts.containsAll(listOf("Loading", "NotRegistered", "Add to wallet", "DeviceNotSupported")))
        // The label joins Wallet and the name of the first AccessProvider constant with a middle
        // dot.
        assertTrue(texts.contains("Wallet · ${access.card.state.AccessProvider.entries.first().name}"))
    }

    private fun start(fragment: Fragment): Host {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // commitNow attaches the fragment at once, before idle runs its posted work.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return host
    }

    /**
     * Three 50 ms steps advance the looper clock 150 ms, which runs work posted with delays up to
     * that.
     */
    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) }

    private fun Host.roots(): List<RootForTest> {
        val views = mutableListOf<View>()
        // A dialog fragment's content lives in its dialog's window, outside the activity's
        // hierarchy, so the decor view is added too.
        supportFragmentManager.fragments.forEach { f ->
            f.view?.let { views += it }
            (f as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView?.let { views += it }
        }
        val roots = mutableListOf<RootForTest>()
        // Walks depth-first, collecting every view that is a Compose root.
        fun walk(v: View) {
            if (v is RootForTest) roots += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        views.forEach(::walk)
        // distinct drops a root reached twice, as when a dialog fragment's view sits inside its
        // dialog's decor view.
        return roots.distinct()
    }

    /**
     * Passing true asks for the merged tree, so a node's text includes that of its merged
     * children.
     */
    private fun Host.nodes(): List<SemanticsNode> = roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    /**
     * A node can carry several texts, and all are kept; nodes without text add nothing.
     */
    private fun Host.texts(): List<String> =
        nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
}

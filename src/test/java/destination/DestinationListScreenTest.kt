package destination

import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import destination.navigation.DestinationNavigator
import destination.ui.DestinationListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.StubBackend
import java.lang.reflect.Proxy

/** J25: the destination list screen shows the user's destinations, the other tab the others; a tap opens one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class DestinationListScreenTest {

    private lateinit var backend: StubBackend
    private val opened = mutableListOf<String>()

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DestinationNavigator::class.java)) { _, method, args ->
            opened += "${method.name} ${args?.joinToString(" ")}"
            null
        } as DestinationNavigator
        loadKoinModules(module { single { navigator } })
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun theListShowsTheSeededDestinationsAndOpensOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = DestinationListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = (fragment.requireView() as ViewGroup).getChildAt(0) as RootForTest

        await(root) { "Berlin Office" in texts(root) }
        assertFalse("Brazil" in texts(root))

        click(root, "All destinations")
        await(root) { texts(root).containsAll(listOf("Paris Office", "Sao Paulo, Brazil")) }
        assertFalse("Berlin Office" in texts(root))

        click(root, "Paris Office")
        assertEquals(listOf("navigateToDestination d3"), opened.filter { it.startsWith("navigate") })
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(root: RootForTest): List<String> =
        nodes(root.semanticsOwner.unmergedRootSemanticsNode).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    private fun click(root: RootForTest, text: String) {
        val all = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
        val target = all.first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        var node: SemanticsNode? = target
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun await(root: RootForTest, until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!until()) {
                        check(System.currentTimeMillis() < deadline) { "timed out; the screen shows ${texts(root)}" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            // Nothing draws under Robolectric, so the layout pass that drawing would run is run here.
            root.measureAndLayoutForTest()
            Thread.sleep(10)
        }
    }
}

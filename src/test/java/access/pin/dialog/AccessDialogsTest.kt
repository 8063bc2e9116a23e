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
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import access.cards.CardFormatViewModel
import app.App
import app.access.RecordingAccessNavigator
import app.access.await
import app.access.signIn
import app.base.BaseActivity
import app.config.FeatureFlags
import app.licenseplate.LicensePlateView
import app.navigation2.BaseNavigator
import app.repository.SiteRepository
import com.mitanix.library_access.SharryAccess
import com.mitanix.library_access_hid.HidAccessManager
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * The access dialogs started on a screen of the app, their view models from the Application's Koin
 * graph, against the stub backend: J9 the alerts list, J6 the PIN dialog (notice, PIN, card issued).
 */
@RunWith(RobolectricTestRunner::class)
class AccessDialogsTest {

    class Host : BaseActivity() {
        val progress = mutableListOf<Boolean>()
        override fun getLayoutResId(): Int = 0
        override fun setProgressVisible(isProgress: Boolean) { progress += isProgress }
        override fun initViews() = Unit
        override fun setupListeners() = Unit
    }

    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
        ApplicationProvider.getApplicationContext<App>()
        loadKoinModules(module { single<BaseNavigator> { object : BaseNavigator() {} } })
    }

    @After
    fun tearDown() {
        FeatureFlags.accessProviders = emptyList()
        SharryAccess.userCardPin = null
        backend.close()
    }

    @Test
    fun alertsListShowsItsEmptyNotice() {
        val host = start(AlertsListFragment())

        val texts = host.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("No alerts", "Alerts about your access cards appear here.")))
        assertEquals(listOf(false), host.progress.distinct())
    }

    @Test
    fun pinDialogIssuesTheCardOnceAPinOfTheFormatsLengthIsSaved() {
        FeatureFlags.accessProviders = listOf("hid")
        val navigator = RecordingAccessNavigator()
        loadKoinModules(module { single<LicensePlateView> { navigator } })
        val koin = GlobalContext.get()
        koin.signIn()
        koin.get<SharryAccess>()
        koin.get<SiteRepository>().apply { retry() }.also { sites -> await { sites.liveData.value != null } }
        val formats = koin.get<CardFormatViewModel>().apply { retry() }
        await { formats.liveData.value != null }
        val format = formats.liveData.value!!.first { it.id == "format-virtual-hid" }
        val host = start(AccessPinDialogFragment().apply { arguments = bundleOf("cardFormat" to format) })

        // The notice comes first; continue leads to the PIN, whose save waits for four digits.
        host.click("Continue")
        assertTrue(host.texts().contains("Set up your PIN"))
        host.node { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("12345"))
        idle()
        assertEquals(0, host.texts().count { it.length == 1 && it[0].isDigit() })
        host.node { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1357"))
        idle()
        HidAccessManager.received.clear()
        host.click("Save PIN")

        await { navigator.calls.isNotEmpty() }
        assertEquals("1357", SharryAccess.userCardPin)
        assertEquals(listOf("saved format-virtual-hid"), navigator.calls)
        assertEquals(listOf("IssueCard format-virtual-hid"), HidAccessManager.received)
    }

    @Test
    fun showroomShowsEachCardTypeInItsStates() {
        val host = start(AccessShowroomDialogFragment())

        val texts = host.texts()
        // One tab per card type, by name from Z to A; the first page holds the wallet card in each state.
        assertEquals(listOf("Wallet", "Virtual", "Plastic", "Parking"), texts.filter { it in setOf("Wallet", "Virtual", "Plastic", "Parking") }.take(4))
        assertTrue(texts.containsAll(listOf("Loading", "NotRegistered", "Add to wallet", "DeviceNotSupported")))
        assertTrue(texts.contains("Wallet · ${access.card.state.AccessProvider.entries.first().name}"))
    }

    @Test
    fun cameraDialogAsksForTheCameraOnlyAfterItsNotice() {
        val host = start(AccessCameraDialogFragment())
        val app = shadowOf(ApplicationProvider.getApplicationContext<App>())
        app.denyPermissions(android.Manifest.permission.CAMERA)

        assertTrue(host.texts().contains("Your photo for the access card"))
        assertEquals(null, shadowOf(host).lastRequestedPermission)
        host.click("Continue")
        assertEquals(listOf(android.Manifest.permission.CAMERA), shadowOf(host).lastRequestedPermission?.requestedPermissions?.toList())
    }

    private fun start(fragment: Fragment): Host {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return host
    }

    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) }

    private fun Host.roots(): List<RootForTest> {
        val views = mutableListOf<View>()
        supportFragmentManager.fragments.forEach { f ->
            f.view?.let { views += it }
            (f as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView?.let { views += it }
        }
        val roots = mutableListOf<RootForTest>()
        fun walk(v: View) {
            if (v is RootForTest) roots += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        views.forEach(::walk)
        return roots.distinct()
    }

    private fun Host.nodes(): List<SemanticsNode> = roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    private fun Host.texts(): List<String> =
        nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun Host.node(predicate: (SemanticsNode) -> Boolean): SemanticsNode = nodes().first(predicate)

    private fun Host.click(text: String) {
        node { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && n.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}

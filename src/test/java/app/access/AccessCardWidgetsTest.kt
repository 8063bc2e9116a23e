package app.access

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import access.cards.AccessListViewModel
import access.sdk.AccessSdkApi
import app.auth.SignInTest.Companion.startApp
import app.config.FeatureFlags
import app.model.ScreenTab
import app.settings.SettingsRepository
import com.mitanix.feature_dashboard.ui.view.MainboardFragment
import com.mitanix.library_access.SharryAccess
import com.mitanix.swp.R
import cybero.adapter.DashboardAdapter
import navigator.DashboardNavigator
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
import org.robolectric.annotation.Config
import stubs.backend.StubBackend
import widget.WidgetType
import java.lang.reflect.Proxy

/**
 * J7/J8 on the profile tab's dashboard: a user with mobile access gets the access widget, whose card
 * pages show the user's cards, and a tap on the virtual card opens its dialog; a user without it gets
 * the licence-plate widget (parking is on), which shows the first plate and opens the licence plates.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class AccessCardWidgetsTest {

    private lateinit var backend: StubBackend
    private val opened = mutableListOf<String>()

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
    }

    /** Starts the app (after the test has set the signed-in user up) with a recording navigator. */
    private fun start() {
        startApp()
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DashboardNavigator::class.java)) { _, method, args ->
            opened += listOf(method.name, *(args ?: emptyArray())).joinToString(" ") { (it as? com.mitanix.library_access.data.json.response.CardFormatNewJson)?.id ?: "$it" }
            null
        } as DashboardNavigator
        loadKoinModules(module { single { navigator } })
    }

    @After
    fun tearDown() {
        FeatureFlags.accessProviders = emptyList()
        backend.close()
    }

    @Test
    fun theAccessWidgetShowsTheVirtualCardAndATapOpensItsDialog() {
        FeatureFlags.accessProviders = listOf("hid")
        user()["has_access"] = true
        start()
        val koin = GlobalContext.get()
        koin.signIn()
        // The access library starts with the building's providers, as the app's start does.
        koin.get<SharryAccess>()
        // The vendor SDK's badge refresh, which fills the library's badge list, stands here.
        Thread { SharryAccess.cardListFromApi.postValue(koin.get<AccessSdkApi>().getBadges("user-1").execute().body()) }
            .apply { start(); join() }
        val settings = koin.get<SettingsRepository>()
        settings.fetch()
        await { settings.valueState.value?.isAccessEnabled == true }
        val cards = koin.get<AccessListViewModel>()
        cards.retry()
        await { (cards.liveData.value as List<*>?)?.isNotEmpty() == true }

        val (list, controller) = profileTab()
        await { widgetTypes(list).contains(WidgetType.ACCESS) }
        val widget = layOut(list, WidgetType.ACCESS)
        val page = root(widget.findViewById<ViewGroup>(R.id.widgetPager))
        awaitCompose(page) { "Virtual card" in texts(page) }
        assertTrue(texts(page).contains("Anna Lee"))

        click(page, "Virtual card")
        assertEquals(listOf("openBadgeCardFormat badge-virtual-1 format-virtual-hid null"), opened)
        controller.destroy()
    }

    @Test
    fun theLicencePlateWidgetShowsThePlateAndOpensTheLicencePlates() {
        @Suppress("UNCHECKED_CAST")
        (user()["permissions"] as MutableMap<String, Any?>)["appParkingAccessEnable"] = true
        start()
        val koin = GlobalContext.get()
        koin.signIn()
        val settings = koin.get<SettingsRepository>()
        settings.fetch()
        await { settings.valueState.value?.isParkingEnabled == true }
        // The home screen has loaded the access cards: none for a user without mobile access.
        val cards = koin.get<AccessListViewModel>()
        cards.retry()
        await { cards.liveData.value != null }

        val (list, controller) = profileTab()
        await { widgetTypes(list).contains(WidgetType.LICENSE_PLATE) }
        val widget = layOut(list, WidgetType.LICENSE_PLATE)
        val card = root(widget.findViewById<ViewGroup>(R.id.compose_card))
        awaitCompose(card) { texts(card).any { "AB-123-C" in it } }

        click(card, "Anna Lee")
        assertEquals(listOf("openScreen57"), opened)
        controller.destroy()
    }

    @Suppress("UNCHECKED_CAST")
    private fun user() = ((backend.get("auth/users") as List<*>).first() as MutableMap<String, Any?>)["user"] as MutableMap<String, Any?>

    private fun profileTab(): Pair<RecyclerView, org.robolectric.android.controller.ActivityController<AppCompatActivity>> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val page = MainboardFragment()
        page.arguments = bundleOf("dashboardType" to ScreenTab.PROFILE, "showToolbar" to false, "showSwipeToRefresh" to true)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page.binding.root.findViewById<RecyclerView>(R.id.mainboardList) to controller
    }

    private fun widgetTypes(list: RecyclerView) =
        (list.adapter as? DashboardAdapter)?.currentList?.map { it.first.widgetType }.orEmpty()

    /** Lays the list out and returns the item view of the widget of [type]. */
    private fun layOut(list: RecyclerView, type: WidgetType): View {
        val position = widgetTypes(list).indexOf(type)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The first Compose root under [view]. */
    private fun root(view: View): RootForTest {
        var found: RootForTest? = null
        fun walk(v: View) {
            if (found != null) return
            if (v is RootForTest) found = v else if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        await { walk(view); found != null }
        return found!!
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(root: RootForTest): List<String> =
        nodes(root.semanticsOwner.unmergedRootSemanticsNode).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    private fun click(root: RootForTest, text: String) {
        val target = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        var node: SemanticsNode? = target
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun awaitCompose(root: RootForTest, until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!until()) {
            check(System.currentTimeMillis() < deadline) { "timed out; the card shows ${texts(root)}" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            root.measureAndLayoutForTest()
            Thread.sleep(10)
        }
    }
}

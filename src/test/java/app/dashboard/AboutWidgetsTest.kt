package app.dashboard

import android.content.Context
import android.content.Intent
import android.content.RestrictionsManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.auth.SignInTest.Companion.await
import app.auth.SignInTest.Companion.startApp
import app.model.UserStatus
import app.repository.AppStateRepository
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.feature_dashboard.ui.view.MainboardFragment
import com.mitanix.swp.R
import com.mitanix.swp.ui.activity.AppActivity
import cybero.adapter.DashboardAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import widget.WidgetType

/**
 * J4 about tab: the about page of the app shows the building's card, the app's two cards and the
 * building's documents from the server; each opens its feature.
 */
@RunWith(RobolectricTestRunner::class)
class AboutWidgetsTest {

    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
        startApp()
        val app = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
    }

    @After
    fun tearDown() = backend.close()

    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    @Test
    fun aboutTabShowsTheBuildingTheAppAndTheDocumentsAndOpensThem() {
        val appState = GlobalContext.get().get<AppStateRepository>()
        appState.markFinished()
        appState.updateState(
            appState.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token("access-1", "refresh-1"))
        )
        val controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        val nav = activity.navController
        // The about tab of the bottom navigation.
        nav.navigate(2131362485)
        shadowOf(Looper.getMainLooper()).idle()

        fun list(): RecyclerView {
            val page = activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<MainboardFragment>().single()
            return page.requireView().findViewById(R.id.mainboardList)
        }
        await {
            (list().adapter as? DashboardAdapter)?.currentList?.map { it.first.widgetType } ==
                listOf(WidgetType.ABOUT_BUILDINGS, WidgetType.ABOUT_APP, WidgetType.ABOUT_DOCUMENTS)
        }
        fun row(id: Int): View {
            val rows = list()
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 4000)
            return rows.findViewById(id)
        }
        fun texts(id: Int) = (0 until list().childCount).flatMap { widget ->
            val inner = list().getChildAt(widget).findViewById<RecyclerView>(R.id.widgetItemsView) ?: return@flatMap emptyList()
            (0 until inner.childCount).mapNotNull { inner.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
        }
        fun tapped(id: Int): Int? {
            row(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val landed = nav.currentDestination?.id
            nav.popBackStack()
            shadowOf(Looper.getMainLooper()).idle()
            return landed
        }

        // The building's card and the documents show their names; a tap on the card opens the building's page (37).
        row(R.id.cardAbout)
        assertEquals(listOf("A **twelve-storey** office building by the river, with a roof garden and a public passage."), texts(R.id.txtCaption))
        assertEquals(listOf("Riverside Office Park", "House rules", "Fire safety"), texts(R.id.txtTitle))
        assertEquals(listOf("Rules for tenants and visitors", "Escape routes and assembly points"), texts(R.id.txtDescription))
        assertEquals(37, tapped(R.id.cardAbout))
        // The app's first card opens the about-app page (36); the second writes feedback to the building's support.
        assertEquals(36, tapped(R.id.cardActionOne))
        row(R.id.cardActionTwo).performClick()
        val feedback = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, feedback.action)
        assertEquals("mailto:support@example.com", feedback.dataString)
        // A document row opens its file.
        val documents = list().getChildAt(2).findViewById<RecyclerView>(R.id.widgetItemsView)
        documents.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val document = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, document.action)
        assertEquals("documents/fire-safety.pdf", document.dataString)

        controller.pause().stop().destroy()
        // Runs what the destroyed views left queued, so the next test's Compose runs.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

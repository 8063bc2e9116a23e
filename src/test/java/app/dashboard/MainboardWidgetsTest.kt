package app.dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.repository.SignedInUserStore
import app.shell.AppRun
import app.ui.holder.WidgetHeaderViewHolder
import com.mitanix.feature_dashboard.ui.view.MainboardFragment
import com.mitanix.swp.R
import cybero.adapter.DashboardAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend
import widget.WidgetType

/**
 * Widget feed from the app's start: the first home page, though the building's settings come in
 * after its dashboard, lists every widget that the settings and the account's permissions allow,
 * each with its content (the access messages and what-now aside), and a content block's and an
 * event's rows open their screens (52, 20).
 */
@RunWith(RobolectricTestRunner::class)
class MainboardWidgetsTest {

    @Test
    fun theFirstHomePageListsEveryAllowedWidgetAndItsRowsOpen() = AppRun().use { app ->
        app.awaitDestination(2131362489)
        val page = app.screen.childFragmentManager.fragments.filterIsInstance<MainboardFragment>().first()
        val list = page.requireView().findViewById<RecyclerView>(R.id.mainboardList)
        fun shown() = (list.adapter as? DashboardAdapter)?.currentList?.filter { it.second.isNotEmpty() }
            ?.map { it.first.widgetType }?.filterNot { it in listOf(WidgetType.MESSAGE, WidgetType.WHAT_NOW) }
        // In the dashboard's order, then one widget per content block category.
        val expected = listOf(WidgetType.NEWS, WidgetType.METRICS, WidgetType.EVENTS, WidgetType.INVITATIONS, WidgetType.COMMUNITY,
            WidgetType.FORUM, WidgetType.MARKET, WidgetType.SPECIAL_OFFERS, WidgetType.COMPANIES, WidgetType.CONTENT_BLOCK, WidgetType.CONTENT_BLOCK)
        app.await("the widgets $expected (shown: ${shown()})") { shown() == expected }

        app.tapIn(app.showWidget(WidgetType.CONTENT_BLOCK, "Services", "Bike room", "Showers"), "Showers")
        app.awaitDestination(52)
        app.back()
        app.awaitDestination(2131362489)
        app.tapIn(app.showWidget(WidgetType.EVENTS, "Christmas market in the atrium"), "Christmas market in the atrium")
        app.awaitDestination(20)
    }

    @Test
    fun aPermissionThatComesInAfterTheDashboardShowsItsWidget() = AppRun(prepare = {
        permissions()["appVisitorsInvite"] = false
    }).use { app ->
        app.awaitDestination(2131362489)
        app.showWidget(WidgetType.EVENTS, "Christmas market in the atrium")
        assertFalse(app.backend.requests.contains("GET invitations"))
        // The account may now invite visitors; the user loads again, the dashboard does not.
        synchronized(app.backend) { app.backend.permissions()["appVisitorsInvite"] = true }
        GlobalContext.get().get<SignedInUserStore>().retry()
        app.showWidget(WidgetType.INVITATIONS, "Visit of Tom Brown")
        assertTrue(app.backend.requests.contains("GET invitations"))
    }

    // A widget's row that comes to show another widget saves its list's scroll under that widget only.
    @Test
    fun aRowBoundToAnotherWidgetSavesItsScrollUnderThatWidget() = AppRun().use { app ->
        app.awaitDestination(2131362489)
        val row = app.showWidget(WidgetType.EVENTS, "Christmas market in the atrium")
        val page = app.screen.childFragmentManager.fragments.filterIsInstance<MainboardFragment>().first()
        val list = page.requireView().findViewById<RecyclerView>(R.id.mainboardList)
        val companies = (list.adapter as DashboardAdapter).currentList.first { it.first.widgetType == WidgetType.COMPANIES }
        page.viewModel.expandedMap.clear()
        (list.getChildViewHolder(row) as WidgetHeaderViewHolder).bind(companies.first, companies.second) {}
        val inner = row.findViewById<RecyclerView>(R.id.widgetItemsView)
        inner.measure(View.MeasureSpec.makeMeasureSpec(inner.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(inner.height, View.MeasureSpec.EXACTLY))
        inner.layout(inner.left, inner.top, inner.right, inner.bottom)
        assertEquals(setOf("COMPANIES"), page.viewModel.expandedMap.keys)
    }

    @Suppress("UNCHECKED_CAST")
    private fun StubBackend.permissions() =
        ((get("auth/users") as List<Any?>)[0] as Map<String, Any?>)["user"].let { (it as Map<String, Any?>)["permissions"] } as MutableMap<String, Any?>
}

/*
 * Places the lunch-menu widget through Robolectric's AppWidgetManager shadow, which calls the
 * provider's update, then waits on the main looper until the widget's title is filled from the
 * stub backend. The list rows are not part of the widget's own views. The test therefore takes the
 * adapter intent from the last RemoteViews by reflection, hands it to the real
 * LunchMenuWidgetService and reads each row from the factory it returns.
 */
package app.canteen

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.IntentFilter
import android.content.Intent
import android.widget.RemoteViews
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.App
import app.about.awaitMain
import com.mitanix.feature_canteen.data.LunchMenuWidgetProvider
import com.mitanix.feature_canteen.data.LunchMenuWidgetService
import com.mitanix.swp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stubs.backend.StubBackend

/** The lunch-menu home-screen widget shows the first canteen with today's lunch menu as list rows. */
@RunWith(RobolectricTestRunner::class)
class LunchMenuWidgetTest {

    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
        ApplicationProvider.getApplicationContext<App>()
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun onUpdateShowsTodaysLunchMenu() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Deep links go to the launcher activity; the shell's AppActivity is not in yet, so one stands in.
        val launcher = ComponentName(app.packageName, Activity::class.java.name)
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(app.packageManager).addIntentFilterForActivity(launcher,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // createWidget places the widget and calls the provider's onUpdate, which fetches the canteens.
        val widgetId = shadowOf(AppWidgetManager.getInstance(app))
            .createWidget(LunchMenuWidgetProvider::class.java, R.layout.widget_layout_lunch)
        // view is a function, so each call fetches the widget's current views; a view captured
        // once would not show later updates.
        val view = { shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId) }
        awaitMain { view().findViewById<TextView>(R.id.title).text.isNotEmpty() }
        assertEquals("Atrium Canteen", view().findViewById<TextView>(R.id.title).text.toString())

        // The list's rows come from the service's factory, built from the intent the widget gave the list.
        val shadowManager = shadowOf(AppWidgetManager.getInstance(app))
        // widgetInfos and lastRemoteViews are private fields of the shadow and of its entry, read
        // by reflection, so the names must match the library's fields.
        val info = ReflectionHelpers.getField<Map<Int, Any>>(shadowManager, "widgetInfos")[widgetId]
        val remoteViews = ReflectionHelpers.getField<RemoteViews>(info, "lastRemoteViews")
        // mActions holds the RemoteViews actions. For each one, its first declared Intent field is
        // read, and the intent aimed at LunchMenuWidgetService is the list's adapter intent. first
        // throws if none is found.
        val adapterIntent = ReflectionHelpers.getField<List<Any>>(remoteViews, "mActions")
            .mapNotNull { action -> action.javaClass.declaredFields.firstOrNull { it.type == Intent::class.java }
                ?.let { it.isAccessible = true; it.get(action) as Intent? } }
            .first { it.component?.className == LunchMenuWidgetService::class.java.name }
        val factory = Robolectric.setupService(LunchMenuWidgetService::class.java).onGetViewFactory(adapterIntent)
        // onCreate is called by hand, as a widget host would call it before asking for count and
        // rows.
        factory.onCreate()
        // Each row's RemoteViews is inflated with apply against the app context and no parent,
        // then its name text is read.
        val rows = (0 until factory.count).map {
            factory.getViewAt(it).apply(app, null).findViewById<TextView>(R.id.lunchMenuName).text.toString()
        }
        assertEquals(listOf("Tomato soup", "Chicken with rice"), rows)
    }
}

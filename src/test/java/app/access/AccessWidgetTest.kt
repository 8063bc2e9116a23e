/*
 * Drives the access home-screen widget provider under Robolectric with a stub backend and reads
 * the views it draws. A widget instance is registered with the shadow AppWidgetManager, and
 * onUpdate is called directly on a new provider, once signed out and once after the app state is
 * set to verified. Each call redraws from the current login state, so the second view must show
 * the access content instead of the hint.
 */
package app.access

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.App
import app.model.UserStatus
import app.repository.AppStateRepository
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.component_access.data.provider.CybeRoProvider
import com.mitanix.swp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * The access widget: onUpdate draws the widget from the login state; signed out it shows the
 * login hint with the access content hidden, signed in (the app's access provider linked) the
 * access content that opens the door.
 */
@RunWith(RobolectricTestRunner::class)
class AccessWidgetTest {

    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun onUpdateShowsLoginHintThenTheAccessContent() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The widget's taps open the launcher activity; the manifest on main has none yet.
        val launcher = ComponentName(app, AppCompatActivity::class.java)
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(launcher)
            addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val manager = AppWidgetManager.getInstance(app)
        val widgetManager = shadowOf(manager)
        // Creates a widget id bound to this provider and the access_widget layout; getViewFor
        // later returns what the provider drew into it.
        val id = widgetManager.createWidget(CybeRoProvider::class.java, R.layout.access_widget)
        // Called directly instead of through a broadcast, so each onUpdate runs at once on the
        // test thread.
        val provider = CybeRoProvider()

        provider.onUpdate(app, manager, intArrayOf(id))
        var view = widgetManager.getViewFor(id)
        assertEquals(app.getString(R.string.loginHint), view.findViewById<TextView>(R.id.statusText).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.statusText).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.accessContent).visibility)

        // Same verified state and tokens as signIn, but without loading the user.
        val appState = GlobalContext.get().get<AppStateRepository>()
        appState.updateState(
            appState.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token("access-1", "refresh-1"))
        )
        // The state update is posted, so the looper must run before the second onUpdate reads it.
        shadowOf(Looper.getMainLooper()).idle()
        provider.onUpdate(app, manager, intArrayOf(id))
        view = widgetManager.getViewFor(id)
        assertEquals(View.GONE, view.findViewById<View>(R.id.statusText).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.accessContent).visibility)
    }
}

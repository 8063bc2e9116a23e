/*
 * Checks that the home-screen access widget sends the open-door command when its content is
 * clicked; the widget is created through Robolectric's shadow AppWidgetManager. The
 * access-provider flag is set first, and it is reset in finally because FeatureFlags is global and
 * shared by later tests in the same process.
 */
package app.dashboard

import android.appwidget.AppWidgetManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import access.card.state.AccessCommand
import app.config.FeatureFlags
import app.res2.BR
import app.shell.AppRun
import com.mitanix.component_access.data.provider.CybeRoProvider
import com.mitanix.library_access.device.AccessBroadcastReceiver
import com.mitanix.swp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home-screen access widget of a signed-in user of a building with an access provider opens a door. */
@RunWith(RobolectricTestRunner::class)
class AccessWidgetTest {

    @Test
    fun theAccessWidgetSendsTheOpenDoorCommand() = AppRun().use { app ->
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // A provider in this global list is what the widget needs to offer the door.
        FeatureFlags.accessProviders = listOf("salto")
        try {
            val widgets = shadowOf(AppWidgetManager.getInstance(context))
            val widget = widgets.getViewFor(widgets.createWidget(CybeRoProvider::class.java, BR.widgetLayout))
            assertEquals(View.GONE, widget.findViewById<View>(R.id.statusText).visibility)
            assertTrue(widget.findViewById<View>(R.id.accessContent).performClick())
            // The click broadcasts an intent, and last() takes the newest one sent.
            val sent = shadowOf(context).broadcastIntents.last()
            assertEquals(AccessBroadcastReceiver::class.java.name, sent.component?.className)
            // The command travels as a boolean extra keyed by the OpenDoor class's simple name.
            assertTrue(sent.getBooleanExtra(AccessCommand.OpenDoor::class.java.simpleName, false))
        } finally {
            FeatureFlags.accessProviders = emptyList()
        }
    }
}

// Lines of AppActivity.kt that wait for the access widget (CybeRoProvider, still in pending/).
// The import goes back among AppActivity's imports, the call back as the first line of
// observeUser's observer, above the parking widget's update.

import com.mitanix.component_access.data.provider.CybeRoProvider

            AppWidgetUpdater.Companion.requestUpdate(this, CybeRoProvider::class.java)

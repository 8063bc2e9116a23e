/*
 * Tests OfflineScreenView on its own inside a plain ComponentActivity. The user status and an
 * offline connection are set up before configure is called. configure hands the view the activity
 * and the actions it runs. The main looper is then idled so the view's connectivity and state
 * observers act, and screenState, isNoticeVisible and the notice's child views are read. The
 * second test shows the user status outranks connectivity: an anonymous user gets the log-in
 * action even while offline.
 */
package com.mitanix.baseapp.ui.view.view

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.dialog.ScreenState
import app.model.UserStatus
import app.repository.AppStateRepository
import com.mitanix.baseapp.domain.entity.AppState
import com.mitanix.swp.R
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The offline part: a screen whose root is an OfflineScreenView shows the offline notice while the
 * device has no connection, and drops it (reloading through its onOnline action) once the
 * connection is back. The view model comes from the Application's Koin graph.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineScreenTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val connectivity = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    @Test
    fun offlineNoticeShowsWithoutConnectionAndGoesWhenItIsBack() {
        // A verified user: the auth notices (log in, verify) do not apply.
        GlobalContext.get().get<AppStateRepository>().updateState(AppState(authState = UserStatus.VERIFIED))
        // Cleared before the activity and view exist, so configure starts from an offline device.
        connectivity.setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val screen = OfflineScreenView(activity).apply { addView(TextView(activity).apply { text = "content" }) }
        activity.setContentView(screen)
        var reloads = 0

        // onOnline counts reloads; onRetry does nothing, because this test checks only the notice
        // and what happens when the connection returns.
        screen.configure(activity, retryEnabled = true, onOnline = { reloads++ }, onRetry = {})
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(screen.isNoticeVisible)
        val title = screen.findViewById<TextView>(R.id.offlineScreenTitle)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.offlineScreenNotice).visibility)
        assertEquals(activity.getString(R.string.offline_screen_title), title.text.toString())
        // With retryEnabled true, the retry action is visible together with the notice.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.offlineScreenRetry).visibility)

        connectivity.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        // Every callback registered with the manager is told a network is available; the info was
        // set first, so they read the device as connected.
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(screen.isNoticeVisible)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.offlineScreenNotice).visibility)
        // Exactly one reload: the connection coming back ran onOnline once.
        assertEquals(1, reloads)
    }

    @Test
    fun signedOutUserIsAskedToLogInBeforeTheOfflineNotice() {
        // An anonymous user with no connection: the log-in notice takes the offline notice's
        // place.
        GlobalContext.get().get<AppStateRepository>().updateState(AppState(authState = UserStatus.ANONYMOUS))
        connectivity.setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val screen = OfflineScreenView(activity)
        activity.setContentView(screen)
        var logins = 0

        // No onOnline is given here, and onRetry is the action the log-in button runs.
        screen.configure(activity, retryEnabled = true, onRetry = { logins++ })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ScreenState.NEED_LOGIN, screen.screenState)
        val action = screen.findViewById<View>(R.id.offlineScreenRetry)
        // The action keeps the retry view's id but is relabelled to log in.
        assertEquals(activity.getString(R.string.offline_screen_login), (action as TextView).text.toString())
        action.performClick()
        assertEquals(1, logins)
    }
}

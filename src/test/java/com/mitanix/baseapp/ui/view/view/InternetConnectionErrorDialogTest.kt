/*
 * Shows InternetConnectionErrorDialogFragment in a plain AppCompatActivity while the connectivity
 * shadow reports no active network. A Koin module that provides FirebaseAnalytics is loaded before
 * each test and unloaded after, so the dialog's graph can resolve analytics without the binding
 * leaking into other tests. The test checks the message, that retry keeps the dialog open while
 * still offline, and that a connected Wi-Fi callback dismisses it.
 */
package com.mitanix.baseapp.ui.view.view

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.swp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The connection error dialog (a dialog on BaseDialogFragment, its view model from the Koin
 * graph) stays while the device is offline and closes itself once the connection is back.
 */
@RunWith(RobolectricTestRunner::class)
class InternetConnectionErrorDialogTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Shadow of the app's ConnectivityManager, used to set the active network and to reach the
     * callbacks registered with it.
     */
    private val connectivity = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    /** The app's analytics (the shell's analytics module) stands behind FirebaseAnalytics. */
    private val analyticsModule = module { single { FirebaseAnalytics.getInstance(androidContext()) } }

    @Before
    fun registerAnalytics() = loadKoinModules(analyticsModule)

    @After
    fun unregisterAnalytics() = unloadKoinModules(analyticsModule)

    @Test
    fun dialogStaysOfflineAndClosesWhenTheConnectionIsBack() {
        // Cleared before the activity and dialog exist, so the dialog's first check finds the
        // device offline.
        connectivity.setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = InternetConnectionErrorDialogFragment()

        dialog.show(activity.supportFragmentManager, "internetConnectionError")
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.isAdded)
        assertTrue(dialog.dialog!!.isShowing)
        assertEquals(
            activity.getString(R.string.internet_error_message),
            dialog.binding.message.text.toString()
        )
        // Retry is pressed while the shadow still has no network, so the dialog has to stay.
        dialog.binding.retryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isAdded)

        // The connected info is set before the callbacks fire, so anything they read back sees the
        // device online.
        connectivity.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        shadowOf(Looper.getMainLooper()).idle()

        // Not added any more means the dialog dismissed itself and left the fragment manager.
        assertFalse(dialog.isAdded)
    }
}

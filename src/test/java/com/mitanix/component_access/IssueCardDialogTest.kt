package com.mitanix.component_access

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import access.cards.CardFormatViewModel
import access.pin.dialog.AccessDialogsTest
import app.App
import app.access.RecordingAccessNavigator
import app.access.await
import app.access.signIn
import app.config.FeatureFlags
import app.licenseplate.LicensePlateView
import app.navigation2.BaseNavigator
import app.repository.SiteRepository
import com.mitanix.component_access.ui.view.fragment.IssueCardDialogFragment
import com.mitanix.library_access.SharryAccess
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import com.mitanix.library_access_hid.HidAccessManager
import com.mitanix.swp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.StubBackend
import java.time.Duration

/**
 * J6: a virtual card issued through the issue-card dialog, its view model from the Application's
 * Koin graph and the card format from the stub backend: the tutorial pages run, then the card
 * appears, and leaving the dialog asks the format's provider to check the card.
 */
@RunWith(RobolectricTestRunner::class)
class IssueCardDialogTest {

    private lateinit var backend: StubBackend
    private var controller: org.robolectric.android.controller.ActivityController<AccessDialogsTest.Host>? = null

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
        ApplicationProvider.getApplicationContext<App>()
        loadKoinModules(module { single<BaseNavigator> { object : BaseNavigator() {} } })
        // Frames come every 16 ms of the looper's clock (the dialog's animations run on them).
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        FeatureFlags.accessProviders = emptyList()
        backend.close()
    }

    @Test
    fun theTutorialRunsThenTheCardAppearsAndLeavingChecksIt() {
        shadowOf(ApplicationProvider.getApplicationContext<App>())
            .grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val host = start(IssueCardDialogFragment().apply { arguments = bundleOf("cardFormat" to hidFormat()) })
        val fragment = host.supportFragmentManager.fragments.single()
        val view = fragment.requireView()
        HidAccessManager.received.clear()

        // The tutorial appears after the download animation; an HID card's first page is "open".
        advance(6_100)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.segmentedProgressBar).visibility)
        assertEquals("Hold your phone near the reader to open a door.", view.findViewById<TextView>(R.id.descriptionText).text)

        // Four pages of 4 s, then the card appears; leaving through the toolbar checks the card.
        val card = view.findViewById<View>(R.id.composeView)
        advanceUntil(30_000) { card.visibility == View.VISIBLE }
        assertTrue(HidAccessManager.received.none { it == "CheckCard" })
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(fragment.isAdded)
        assertEquals(listOf("CheckCard"), HidAccessManager.received)
    }

    @Test
    fun withoutBluetoothPermissionTheCardWaitsForTheAnswer() {
        shadowOf(ApplicationProvider.getApplicationContext<App>())
            .denyPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val host = start(IssueCardDialogFragment().apply { arguments = bundleOf("cardFormat" to hidFormat()) })
        val view = host.supportFragmentManager.fragments.single().requireView()

        advance(6_100 + 4 * 4_000 + 1_300)
        assertEquals(
            listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT),
            shadowOf(host).lastRequestedPermission?.requestedPermissions?.toList()
        )
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.composeView).visibility)
    }

    private fun hidFormat(): CardFormatNewJson {
        FeatureFlags.accessProviders = listOf("hid")
        loadKoinModules(module { single<LicensePlateView> { RecordingAccessNavigator() } })
        val koin = GlobalContext.get()
        koin.signIn()
        koin.get<SharryAccess>()
        koin.get<SiteRepository>().apply { retry() }.also { sites -> await { sites.liveData.value != null } }
        val formats = koin.get<CardFormatViewModel>().apply { retry() }
        await { formats.liveData.value != null }
        return formats.liveData.value!!.first { it.id == "format-virtual-hid" }
    }

    private fun start(fragment: IssueCardDialogFragment): AccessDialogsTest.Host {
        val host = Robolectric.buildActivity(AccessDialogsTest.Host::class.java).also { controller = it }.setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    /** Moves the main looper's clock on in steps of 100 ms until [done], at most [millis]. */
    private fun advanceUntil(millis: Long, done: () -> Boolean) {
        var left = millis
        while (!done()) {
            check(left > 0) { "not done after ${millis} ms" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            left -= 100
        }
    }

    /** Moves the main looper's clock on by [millis], in steps of 100 ms. */
    private fun advance(millis: Long) {
        repeat((millis / 100).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }
}

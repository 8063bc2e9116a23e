package com.mitanix.component_access

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import access.pin.dialog.AccessDialogsTest
import access.sdk.AccessSdkApi
import app.App
import app.access.await
import app.access.signIn
import app.navigation2.BaseNavigator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mitanix.component_access.ui.view.fragment.RenriVanDialogFragment
import com.mitanix.library_access.SharryAccess
import com.mitanix.swp.R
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StubBackend

/**
 * J7: the signed-in user's plastic card shown by the plastic (RenriVan) card dialog, its view model
 * from the Application's Koin graph, the badge from the stub backend; reporting it lost blocks it.
 */
@RunWith(RobolectricTestRunner::class)
class RenriVanDialogTest {

    private lateinit var backend: StubBackend
    private var controller: ActivityController<AccessDialogsTest.Host>? = null

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
        ApplicationProvider.getApplicationContext<App>()
        loadKoinModules(module { single<BaseNavigator> { object : BaseNavigator() {} } })
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        SharryAccess.cardListFromApi.value = null
        backend.close()
    }

    @Test
    fun thePlasticCardShowsItsStateAndIsReportedLost() {
        val koin = GlobalContext.get()
        koin.signIn()
        val api = koin.get<AccessSdkApi>()
        SharryAccess.cardListFromApi.value = api.getBadges("user-1").execute().body()

        val host = Robolectric.buildActivity(AccessDialogsTest.Host::class.java).also { controller = it }.setup().get()
        val fragment = RenriVanDialogFragment().apply { arguments = bundleOf("badgeId" to "badge-plastic-1") }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val view = fragment.requireView()

        assertEquals("Plastic card", view.findViewById<TextView>(R.id.titleText).text)
        assertTrue(view.findViewById<TextView>(R.id.textOne).text.startsWith("Updated "))
        assertEquals("Your card", view.findViewById<TextView>(R.id.textThree).text)
        // The state list: the creation row, then the card.
        val rows = view.findViewById<LinearLayout>(R.id.layoutSecond)
        view.findViewById<View>(R.id.layoutFirst).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, rows.visibility)
        assertEquals(2, rows.childCount)
        assertTrue((rows.getChildAt(1) as TextView).text.startsWith("Card 100234"))

        // Menu -> report lost -> confirm: the backend blocks the card and the dialog closes.
        view.findViewById<View>(R.id.buttonSecondary).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<View>(R.id.menuReport)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { fragment.isRemoving || !fragment.isAdded }
        val badge = api.getBadges("user-1").execute().body()!!.first { it.id == "badge-plastic-1" }
        assertEquals("inactive", badge.state.name)
    }
}

/*
 * Exercises WalletDialogFragment end to end against a stub backend. setUp points the app at the
 * backend, starts the App and adds a Koin module with an empty BaseNavigator. The test signs in,
 * restarts the access library, loads the user's badges into the library's shared card list, and
 * adds the fragment to a host activity with a badge id and card format. It checks the title,
 * number and state rows, reports the card lost from the options sheet, and confirms both the
 * dialog text and the badge's stored state. tearDown closes the activity, clears the shared list
 * and closes the backend.
 */
package com.mitanix.component_access

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import access.card.state.AccessProvider
import access.pin.dialog.AccessDialogsTest
import access.sdk.AccessSdkApi
import app.App
import app.access.await
import app.access.signIn
import app.navigation2.BaseNavigator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mitanix.component_access.ui.view.fragment.WalletDialogFragment
import com.mitanix.library_access.SharryAccess
import com.mitanix.library_access.data.json.response.CardFormatNewJson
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
 * The signed-in user's Google Wallet card shown by the wallet card dialog (75), its view model
 * from the Application's Koin graph, the badge from the stub backend; reporting it lost suspends it.
 */
@RunWith(RobolectricTestRunner::class)
class WalletDialogTest {

    private lateinit var backend: StubBackend
    /**
     * Kept so tearDown can take the host through pause, stop and destroy; still null if the test
     * failed before building it.
     */
    private var controller: ActivityController<AccessDialogsTest.Host>? = null

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
        ApplicationProvider.getApplicationContext<App>()
        // A BaseNavigator with nothing overridden, so the fragment's graph can resolve a
        // navigator.
        loadKoinModules(module { single<BaseNavigator> { object : BaseNavigator() {} } })
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        // The card list is held on SharryAccess itself, so it is cleared here or the next test
        // would start with these badges.
        SharryAccess.cardListFromApi.value = null
        backend.close()
    }

    @Test
    fun theWalletCardShowsItsStateAndIsReportedLost() {
        val koin = GlobalContext.get()
        koin.signIn()
        // The access library starts on this run's graph (the app starts it with its activity).
        app.access.startAccessAfresh()
        koin.get<SharryAccess>()
        val api = koin.get<AccessSdkApi>()
        // The user's badges, as the access library holds them.
        SharryAccess.cardListFromApi.value = api.getBadges("user-1").execute().body()

        val host = Robolectric.buildActivity(AccessDialogsTest.Host::class.java).also { controller = it }.setup().get()
        val fragment = WalletDialogFragment().apply {
            // The fragment reads which badge to show, and its card format, from these arguments.
            arguments = bundleOf("badgeId" to "badge-wallet-1", "cardFormat" to CardFormatNewJson(AccessProvider.hid_google_wallet))
        }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val view = fragment.requireView()

        assertEquals("Wallet card", view.findViewById<TextView>(R.id.titleText).text)
        assertEquals("No. 880042", view.findViewById<TextView>(R.id.textTwo).text)
        assertEquals(View.GONE, view.findViewById<View>(R.id.imageFour).visibility)
        // The state list: the creation row, then the wallet's card with its destination.
        val rows = view.findViewById<LinearLayout>(R.id.layoutSecond)
        // Clicking the first layout is what makes the state rows below it visible.
        view.findViewById<View>(R.id.layoutFirst).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, rows.visibility)
        assertEquals(2, rows.childCount)
        assertEquals("Card 880042 · main-entrance", (rows.getChildAt(1) as TextView).text)

        // Options -> report lost: the backend blocks the card and the dialog shows it suspended.
        view.findViewById<View>(R.id.buttonSecondary).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.text_report_card)!!.visibility)
        sheet.findViewById<View>(R.id.text_report_card)!!.performClick()
        // Reporting goes through the backend, so the text is polled until the dialog shows the
        // answer.
        await { view.findViewById<TextView>(R.id.textThree).text == "Your wallet card is suspended." }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.imageFour).visibility)
        // Read back from the backend, so the check covers the stored badge and not only what the
        // dialog shows.
        val badge = api.getBadges("user-1").execute().body()!!.first { it.id == "badge-wallet-1" }
        assertEquals("inactive", badge.state!!.name)
    }
}

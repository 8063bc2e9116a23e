package com.mitanix.component_access

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import access.cards.CardFormatViewModel
import access.pin.dialog.AccessDialogsTest
import access.sdk.AccessSdkApi
import app.App
import app.access.RecordingAccessNavigator
import app.access.await
import app.access.signIn
import app.config.FeatureFlags
import app.licenseplate.LicensePlateView
import app.navigation2.BaseNavigator
import app.repository.SiteRepository
import com.mitanix.component_access.ui.view.fragment.VirtualCardDialogFragment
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
import stubs.backend.StubBackend

/**
 * J7: the signed-in user's virtual card shown by the virtual card dialog, its view model from the
 * Application's Koin graph, the badge and card format from the stub backend.
 */
@RunWith(RobolectricTestRunner::class)
class VirtualCardDialogTest {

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
        FeatureFlags.accessProviders = emptyList()
        backend.close()
    }

    @Test
    fun theVirtualCardShowsItsNumberAndItsStateList() {
        FeatureFlags.accessProviders = listOf("hid")
        loadKoinModules(module { single<LicensePlateView> { RecordingAccessNavigator() } })
        val koin = GlobalContext.get()
        koin.signIn()
        koin.get<SharryAccess>()
        koin.get<SiteRepository>().apply { retry() }.also { sites -> await { sites.liveData.value != null } }
        val formats = koin.get<CardFormatViewModel>().apply { retry() }
        await { formats.liveData.value != null }
        val format = formats.liveData.value!!.first { it.id == "format-virtual-hid" }
        // The user's badges, as the vendor SDK (a stand-in here) hands them to the access library.
        SharryAccess.cardListFromApi.value = koin.get<AccessSdkApi>().getBadges("user-1").execute().body()

        val host = Robolectric.buildActivity(AccessDialogsTest.Host::class.java).also { controller = it }.setup().get()
        val fragment = VirtualCardDialogFragment().apply {
            arguments = bundleOf("badgeId" to "badge-virtual-1", "cardFormat" to format)
        }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val view = fragment.requireView()

        assertEquals("Virtual card", view.findViewById<TextView>(R.id.titleText).text)
        assertEquals("No. 700011", view.findViewById<TextView>(R.id.textTwo).text)
        assertEquals("Your virtual card", view.findViewById<TextView>(R.id.textThree).text)

        // The state header opens the list: the creation row first, then one row per card.
        val rows = view.findViewById<LinearLayout>(R.id.layoutSecond)
        assertEquals(View.GONE, rows.visibility)
        view.findViewById<View>(R.id.layoutFirst).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, rows.visibility)
        val texts = (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() }
        assertEquals(2, texts.size)
        assertTrue(texts[0], texts[0].startsWith("Created "))
        assertTrue(texts[1], texts[1].startsWith("Card 700011"))
    }
}

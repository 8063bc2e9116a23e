package invite

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.App
import app.about.awaitMain
import app.model.NavigationItem
import app.model.UserStatus
import app.navigation.PlaceNavigator
import app.profile.adapter.MyInvitationListAdapter.MyInvitationAdapterItem.InvitationEntryItem
import app.repository.AppStateRepository
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.feature_profile.ui.view.MyInvitationListFragment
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
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StubBackend
import java.lang.reflect.Proxy

/** J22: my invitations list the seeded invitation; a tap opens its options, and Edit opens the invite screen for it. */
@RunWith(RobolectricTestRunner::class)
class MyInvitationListTest {

    private lateinit var backend: StubBackend
    private val opened = mutableListOf<Long>()

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
        ApplicationProvider.getApplicationContext<App>()
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlaceNavigator::class.java)) { _, method, args ->
            if (method.name == "openInvitation") opened += ((args[0] as NavigationItem).item as InvitationEntryItem).invitationItem.id
            null
        } as PlaceNavigator
        loadKoinModules(module { single { navigator } })
        val appState = GlobalContext.get().get<AppStateRepository>()
        appState.updateState(
            appState.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token("access-1", "refresh-1"))
        )
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun theInvitationIsListedAndEditOpensIt() {
        // A later invitation, so 501 comes first (the list ends with its trailing row).
        @Suppress("UNCHECKED_CAST")
        (backend.get("invitations") as MutableList<Any?>).add(
            mapOf("id" to 502, "title_generated" to "Visit of Ann Lee", "date_from" to "2026-12-20T09:00:00+01:00",
                "date_to" to "2026-12-20T12:00:00+01:00", "guests" to emptyList<Any>())
        )
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MyInvitationListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        awaitMain { fragment.adapter.itemCount == 3 && list.adapter === fragment.adapter }
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val row = list.getChildAt(0)
        assertEquals("Visit of Tom Brown", row.findViewById<TextView>(R.id.subtitleView).text.toString())

        row.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        // A scheduled guest: share is offered, copy is not.
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.passenger_share_options)!!.visibility)
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.passenger_copy_options)!!.visibility)

        sheet.findViewById<View>(R.id.passenger_update_options)!!.performClick()
        assertEquals(listOf(501L), opened)
        assertFalse(sheet.isShowing)
    }
}

package app.access

import access.card.state.AccessCommand
import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.app.AlertDialog
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.repository.SignedInUserStore
import app.ui.holder.AccessCardWidgetHolder
import app.ui.holder.ComposeViewHolder
import app.work.DateTimeUtils
import app.api.AccessApi
import app.network.api.PhotoUploadApi
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.mitanix.component_access.data.json.request.UpdateUserAcsPhotoRequestJson
import com.mitanix.component_access.domain.entity.AccessCardType
import app.settings.SettingsRepository
import app.shell.AppRun
import com.mitanix.component_access.ui.view.fragment.ParkingCustomReleaseFragment
import com.mitanix.library_access.SharryAccess
import com.mitanix.library_access.device.AccessBroadcastReceiver
import com.mitanix.library_access_hid.HidAccessManager
import com.mitanix.swp.R
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StubBackend
import widget.WidgetType

/**
 * From the app's start, signed in as anna.lee (access, virtual cards and parking), the
 * vendor SDK a stand-in that records what it is asked; a tall screen shows the whole home feed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class AccessJobsTest {

    @Before
    fun setUp() = startAccessAfresh()

    @After
    fun tearDown() {
        HidAccessManager.received.clear()
        SharryAccess.userCardPin = null
    }

    /** Whether the backend has answered [request], with a moment for the app to take the answer in. */
    private fun answered(app: AppRun, request: String): Boolean {
        if (request !in app.backend.requests) return false
        synchronized(app.backend) {} // the stub answers under this lock, so its answer has gone out
        Thread.sleep(200)
        return true
    }

    @Suppress("UNCHECKED_CAST")
    private fun StubBackend.grantVirtualCards(granted: Boolean) =
        (((get("auth/users") as List<*>).first() as Map<*, *>)["user"] as Map<*, MutableMap<String, Any?>>)["permissions"]!!
            .put("appCardVirtualAccess", granted)

    @Test
    fun theHomeFeedShowsTheCardsFromTheBackendWhichOpenTheDoor() = AppRun().use { app ->
        app.showHomeWidget(WidgetType.ACCESS) { "700011" in app.composeTexts() }
        HidAccessManager.received.clear()
        // From the card, the app's open-door intent and the broadcast the home-screen widget sends.
        app.tapText("Open door")
        app.controller.newIntent(Intent("action_open_door"))
        app.activity.sendBroadcast(Intent(app.activity, AccessBroadcastReceiver::class.java).putExtra(AccessCommand.OpenDoor::class.java.simpleName, true))
        app.idle()
        assertEquals(3, HidAccessManager.received.count { it == "OpenDoor" })

        // The card (the pager's second) opens its dialog with the badge's number.
        app.await("the virtual card's dialog") { app.destination == 60 || run { app.tapText("700011"); false } }
        assertEquals("No. 700011", app.textView("No. 700011").text.toString())
    }

    @Test
    fun theAlertsTabShowsItsEmptyNotice() = AppRun(accessToken = "access-501", refreshToken = "refresh-501").use { app ->
        // The alerts tab, which a user with the destinations permission has, shows its empty notice.
        app.awaitDestination(2131362489)
        app.await("the alerts tab") { runCatching { app.view(R.id.bottom_navigation_alerts) }.isSuccess }
        app.tap(R.id.bottom_navigation_alerts)
        app.awaitDestination(2131362486)
        app.awaitCompose("the alerts notice") { "No alerts" in app.composeTexts() }
    }

    @Test
    fun thePlasticCardIsReportedLost() = AppRun().use { app ->
        // Once the access roles are in, the plastic card follows the virtual ones; the user swipes to it.
        app.showHomeWidget(WidgetType.ACCESS) {
            app.activity.findViewById<ViewPager2>(R.id.widgetPager)?.currentItem = 2
            "100234" in app.composeTexts()
        }
        app.tapText("100234")
        app.awaitDestination(66)
        app.tap(R.id.buttonSecondary)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.menuReport).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        @Suppress("UNCHECKED_CAST")
        fun plastic() = (app.backend.get("card-management/users/user-1/badges") as List<Map<String, Any?>>).first { it["id"] == "badge-plastic-1" }
        app.await("the card blocked") { plastic()["state"] == "inactive" && app.destination != 66 }
    }

    @Test
    fun aVirtualCardIsRequestedThenIssuedWithItsPinSetAtTheBackend() = AppRun(prepare = { grantVirtualCards(false) }).use { app ->
        app.showHomeWidget(WidgetType.ACCESS) { "Request access" in app.composeTexts() }
        app.tapText("Request access")
        app.await("the request") { "POST card-management/users/user-1/cards/virtual/request-access" in app.backend.requests }

        // Once the building grants virtual cards, the user requests the card: its PIN, then the issued card.
        app.backend.grantVirtualCards(true)
        app.showHomeWidget(WidgetType.ACCESS) { "Request card" in app.composeTexts() }
        app.tapText("Request card")
        app.awaitDestination(83)
        app.tapText("Continue")
        app.typeText("1357")
        // The PIN update answers before the PIN dialog has gone (the main looper is held until then);
        // the card check follows that answer.
        app.tapText("Save PIN") { answered(app, "PUT access/users/user-1") }
        app.awaitDestination(59)
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); app.idle() }
        assertEquals("the issued card stays open: ${app.activity.navController.currentBackStack.value.map { it.destination.id }}", 59, app.destination)
        assertEquals(mapOf("pin" to "1357"), app.backend.get("access/users/user-1"))
        assertTrue(HidAccessManager.received.toString(), "IssueCard format-virtual-garage" in HidAccessManager.received)
    }

    @Test
    fun aPinTheBackendDidNotTakeKeepsThePinDialogOpen() = AppRun().use { app ->
        app.showHomeWidget(WidgetType.ACCESS) { "Request card" in app.composeTexts() }
        app.tapText("Request card")
        app.awaitDestination(83)
        app.tapText("Continue")
        app.typeText("1357")
        // The network is gone when the PIN is saved: the failure shows and the PIN dialog stays.
        app.backend.close()
        app.tapText("Save PIN")
        val failure = app.activity.getString(R.string.connectionError)
        app.await("the failure") { runCatching { app.textView(failure) }.isSuccess }
        assertEquals(83, app.destination)
        assertEquals(null, SharryAccess.userCardPin)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun thePhotoStepRunsWhereTheSiteAsksForAPhoto() = AppRun(prepare = {
        (get("sites/site-1/settings") as Map<String, MutableMap<String, Any?>>)["access_photo"]!!["mode"] = "required"
    }).use { app ->
        app.showHomeWidget(WidgetType.ACCESS) { "Request card" in app.composeTexts() && "GET users/user-1/sites" in app.backend.requests }
        app.tapText("Request card")
        app.awaitDestination(79)
        // The camera is asked for after the notice; the step runs as far as the host's camera allows.
        app.tapText("Continue")
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(app.activity).lastRequestedPermission?.requestedPermissions?.toList())
        app.tapText("Take photo")
        // The host has no camera to take the photo: it is linked as the step's upload does, and
        // the card asked for again goes on to the PIN, then the issued card.
        app.tapText("Cancel")
        val photo = GlobalContext.get().get<PhotoUploadApi>().uploadPhoto(hashMapOf(), MultipartBody.Part.createFormData("picture", "photo.jpg", byteArrayOf(1).toRequestBody()))
            .execute().body()!!.image.uuid!!
        GlobalContext.get().get<AccessApi>().updateUserAcsPhoto("user-1", UpdateUserAcsPhotoRequestJson(photo)).execute()
        app.showHomeWidget(WidgetType.ACCESS) { "Request card" in app.composeTexts() }
        app.tapText("Request card")
        app.awaitDestination(83)
        app.tapText("Continue")
        app.typeText("2468")
        app.tapText("Save PIN")
        app.awaitDestination(59)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun theCardChooserListsItsChoicesAndATapSwitchesTheCard() = AppRun(prepare = {
        ((get("settings") as Map<String, Map<String, Map<String, MutableMap<String, Any?>>>>)["data"]!!["modules"]!!["access"]!!)["single_badge_plastic_unknown"] = true
        // The feed holds the chooser and the access widget alone, so both stand on the screen.
        (get("dashboard") as Map<String, MutableMap<String, Any?>>)["dashboard"]!!["widgets"] = mutableListOf<Any?>()
    }).use { app ->
        fun chooser() = app.activity.findViewById<RecyclerView>(R.id.mainboardList).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<ComposeView>().firstOrNull { list.getChildViewHolder(it) is ComposeViewHolder }
                ?.let { (it.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(true) }.orEmpty()
        }
        fun choice(text: String) = chooser().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        fun accessWidget() = app.activity.findViewById<RecyclerView>(R.id.mainboardList).let { list -> (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) } }
            .filterIsInstance<AccessCardWidgetHolder>().firstOrNull()
        fun accessPage() = accessWidget()?.let { it.adapter.items?.getOrNull(it.pager.currentItem) }
        app.showHomeWidget(WidgetType.SINGLE_BADGE_TOGGLE) {
            listOf("Wallet card", "Virtual card", "Access card").all { choice(it) != null } && accessWidget()?.adapter?.items.orEmpty().any { it is AccessCardType.Plastic }
        }
        assertTrue("${accessPage()}", accessPage() is AccessCardType.Virtual)
        choice("Access card")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The choice's own action: the badges fetched again and the active wallet card switched off;
        // the access widget shows the plastic card.
        app.await("the wallet card off") { app.backend.requests.any { it.startsWith("PUT card-management/users/user-1/badges/badge-wallet-1") } }
        app.await("the access widget on the plastic card") { accessPage() is AccessCardType.Plastic }
    }

    @Test
    fun aParkingSpotIsReservedFromTheMenu() = AppRun().use { app ->
        app.awaitDestination(2131362489)
        val entries = app.activity.findViewById<RecyclerView>(R.id.recycler_menu)
        fun entry() = (0 until entries.childCount).map { entries.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.title)?.text == "Parking" }
        app.await("the menu's parking entry") { entry() != null || run { app.tap(R.id.fab_menu); false } }
        entry()!!.performClick()
        app.awaitDestination(63)
        val reserve = app.activity.getString(R.string.parking_reservation_submit)
        app.await("a free spot") { runCatching { (app.view(R.id.spotInput) as TextView).text.isNotEmpty() && app.textView(reserve).isEnabled }.getOrDefault(false) }
        app.tap(reserve)
        app.awaitDestination(65)
        assertTrue("POST parking/users/user-1/reservations" in app.backend.requests)
    }

    @Test
    fun myParkingCancelsTheShortTermReservationAndReleasesTheLongTermOne() {
        // A link opens the profile tab. Only the home tab loads the user and the building's
        // settings, which the app keeps from its earlier runs: they stand loaded here, and the tab
        // shows them once the user comes back to the app.
        AppRun(intent = Intent(Intent.ACTION_VIEW, Uri.parse("swp://myProfile"))).use { app ->
            app.awaitDestination(2131362494)
            val koin = GlobalContext.get()
            koin.get<SettingsRepository>().fetch()
            koin.get<SignedInUserStore>().fetch()
            app.await("the user and settings") { koin.get<SignedInUserStore>().user.value != null && koin.get<SettingsRepository>().valueState.value != null }
            app.controller.pause().resume()
            app.showHomeWidget(WidgetType.PARKING_USER_RESERVATIONS)
            app.tap("My parking")
            app.awaitDestination(64)
            app.await("the reservations") { runCatching { app.textView("Spot P-04 in Garage") }.isSuccess }
            app.tap("Spot P-04 in Garage")
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.refresh_button).performClick()
            app.await("the cancel") { "DELETE parking/users/user-1/reservations/reservation-2" in app.backend.requests }
            app.tap("Spot P-02 in Garage")
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.delete_button).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            app.await("the release") { "POST parking/users/user-1/reservations/reservation-1/release" in app.backend.requests }

            // Its details: a day picked on the calendar is released too.
            app.tap("Spot P-02 in Garage")
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.open_details_button).performClick()
            app.await("the calendar") { app.screen is ParkingCustomReleaseFragment }
            val day = LocalDate.now().plusDays(2)
            val picked = day.toDateTimeAtStartOfDay(DateTimeZone.UTC).millis
            (app.screen as ParkingCustomReleaseFragment).viewModel.updateSelectedRange(picked to picked)
            // One day reads from the day to the next, where the release ends.
            val reads = "${DateTimeUtils.formatMonthDay(day)} - ${DateTimeUtils.formatMonthDay(day.plusDays(1))}"
            app.awaitCompose("the day read") { reads in app.composeTexts() }
            val release = app.activity.getString(R.string.fragment_calendar_release)
            app.await("the release button") { app.textView(release).isEnabled }
            app.tap(release)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            @Suppress("UNCHECKED_CAST")
            fun releases() = (app.backend.get("parking/users/user-1/reservations") as List<Map<String, Any>>)
                .single { it["uuid"] == "reservation-1" }["releases"] as List<Map<String, Any>>
            app.await("the day released") { releases().any { it["from"].toString().startsWith(day.toString()) } }
        }
    }
}

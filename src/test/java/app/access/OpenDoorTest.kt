package app.access

import access.card.state.AccessCommand
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.App
import access.card.state.CardState
import access.sdk.AccessSdkApi
import access.cards.AccessListViewModel
import app.settings.SettingsRepository
import app.config.FeatureFlags
import com.mitanix.component_access.domain.entity.AccessCardType
import com.mitanix.component_access.ui.viewmodel.SingleBadgeViewModel
import com.mitanix.library_access.SharryAccess
import com.mitanix.library_access.device.AccessBroadcastReceiver
import com.mitanix.library_access_hid.HidAccessManager
import com.mitanix.library_access_salto.SaltoAccessManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/**
 * J7: choosing the virtual card in the single-badge dialog turns it on at the backend, and the
 * building's providers check their cards again. The access library starts from the app's graph with the building's providers, and the
 * open-door broadcast (sent by the CybeRo widget) opens through them.
 */
@RunWith(RobolectricTestRunner::class)
class OpenDoorTest {

    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
    }

    @After
    fun tearDown() {
        FeatureFlags.accessProviders = emptyList()
        backend.close()
    }

    @Test
    fun theOpenDoorBroadcastOpensThroughTheBuildingsProviders() {
        val app = ApplicationProvider.getApplicationContext<App>()
        FeatureFlags.accessProviders = listOf("hid", "not-a-provider")
        HidAccessManager.received.clear()
        SaltoAccessManager.received.clear()

        val access = GlobalContext.get().get<SharryAccess>()
        assertTrue(access.isAccessConfigInitialized())
        assertEquals(listOf("InitAccess"), HidAccessManager.received)

        // A broadcast without the open-door extra does nothing.
        AccessBroadcastReceiver().onReceive(app, Intent(app, AccessBroadcastReceiver::class.java))
        assertNull(access.openingEvent.value)

        AccessBroadcastReceiver().onReceive(
            app,
            Intent(app, AccessBroadcastReceiver::class.java)
                .putExtra(AccessCommand.OpenDoor::class.java.simpleName, true)
        )
        assertEquals(listOf("InitAccess", "OpenDoor"), HidAccessManager.received)
        assertEquals(SharryAccess.OpeningEvent.Started, access.openingEvent.value)
        // Providers the building does not use are never driven.
        assertTrue(SaltoAccessManager.received.isEmpty())
    }

    @Test
    fun choosingTheVirtualCardTurnsItOnAndTheProvidersCheckTheirCards() {
        ApplicationProvider.getApplicationContext<App>()
        FeatureFlags.accessProviders = listOf("hid")
        val koin = GlobalContext.get()
        koin.signIn()
        koin.get<SharryAccess>()
        // The vendor SDK's badge refresh, which fills the library's badge list, stands here.
        Thread { SharryAccess.cardListFromApi.postValue(koin.get<AccessSdkApi>().getBadges("user-1").execute().body()) }
            .apply { start(); join() }
        HidAccessManager.received.clear()

        val viewModel = koin.get<SingleBadgeViewModel>()
        viewModel.solroBex.observeForever {}
        viewModel.cardSelectable.observeForever {}
        await { viewModel.solroBex.value?.second == CardState.inactive }
        viewModel.selectedCardType.value = AccessCardType.Virtual::class
        assertEquals(true, viewModel.cardSelectable.value)

        var submitted = false
        viewModel.submitCardState { submitted = true }
        await { submitted }

        val badges = backend.get("card-management/users/user-1/badges") as List<*>
        assertEquals("active", (badges.first { (it as Map<*, *>)["id"] == "badge-virtual-1" } as Map<*, *>)["state"])
        assertEquals(listOf("CheckCard", "Check"), HidAccessManager.received)

        // The card list the dashboard shows comes from the same graph: with access on in the
        // building's settings, it loads the badges, formats and available cards, wallet/virtual first.
        val settings = koin.get<SettingsRepository>()
        settings.fetch()
        await { settings.valueState.value?.isAccessEnabled == true }
        val list = koin.get<AccessListViewModel>()
        var cards: List<AccessCardType>? = null
        Thread { cards = list.getList() }.apply { start(); join() }
        // Only the virtual format: the plastic one is not of a supported provider's virtual kind.
        assertEquals(listOf("format-virtual-hid"), cards!!.map { (it as AccessCardType.Virtual).cardFormatJson.id })
    }
}

package metrics

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.auth.SignInTest.Companion.await
import app.auth.SignInTest.Companion.startApp
import app.model.UserStatus
import app.repository.AppStateRepository
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.feature_metrics.ui.view.MetricsDetailFragment
import metrics.model.MetricType
import metrics.model.MetricsListItem
import metrics.model.StatusColor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/**
 * J19 metrics: the metrics are listed; a metric's screen shows the detail fetched by id, with its
 * markdown text, gallery and links.
 */
@RunWith(RobolectricTestRunner::class)
class MetricsDetailTest {

    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun listThenOpenAMetric() {
        startApp()
        val koin = GlobalContext.get()
        val appState = koin.get<AppStateRepository>()
        appState.updateState(
            appState.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token("access-1", "refresh-1"))
        )

        val list = koin.get<MetricListRepository>()
        list.fetch()
        await { list.liveData.value != null }
        val (energy, waste) = (list.liveData.value as List<*>).map { it as MetricsListItem }
        assertEquals(StatusColor.GREEN, energy.status)
        assertEquals(MetricType.BOTH, energy.type)
        // A status colour the app does not know stays null.
        assertNull(waste.status)
        assertEquals(MetricType.STATUS_ONLY, waste.type)

        // The metric's screen, opened with the id the list gave it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = MetricsDetailFragment()
        screen.arguments = bundleOf("metricsId" to 5L)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        await { screen.binding.titleText.text.isNotBlank() }
        assertTrue(backend.requests.contains("GET metrics/5"))
        assertEquals("Sustainability", screen.binding.valueText.text.toString())
        assertEquals("Solar panels on the roof.", screen.binding.titleText.text.toString().trim())
        assertEquals("Energy saved this year", screen.binding.shareButton.text.toString())
        assertEquals(listOf("https://img.example/601.jpg"), screen.viewModel.detail.value!!.gallery!!.map { it.url })
        assertEquals(View.VISIBLE, screen.binding.shareButton.visibility)
        // A blank store link shows no button.
        assertEquals(View.GONE, screen.binding.headerImage.visibility)
    }
}

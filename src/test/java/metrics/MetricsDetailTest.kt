package metrics

import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.auth.SignInTest.Companion.await
import app.auth.SignInTest.Companion.startApp
import app.model.UserStatus
import app.repository.AppStateRepository
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.feature_metrics.ui.viewmodel.MetricsDetailViewModel
import metrics.model.MetricType
import metrics.model.MetricsListItem
import metrics.model.StatusColor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/**
 * J19 metrics: the metrics are listed; a metric's detail shows first what the list knew of it
 * (id and name), then the detail fetched by id, with its markdown text, gallery and links.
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

        val detail = koin.get<MetricsDetailViewModel> { parametersOf(bundleOf("metricsId" to 5L)) }
        listOf(detail.descriptionHtml, detail.subtitle, detail.hasWebLink, detail.hasGooglePlayLink).forEach { it.observeForever {} }
        assertEquals("Energy saved", detail.detail.value!!.name)
        assertNull(detail.detail.value!!.text)

        detail.onResume(object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        })
        await { detail.detail.value?.text != null }
        assertTrue(backend.requests.contains("GET metrics/5"))
        assertEquals("Sustainability", detail.detail.value!!.overline)
        assertEquals("Solar panels on the roof.", detail.descriptionHtml.value.toString().trim())
        assertEquals("Energy saved this year", detail.subtitle.value)
        assertEquals(listOf("https://img.example/601.jpg"), detail.detail.value!!.gallery!!.map { (it as Image).url })
        assertTrue(detail.hasWebLink.value!!)
        // A blank store link shows no button.
        assertFalse(detail.hasGooglePlayLink.value!!)
    }
}

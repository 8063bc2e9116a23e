package app.logger

import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.App
import app.logging.LogCategory
import app.logging.LogLevel
import com.mitanix.library_logger.SharryLogger
import com.mitanix.library_logger.entity.KibanaMessageType
import dao.LogItemWithExtras
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.StubBackend
import java.util.concurrent.Executors

/** J29: SharryLogger records a log event, LogWorker sends it to POST logs, and it leaves the log database. */
@RunWith(RobolectricTestRunner::class)
class LogUploadTest {

    private lateinit var backend: StubBackend
    private val io = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
    }

    @After
    fun tearDown() {
        backend.close()
        io.shutdown()
    }

    @Test
    fun errorLogIsSentToTheLogsEndpointAndLeavesTheDatabase() {
        val app = ApplicationProvider.getApplicationContext<App>()
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build()
        )
        val koin = GlobalContext.get()
        if (koin.getOrNull<Retrofit>() == null) {
            // app/di/NetworkModule.kt is not in the graph yet: its Retrofit, against the stub backend.
            loadKoinModules(module {
                single<Retrofit> {
                    Retrofit.Builder()
                        .baseUrl(System.getProperty("backend.url") + "${App.instance.language}/api/v7/")
                        .addConverterFactory(MoshiConverterFactory.create())
                        .build()
                }
            })
        }
        val logger = koin.get<SharryLogger>()

        logger.logEvent(
            LogCategory.NETWORKING,
            LogLevel.ERROR,
            KibanaMessageType.ApiFailedCommunicate,
            mapOf("path" to "users/me")
        )
        await { storedLogs().size == 1 }

        val workManager = WorkManager.getInstance(app)
        val work = workManager.getWorkInfosForUniqueWork("LogWorker").get().single()
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
        await { workManager.getWorkInfoById(work.id).get()!!.state.isFinished }

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work.id).get()!!.state)
        assertTrue(backend.requests.contains("POST logs"))
        @Suppress("UNCHECKED_CAST")
        val sent = (backend.get("logs") as List<Map<String, Any?>>).single()
        assertEquals("NETWORKING", sent["subcomponent"])
        assertEquals("ERROR", sent["level"])
        assertEquals(KibanaMessageType.ApiFailedCommunicate.message, sent["message"])
        assertEquals(mapOf("path" to "users/me"), sent["extras"])
        assertEquals(emptyList<LogItemWithExtras>(), storedLogs())
    }

    /** The stored logs, read off the main thread as Room asks. */
    private fun storedLogs(): List<LogItemWithExtras> =
        io.submit<List<LogItemWithExtras>> { SharryLogger.logDaoInstance.getAllLogs() }.get()

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }
}

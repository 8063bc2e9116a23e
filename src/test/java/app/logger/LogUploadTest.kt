/*
 * Records a log event through the logger taken from the Koin graph and waits until the row is in
 * the log database. It then lets the queued upload work run on a test WorkManager and checks its
 * end state. On success, the stub backend holds the posted body and the table is empty. With the
 * backend closed, the work fails and the row stays. All database reads and deletes go through a
 * single-thread executor because Room refuses them on the main thread.
 */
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

/** SharryLogger records a log event, LogWorker sends it to POST logs, and it leaves the log database. */
@RunWith(RobolectricTestRunner::class)
class LogUploadTest {

    private lateinit var backend: StubBackend
    /**
     * Shut down in tearDown, after the backend is closed.
     */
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
        val logger = startLogger()

        logger.logEvent(
            LogCategory.NETWORKING,
            LogLevel.ERROR,
            KibanaMessageType.ApiFailedCommunicate,
            mapOf("path" to "users/me")
        )
        // The event is stored asynchronously, so the test polls until exactly one row exists.
        await { storedLogs().size == 1 }

        val state = runUpload()

        assertEquals(WorkInfo.State.SUCCEEDED, state)
        assertTrue(backend.requests.contains("POST logs"))
        @Suppress("UNCHECKED_CAST")
        val sent = (backend.get("logs") as List<Map<String, Any?>>).last()
        assertEquals("NETWORKING", sent["subcomponent"])
        assertEquals("ERROR", sent["level"])
        assertEquals(KibanaMessageType.ApiFailedCommunicate.message, sent["message"])
        // Extras arrive as a plain JSON object that compares equal to the map passed in.
        assertEquals(mapOf("path" to "users/me"), sent["extras"])
        // A successful upload deletes the rows it sent.
        assertEquals(emptyList<LogItemWithExtras>(), storedLogs())
    }

    @Test
    fun logsStayStoredWhenTheUploadFails() {
        val logger = startLogger()
        logger.logEvent(LogCategory.CORE, LogLevel.CRITICAL, KibanaMessageType.SecurityRootedDevice)
        await { storedLogs().size == 1 }
        // Closing the stub before the upload makes its request fail, so the work ends FAILED and
        // the row must remain.
        backend.close()

        val state = runUpload()

        assertEquals(WorkInfo.State.FAILED, state)
        assertEquals(KibanaMessageType.SecurityRootedDevice.message, storedLogs().single().logItem.message)
    }

    /** SharryLogger from the app's graph, on a test WorkManager whose work runs off the main thread. */
    private fun startLogger(): SharryLogger {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Each call installs a new test WorkManager with its own single-thread executor, so the
        // worker does not run on the test thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build()
        )
        val koin = GlobalContext.get()
        // getOrNull avoids an exception when no Retrofit is defined, and the module is loaded only
        // when none exists.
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
        // SharryLogger is process-wide and keeps its database across tests: start from no logs.
        io.submit { logger.logDaoInstance.deleteLogs(logger.logDaoInstance.getAllLogs().map { it.id }) }.get()
        return logger
    }

    /** Lets the queued LogWorker run (its network constraint met) and waits for its end state. */
    private fun runUpload(): WorkInfo.State {
        val app = ApplicationProvider.getApplicationContext<App>()
        val workManager = WorkManager.getInstance(app)
        // The logger enqueues unique work under this name; single() fails if there is no entry or
        // more than one.
        val work = workManager.getWorkInfosForUniqueWork("LogWorker").get().single()
        // Until its constraints are marked met, the test driver keeps the work queued; this
        // releases it.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
        await { workManager.getWorkInfoById(work.id).get()!!.state.isFinished }
        // The state is read once more after the wait, so the value returned is the finished one.
        return workManager.getWorkInfoById(work.id).get()!!.state
    }

    /** The stored logs, read off the main thread as Room asks. */
    private fun storedLogs(): List<LogItemWithExtras> =
        io.submit<List<LogItemWithExtras>> { SharryLogger.logDaoInstance.getAllLogs() }.get()

    /**
     * Polls every 50 ms for up to 10 s and throws IllegalStateException "timed out" after that. It
     * does not idle the main looper, so it relies on background threads only.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }
}

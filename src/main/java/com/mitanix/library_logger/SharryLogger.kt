/*
 * A process-wide singleton that stores log events in a local database opened with a
 * caller-supplied key, and schedules LogWorker as unique work. init must run before anything else.
 * It fills every notNull field, keeps the context only weakly and enqueues the worker once.
 * logEvent persists each event on an IO coroutine through persistLog, and for ERROR and CRITICAL
 * it also enqueues the worker. The DAO is built lazily on first use from the stored context and
 * key.
 */
package com.mitanix.library_logger

import android.content.Context
import androidx.annotation.Keep
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.logger.LogsApi as LogApi
import com.mitanix.library_logger.entity.KibanaMessageType
import com.mitanix.library_logger.worker.LogWorker
import dao.LogDao
import app.logger.util.LogDatabaseFactory
import java.lang.ref.WeakReference
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.logging.LogCategory as LogComponent
import app.logging.LogExtraItem
import app.logging.LogItem
import app.logging.LogLevel

@Keep
@Suppress("MemberVisibilityCanBePrivate")
object SharryLogger {

    /**
     * Each notNull property throws IllegalStateException if read before init assigns it, so
     * logEvent or logDaoInstance used before init fails.
     */
    var logApi: LogApi by Delegates.notNull()
    private var enableHttpLogs: Boolean by Delegates.notNull()
    private var context: WeakReference<Context> by Delegates.notNull()
    private var version: String by Delegates.notNull()
    private var packageName: String by Delegates.notNull()
    private var databaseEncryptionKey: String by Delegates.notNull()
    private var userUuidCallback: (() -> String) by Delegates.notNull()

    /**
     * The weak reference is resolved on every access, and this throws once the context has been
     * collected.
     */
    private val appContext: Context
        get() {
            val context = context.get()
                ?: throw IllegalStateException("Sharry log library has lost application context")
            return context
        }

    /**
     * The DAO is created once, on first access, so a later init with a different key does not
     * reopen the database.
     */
    val logDaoInstance: LogDao by lazy {
        LogDatabaseFactory.createLogDatabase(SharryLogger.appContext, databaseEncryptionKey)
    }

    @JvmOverloads
    fun logEvent(
        component: LogComponent,
        level: LogLevel,
        kibanaMessageType: KibanaMessageType,
        extras: Map<String, String> = mapOf()
    ) {
        // The coroutine is not tied to any lifecycle, so logEvent returns before the row is
        // written, and rows from separate calls may be inserted in any order.
        GlobalScope.launch(Dispatchers.IO) {
            persistLog(component, level, kibanaMessageType, extras)
        }
        // With the KEEP policy, a pending LogWorker run makes the new request a no-op, so a burst
        // of ten errors leaves one queued run. The work may be enqueued before this event's row
        // exists, because launch does not wait.
        if (listOf(LogLevel.ERROR, LogLevel.CRITICAL).contains(level)) {
            WorkManager.getInstance(appContext)
                .enqueueUniqueWork(
                    LogWorker::class.java.simpleName,
                    ExistingWorkPolicy.KEEP,
                    LogWorker.workerRequest
                )
        }
    }

    private fun persistLog(
        component: LogComponent,
        level: LogLevel,
        kibanaMessageType: KibanaMessageType,
        extras: Map<String, String>?
    ) {
        // userUuidCallback runs on the IO thread when the row is written, not when logEvent is
        // called.
        val logItem = LogItem(
            userId = userUuidCallback.invoke(),
            subComponent = component,
            timestamp = System.currentTimeMillis(),
            level = level,
            message = kibanaMessageType.message,
            version = version,
            packageName = packageName,
        )
        logDaoInstance.insert(logItem)
        // Each map entry becomes one extra row that refers to logItem.id. An empty map still
        // passes an empty list to insertAll.
        extras?.map { LogExtraItem(logItemId = logItem.id, param = it.key, data = it.value) }?.let {
            logDaoInstance.insertAll(it)
        }
    }

    fun init(
        context: Context,
        logApi: LogApi,
        enableHttpLogs: Boolean = false,
        version: String,
        databaseEncryptionKey: String,
        userUuidCallback: () -> String
    ) {
        this.context = WeakReference(context)
        this.logApi = logApi
        this.enableHttpLogs = enableHttpLogs
        this.version = version
        // The package name always comes from the application context, whichever context was passed
        // in.
        this.packageName = context.applicationContext.packageName
        this.databaseEncryptionKey = databaseEncryptionKey
        this.userUuidCallback = userUuidCallback

        // init enqueues the same unique work as logEvent. KEEP leaves any already pending run in
        // place.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                LogWorker::class.java.simpleName,
                ExistingWorkPolicy.KEEP,
                LogWorker.workerRequest
            )
    }
}

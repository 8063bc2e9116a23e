/*
 * Registers Koin singletons for the log and photo upload APIs and builds SharryLogger eagerly when
 * Koin starts. SharryLogger is given the app version, a stored database key and a way to read the
 * signed-in user.
 */
package app.logger

import android.content.Context
import app.network.api.PhotoUploadApi
import app.repository.SignedInUserStore
import com.mitanix.library_logger.SharryLogger
import com.mitanix.library_logger.json.request.SendLogsRequestJson
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import java.util.UUID

/**
 * The log upload: LogsApi on the app's Retrofit (app/di/NetworkModule.kt), and SharryLogger,
 * started (SharryLogger.init) with the app.
 */
val loggerModule = module {
    single<LogsApi> { get<Retrofit>().create(LogsApi::class.java) }

    // The photo upload (PhotoUploadWorker) on the app's Retrofit.
    single<PhotoUploadApi> { get<Retrofit>().create(PhotoUploadApi::class.java) }

    // Started with the app, as SharryLogger must be before the first logEvent. The LogsApi (and so
    // the app's Retrofit) is taken from the graph only when logs are sent.
    single<SharryLogger>(createdAtStart = true) {
        val context = androidContext()
        val logsApi = object : LogsApi {
            // Each send resolves LogsApi from Koin at that moment, getting the same single
            // instance every time.
            override fun sendLogs(body: SendLogsRequestJson) = get<LogsApi>().sendLogs(body)
        }
        SharryLogger.init(
            context = context,
            logApi = logsApi,
            version = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty(),
            databaseEncryptionKey = databaseEncryptionKey(context),
            // The signed-in user's uuid; empty while nobody is signed in.
            userUuidCallback = { get<SignedInUserStore>().valueState.value?.uuid.orEmpty() }
        )
        // The object itself is the singleton, returned after init so that later
        // get<SharryLogger>() calls see it set up.
        SharryLogger
    }
}

/** A random key made on first use and kept in the app's private preferences. */
private fun databaseEncryptionKey(context: Context): String {
    val preferences = context.getSharedPreferences("sharry_logger", Context.MODE_PRIVATE)
    // The first call finds nothing and stores a new UUID; later calls, and later launches, read
    // that one back.
    return preferences.getString("databaseEncryptionKey", null)
        ?: UUID.randomUUID().toString().also {
            // apply writes in the background, but the key is already in the in-memory preferences
            // for this launch before it reaches disk.
            preferences.edit().putString("databaseEncryptionKey", it).apply()
        }
}

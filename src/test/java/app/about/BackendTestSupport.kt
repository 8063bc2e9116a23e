/*
 * Test helpers. appKoin supplies what a test process lacks for the app's Koin graph and returns
 * the graph. awaitMain runs the main looper until a condition holds, or fails after ten seconds.
 */
package app.about

import android.os.Looper
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.App
import com.mitanix.library_logger.SharryLogger
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The app's Koin graph (with the stub backend's Retrofit should app/di/NetworkModule.kt not be in it). */
fun appKoin(): org.koin.core.Koin {
    val koin = GlobalContext.get()
    // A Retrofit is added only when none resolves, so one the app already provides is kept. Its
    // base url is the backend.url property, then the app's language and /api/v7/, such as <backend
    // url>en_GB/api/v7/, so the property must end with a slash.
    if (koin.getOrNull<Retrofit>() == null) {
        loadKoinModules(module {
            single<Retrofit> {
                Retrofit.Builder()
                    .baseUrl(System.getProperty("backend.url") + "${App.instance.language}/api/v7/")
                    .addConverterFactory(MoshiConverterFactory.create())
                    .build()
            }
        })
    }
    // The logger queues its uploads on WorkManager, which a test process starts by hand.
    if (!WorkManager.isInitialized()) {
        // WorkManager is set up only once per process; later calls skip it.
        WorkManagerTestInitHelper.initializeTestWorkManager(App.instance)
    }
    // The logger that the API handlers write to is set up when the graph first builds it; nothing
    // in the app's start builds it yet.
    koin.get<SharryLogger>()
    // Returns the same global instance the app uses, not a copy.
    return koin
}

/** Runs the main looper until the condition holds (loaders post their results to it). */
fun awaitMain(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    // The condition is checked before any idling, so a condition that already holds returns at
    // once.
    while (!condition()) {
        // check throws IllegalStateException with the message timed out once ten seconds have
        // passed.
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        // The short sleep gives background threads time to deliver before the next idle.
        Thread.sleep(20)
    }
}

package app.about

import android.os.Looper
import app.App
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The app's Koin graph, with the stub backend's Retrofit while app/di/NetworkModule.kt is not in it. */
fun appKoin(): org.koin.core.Koin {
    val koin = GlobalContext.get()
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
    return koin
}

/** Runs the main looper until the condition holds (loaders post their results to it). */
fun awaitMain(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

package app

import android.content.Context
import app.di.appModules
import com.mitanix.base.morty.base.app.CoreApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import java.util.Locale

/**
 * The app's Application: the instance that the code reads as App.instance, and the start of the
 * Koin graph (app/di/AppModuleList.kt).
 */
class App : CoreApplication() {

    /** The language of the backend's paths and headers, as "en_GB". */
    val language: Locale
        get() = Locale.getDefault()

    /** Whether the building works six days a week; DateTimeUtils.isWeekend then counts only Friday and Saturday. */
    var isSixDayWeek: Boolean = false

    override fun onCreate() {
        instance = this
        super.onCreate()
        startKoin {
            androidContext(this@App)
            modules(appModules)
        }
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set

        @JvmStatic
        val appContext: Context
            get() = instance

        @JvmStatic
        val context: Context
            get() = instance
    }
}

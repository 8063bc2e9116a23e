/*
 * onCreate publishes the instance, starts Koin with the app modules, then resolves SharryLogger
 * once at start. Most properties are computed on every read: the tokens come from system
 * properties with built-in defaults, the site comes through Koin's global context, and the device
 * id comes from private preferences. The static accessors all read instance, which onCreate sets.
 */
package app

import android.content.Context
import androidx.work.Configuration
import app.di.appModules
import app.repository.SiteRepository
import com.mitanix.library_logger.SharryLogger
import com.mitanix.swp.device.ActionService
import com.mitanix.base.morty.base.app.CoreApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import java.util.Locale
import java.util.UUID
import java.util.function.Supplier

/**
 * The app's Application: the instance that the code reads as App.instance, and the start of the
 * Koin graph (app/di/AppModuleList.kt).
 */
class App : CoreApplication(), Configuration.Provider {

    /** The language of the backend's paths and headers, as "en_GB". */
    val language: Locale
        get() = Locale.getDefault()

    /** Whether the building works six days a week; DateTimeUtils.isWeekend then counts only Friday and Saturday. */
    var isSixDayWeek: Boolean = false

    /**
     * The token that names this app to the backend (header Application-Token), set per build
     * with the system property "app.apiToken".
     */
    val apiToken: String
        get() = System.getProperty("app.apiToken", "swp-android")

    /** The key that signs each request (header Request-Sign); system property "app.signKey". */
    val signKey: String
        get() = System.getProperty("app.signKey", "swp-android-sign")

    /** The app's client id for token refreshes; system property "app.clientId". */
    val clientId: String
        get() = System.getProperty("app.clientId", "swp-android")

    /** An id made once for this installation and kept in the app's private preferences. */
    val deviceId: String
        get() {
            val preferences = getSharedPreferences("app", MODE_PRIVATE)
            // The first read finds nothing, makes a random UUID and saves it with apply, which
            // writes in the background. Later reads get the saved value.
            return preferences.getString("deviceId", null)
                ?: UUID.randomUUID().toString().also {
                    preferences.edit().putString("deviceId", it).apply()
                }
        }

    /** The site the user chose (or the default one of the loaded sites); null before any. */
    val currentSiteId: String?
        get() = GlobalContext.getOrNull()?.getOrNull<SiteRepository>()?.getDefaultSiteId(null)

    /**
     * It reads currentSiteId, which is null before Koin has started or when no SiteRepository is
     * defined.
     */
    val siteId: String?
        get() = currentSiteId

    /** The activity the launcher starts (the manifest's launcher entry); deep links go to it. */
    val launcherClass: Class<*>
        get() = Class.forName(packageManager.getLaunchIntentForPackage(packageName)!!.component!!.className)

    override fun onCreate() {
        // instance is set before super.onCreate and startKoin, so anything they run can already
        // read App.instance. Reading it earlier throws, because it is lateinit.
        instance = this
        super.onCreate()
        // androidContext lets definitions, such as the access module's, read this App through
        // androidContext().
        startKoin {
            androidContext(this@App)
            modules(appModules)
        }
        // The logger starts with the app: the network layer logs every call through it.
        GlobalContext.get().get<SharryLogger>()
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    /** WorkManager starts on first use with this configuration (the log upload at start uses it). */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    /**
     * appContext and context both return the Application itself, not an activity, so they stay
     * valid for the whole process.
     */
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

        /** The service that runs a notification's actions (cancel or delay a reservation). */
        @JvmStatic
        val serviceProvider: Supplier<Class<*>> = Supplier { ActionService::class.java }
    }
}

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
        WorkManagerTestInitHelper.initializeTestWorkManager(App.instance)
    }
    // The logger that the API handlers write to is set up when the graph first builds it; nothing
    // in the app's start builds it yet.
    koin.get<SharryLogger>()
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

/** A navigator of the given interface that records the names of the calls made on it, put into the app's Koin graph. */
inline fun <reified T : Any> recordingNavigator(calls: MutableList<String>): T {
    val navigator = java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        calls += method.name
        null
    } as T
    loadKoinModules(module { single<T> { navigator } })
    return navigator
}

/** A list item as the list screens pass it to their view models. */
fun navigationItem(item: Any): app.model.NavigationItem = object : app.model.NavigationItem {
    override fun getExtras() = null
    override fun getItem() = item
    override fun getPosition() = 0
    override fun getLabel() = null
}

/** A lifecycle owner to hand a view model's lifecycle callbacks as its screen would. */
object TestLifecycleOwner : androidx.lifecycle.LifecycleOwner {
    override val lifecycle: androidx.lifecycle.Lifecycle = androidx.lifecycle.LifecycleRegistry.createUnsafe(this)
}

/** Shows the screen in an activity, as the navigation host would, and returns it once its view is created. */
fun <F : androidx.fragment.app.Fragment> showScreen(fragment: F): F {
    val activity = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment
}

/** The texts of the list rows that the screen's list shows, after it has laid them out. */
fun shownTexts(fragment: androidx.fragment.app.Fragment, viewId: Int): List<String> {
    val list = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.mitanix.swp.R.id.recyclerView)
    list.measure(0, 0)
    list.layout(0, 0, 1080, 10000)
    return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<android.widget.TextView>(viewId)?.text?.toString() }
}

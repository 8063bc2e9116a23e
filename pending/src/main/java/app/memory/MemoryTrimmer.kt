/*
 * Relays Android memory-trim callbacks to a cache manager while tracking whether trimming is
 * active, as reported by a connectivity backend. The manager is held weakly, and every callback
 * that finds it collected calls shutdown. Shutdown unregisters the component callbacks and shuts
 * the backend down. register must be called before any trim callbacks arrive.
 */
package app.memory

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import cache.CacheManager
import connectivity.BackendFactory
import connectivity.CacheBackend
import connectivity.NoOpBackend
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

internal class MemoryTrimmer(
    cacheManager: CacheManager,
    private val context: Context,
    connectivityAware: Boolean

): ComponentCallbacks2, CacheBackend.ConnectivityListener {

    /**
     * Weak, so this callback object does not keep the manager alive; a null get() means it was
     * collected.
     */
    private val manager = WeakReference(cacheManager)

    private val controller: CacheBackend
    @Volatile
    private var trimmingActive: Boolean
    /**
     * getAndSet makes shutdown idempotent: only the first call unregisters and stops the backend.
     */
    private val shutdownFlag = AtomicBoolean(false)

    val isTrimmingActive get() = trimmingActive

    init {
        controller = if (connectivityAware) {
            cacheManager.getLogger()
            BackendFactory.create(context, this, null)
        } else NoOpBackend()

        // Starts from the backend's current availability; when connectivity is ignored, the
        // NoOpBackend decides it.
        trimmingActive = controller.isAvailable()
    }

    override fun onAvailabilityChanged(availability: Boolean) {
        manager.get()?.run {
            getLogger()
            trimmingActive = availability
        }
            ?: shutdown()
    }

    fun register() = context.registerComponentCallbacks(this)

    fun shutdown() {
        if (shutdownFlag.getAndSet(true)) return
        context.unregisterComponentCallbacks(this)
        controller.shutdown()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (manager.get() == null) shutdown()
    }

    override fun onLowMemory() = onTrimMemory(TRIM_MEMORY_COMPLETE)

    // Forwards the trim level to the manager, or stops listening once it is gone
    override fun onTrimMemory(level: Int) {
        manager.get()?.run {
            getLogger()
            trimMemory(level)
        }
            ?: shutdown()
    }
}

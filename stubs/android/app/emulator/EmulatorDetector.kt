// Stand-in for the emulator-detection library the app's security checks call (not served here):
// only the members called (forActivity, withCache, onResult). It reads the build properties that an
// Android emulator image sets (generic/goldfish/ranchu/sdk_gphone) and reports through onResult.
package app.emulator

import android.app.Activity
import android.os.Build

class EmulatorDetector private constructor(private val activity: Activity) {

    private var useCache = true

    fun withCache(enabled: Boolean): EmulatorDetector {
        useCache = enabled
        return this
    }

    fun onResult(callback: (Boolean) -> Unit) {
        val result = if (useCache) cached ?: detect().also { cached = it } else detect()
        callback(result)
    }

    private fun detect(): Boolean {
        val fingerprint = Build.FINGERPRINT.orEmpty()
        val hardware = Build.HARDWARE.orEmpty()
        val product = Build.PRODUCT.orEmpty()
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator") ||
            hardware == "goldfish" || hardware == "ranchu" ||
            product.startsWith("sdk_gphone") || product == "google_sdk" || product == "sdk"
    }

    companion object {
        private var cached: Boolean? = null

        fun forActivity(activity: Activity): EmulatorDetector = EmulatorDetector(activity)
    }
}

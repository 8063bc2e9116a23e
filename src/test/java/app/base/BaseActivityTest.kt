/*
 * Builds a minimal BaseActivity subclass twice under Robolectric, first with a clean package list
 * and then after installing a hooking framework's package, and checks the device check
 * BaseActivity runs at start. BaseActivity needs a BaseNavigator from Koin. One is therefore
 * loaded before each test and unloaded after it, so other tests' graphs stay as they were.
 */
package app.base

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import app.navigation2.BaseNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The device checks of every screen (BaseActivity): a screen starts on a clean device, and on a
 * device with a hooking framework installed it shows why and closes the whole task.
 */
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    /**
     * A bare subclass with layout id 0 and no views or listeners, so only BaseActivity's own start
     * logic runs.
     */
    class Screen : BaseActivity() {
        override fun getLayoutResId(): Int = 0
        override fun setProgressVisible(isProgress: Boolean) = Unit
        override fun initViews() = Unit
        override fun setupListeners() = Unit
    }

    /** The app's navigator (the shell's AppNavigator) stands behind BaseNavigator in the graph. */
    private val navigatorModule = module { single<BaseNavigator> { object : BaseNavigator() {} } }

    @Before
    fun registerNavigator() {
        RuntimeEnvironment.getApplication() // the app, with its Koin, starts on first use
        loadKoinModules(navigatorModule)
    }

    /**
     * Unloading keeps this navigator from staying in the global graph for later tests.
     */
    @After
    fun unregisterNavigator() = unloadKoinModules(navigatorModule)

    @Test
    fun screenClosesTheTaskWhenAHookingFrameworkIsInstalled() {
        val clean = Robolectric.buildActivity(Screen::class.java).setup().get()
        // The check's outcome may be posted; idling runs it before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(clean.isFinishing)

        val substrate = PackageInfo().apply {
            packageName = "com.saurik.substrate"
            applicationInfo = ApplicationInfo().apply { packageName = "com.saurik.substrate" }
        }
        // Installing the package makes it visible to the next activity's package-manager lookup;
        // the first screen was already checked without it.
        shadowOf(clean.packageManager).installPackage(substrate)

        val hooked = Robolectric.buildActivity(Screen::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(hooked.isFinishing)
        assertEquals(
            "Detected Substrate framework on the device which is forbidden to run this app.",
            ShadowToast.getTextOfLatestToast()
        )
    }
}

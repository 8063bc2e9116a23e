/*
 * Checks the device for an emulator, an Xposed bridge, signs of root, known hooking packages and a
 * running Frida server. Each check is an Activity extension that calls its callback with a fixed
 * message instead of returning a result. The checks share no state and need no particular order;
 * callers choose which to run and how to react. Only checkRootAccess uses the private helpers,
 * through isRootedDevice, which in turn calls isEmulatorBuild.
 */
package app.filepath

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import app.emulator.EmulatorDetector
import dalvik.system.DexClassLoader
import java.io.File

fun Activity.checkEmulator(onEmulatorDetected: (status: String) -> Unit) {
    // Caching is turned off, so each call runs detection again; the callback fires only for a true
    // result and stays silent otherwise.
    EmulatorDetector.forActivity(this).withCache(false).onResult {
        if(it) onEmulatorDetected("Running the app via Android emulator is forbidden.")
    }
}

fun Activity.checkXposedBridge(onXposedBridgeDetected: (status: String) -> Unit)
{
    // Any exception, such as a missing class or method or a failed invoke, is caught and ignored,
    // so an error during the check gives the same outcome as finding nothing.
    try {
        val xposedBridgeFile = File("/system/framework/XposedBridge.jar");

        // When the jar is absent nothing is loaded and no callback fires.
        if (xposedBridgeFile.exists())
        {
            // Load the bridge jar to ask the installed Xposed framework for its version
            val dexClassLoader = DexClassLoader(
                xposedBridgeFile.path,
                getDir("dex", Activity.MODE_PRIVATE).getPath(), null,
                ClassLoader.getSystemClassLoader()
            );

            val xposedBridge = dexClassLoader.loadClass("de.robv.android.xposed.XposedBridge");
            val xposedVersion = xposedBridge.getDeclaredMethod("getXposedVersion");

            if (!xposedVersion.isAccessible)
            {
                xposedVersion.setAccessible(true);
            }

            // Invoking with a null receiver works only for a static method; anything else throws
            // and lands in the empty catch.
            val version = xposedVersion.invoke(null);

            // A non-Int result, or a version of zero or below, counts as no framework; for
            // example, a returned 0 leaves the callback uncalled.
            if (version is Int && version > 0)
            {
                onXposedBridgeDetected("Detected Xposed framework on the device which is forbidden to run this app.");
            }
        }
    }
    catch (exc: Exception)
    {
    }
}

fun Activity.checkRootAccess(onRootAccessDetected: (status: String) -> Unit)
{
    val rooted = isRootedDevice(this);

    if (rooted) onRootAccessDetected("Running the app on rooted Android device is forbidden.");
}

fun Activity.checkHookingApps(onHookingDetected: (status: String) -> Unit)
{
    val manager = applicationContext.packageManager;
    // Every installed application is compared against both package names, so the callback can fire
    // once per matching package, up to twice.
    val packages = manager.getInstalledApplications(PackageManager.GET_META_DATA);

    for (packageInfo in packages)
    {
        if (packageInfo.packageName == "de.robv.android.xposed.installer")
        {
            onHookingDetected("Detected Xposed framework on the device which is forbidden to run this app.");
        }
        else if (packageInfo.packageName == "com.saurik.substrate")
        {
            onHookingDetected("Detected Substrate framework on the device which is forbidden to run this app.");
        }
    }
}

fun Activity.checkFridaServer(onFridaServerDetected: (status: String) -> Unit)
{
    val manager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager;
    // At most 300 running services are returned and checked.
    val services = manager.getRunningServices(300);

    for (index in services.indices)
    {
        val processName = services[index].process;

        // Matching is by substring, so any process name containing "fridaserver" counts, and the
        // callback fires once per matching service, possibly several times.
        if (processName.contains("fridaserver"))
        {
            onFridaServerDetected("Detected Frida server on the device which is forbidden to run this app.");
        }
    }
}

private fun isEmulatorBuild(context: Context): Boolean
{
    val androidId: String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID);
    val product: String = Build.PRODUCT;
    // Example: a PRODUCT of "sdk" makes this true whatever ANDROID_ID is, and a null ANDROID_ID
    // makes it true for any product name.
    var result = (product == "sdk" || product == "google_sdk" || androidId == null);

    return result;
}

// Rooted when signed with test keys, Superuser.apk is installed or an su binary exists;
// the test-keys and su checks are skipped on emulator builds
private fun isRootedDevice(context: Context): Boolean
{
    val emulator = isEmulatorBuild(context);
    val tags = Build.TAGS;
    // A null TAGS leaves this false; a non-emulator build with TAGS "release-keys,test-keys" makes
    // it true.
    var result = (!emulator && tags != null && tags.contains("test-keys"));

    // Unlike the other two checks, the Superuser.apk check also runs on emulator builds.
    result = result || (File("/system/app/Superuser.apk").exists())

    if (!emulator)
    {
        val suFile = File("/system/xbin/su");
        result = result || suFile.exists();
    }

    return result
}

/*
 * Reports whether any network claims internet access.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Whether the device has a network with internet access. */
fun isNetworkAvailable(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network, capabilities stay null and the deprecated activeNetworkInfo check
    // decides; either check being true gives true.
    val capabilities = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }
    @Suppress("DEPRECATION")
    return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true ||
        manager.activeNetworkInfo?.isConnected == true
}

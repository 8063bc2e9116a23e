/*
 * Shows the connection error dialog and closes it in one of two ways. A network callback fires
 * when a default network becomes available, and the retry button checks the active network's
 * internet capability on demand. Both go through closeWithResult, which writes "reconnected" under
 * internetConnectionErrorDialog into the previous back stack entry's saved state and then
 * dismisses. The callback lives exactly as long as the view: it is registered in onViewCreated and
 * unregistered in onDestroyView.
 */
package com.mitanix.baseapp.ui.view.view

import analytics.ScreenName
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.mitanix.baseapp.databinding.InternetConnectionErrorBinding
import com.mitanix.baseapp.ui.view.fragment.BaseDialogFragment
import com.mitanix.baseapp.ui.viewmodel.InternetConnectionErrorViewModel
import com.mitanix.swp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Tells that the app has no internet connection (nav destination 500). It closes itself as soon as
 * the connection is back, or when "try again" finds one, and then hands the screen below the result
 * "internetConnectionErrorDialog", on which that screen reloads.
 */
class InternetConnectionErrorDialogFragment :
    BaseDialogFragment<InternetConnectionErrorBinding>(R.layout.dialog_internet_connection_error) {

    override val viewModel: InternetConnectionErrorViewModel by viewModel()

    override val screenName: ScreenName = object : ScreenName {
        override val name: String = "internet_connection_error"
    }

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Looked up again on every read through requireContext, so it must only be read while the
     * fragment is attached.
     */
    private val connectivity: ConnectivityManager
        get() = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // While still offline, retry does nothing; the dialog stays open and waits for the network
        // callback.
        binding.retryButton.setOnClickListener { if (isConnected()) closeWithResult() }
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // onAvailable runs on a ConnectivityManager thread, so closing is posted to the
                // view's thread. isAdded skips the close if the fragment was removed in the
                // meantime.
                view.post { if (isAdded) closeWithResult() }
            }
        }
        connectivity.registerDefaultNetworkCallback(callback)
        networkCallback = callback
    }

    override fun onDestroyView() {
        // runCatching swallows the IllegalArgumentException that unregisterNetworkCallback throws
        // for a callback that is not registered.
        networkCallback?.let { runCatching { connectivity.unregisterNetworkCallback(it) } }
        networkCallback = null
        super.onDestroyView()
    }

    private fun isConnected(): Boolean {
        val manager = connectivity
        // With no active network, capabilities is null and the deprecated NetworkInfo check
        // decides instead.
        val capabilities = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }
        @Suppress("DEPRECATION")
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ?: (manager.activeNetworkInfo?.isConnected == true)
    }

    private fun closeWithResult() {
        runCatching {
            // previousBackStackEntry is null when no entry lies below the dialog, and runCatching
            // covers findNavController failing. Either way, the dialog still dismisses.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(RESULT_KEY, RESULT_RECONNECTED)
        }
        // Allowing state loss lets the dismiss run even after the state has been saved, for
        // example when the network returns while the app is in the background.
        dismissAllowingStateLoss()
    }

    companion object {
        const val RESULT_KEY = "internetConnectionErrorDialog"
        const val RESULT_RECONNECTED = "reconnected"
    }
}

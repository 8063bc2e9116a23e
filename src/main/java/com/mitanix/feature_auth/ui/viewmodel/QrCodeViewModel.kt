package com.mitanix.feature_auth.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.FeatureFlags
import app.navigation.ActivityNavigator
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel

/**
 * Holds the web address given at creation (an outside scanner page, shown instead of the camera)
 * and follows the codes that the camera's scanner reads.
 */
class QrCodeViewModel(
    private val webUrl: String?,
    private val activityNavigator: ActivityNavigator,
) : ViewModel(), ProgressViewModel {

    /**
     * No loading happens here, so progress stays false.
     */
    private val progress = MutableLiveData<Boolean>(false)
    override fun getProgressData() = progress

    /** The last code read that is no link the app follows; null until one is read. */
    private val unknownCode = MutableLiveData<String?>(null)

    // The scanner reads every frame: only the first code followed counts.
    private var followed = false

    fun getWebUrl(): String? = webUrl

    fun getUnknownCode(): LiveData<String?> = unknownCode

    /**
     * A sign-in link (the app's sso-login or login deep link with the uuid as its last path
     * segment or "uuid" query) signs in with that uuid; a web address opens in the app's web view;
     * anything else is kept as an unknown code and scanning goes on.
     */
    fun onCodeScanned(code: String) {
        if (followed) return
        val uri = Uri.parse(code.trim())
        val uuid = signInUuid(uri)
        when {
            uuid != null -> {
                followed = true
                activityNavigator.openLogin(uuid)
            }
            uri.scheme == "http" || uri.scheme == "https" -> {
                followed = true
                activityNavigator.openItem(uri.toString())
            }
            else -> unknownCode.value = code
        }
    }

    private fun signInUuid(uri: Uri): String? {
        if (uri.scheme != FeatureFlags.scheme || uri.host !in listOf("sso-login", "login")) return null
        return (uri.getQueryParameter("uuid") ?: uri.pathSegments.lastOrNull())?.takeIf { it.isNotBlank() }
    }
}

/*
 * Holds the URL and SSO flag for a web view screen, plus a progress flag that starts as false and
 * is never changed here.
 */
package com.mitanix.feature_auth.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel

class WebViewViewModel(
    val webUrl: String,
    val isSsoWebView: Boolean,
) : ViewModel(), ProgressViewModel {
    private val progress = MutableLiveData<Boolean>(false)
    override fun getProgressData() = progress
}

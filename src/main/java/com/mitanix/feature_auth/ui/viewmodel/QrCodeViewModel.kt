package com.mitanix.feature_auth.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel

/**
 * Only holds the web address given at creation; it never loads anything.
 */
internal class QrCodeViewModel(
    private val webUrl: String?
) : ViewModel(), ProgressViewModel {

    /**
     * No loading happens here, so progress stays false.
     */
    private val progress = MutableLiveData<Boolean>(false)
    override fun getProgressData() = progress

    fun getWebUrl(): String? = webUrl
}

/*
 * Backs a screen whose only action hands clearSelection to ScreenActions. Its progress value
 * starts false and nothing here changes it.
 */
package com.mitanix.feature_auth.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.ui.actions.ScreenActions

class ForbiddenEmailViewModel(
    private val authNavigator: ScreenActions
) : ViewModel(), ProgressViewModel {

    private val progress: MutableLiveData<Boolean> = MutableLiveData(false)
    override fun getProgressData() = progress

    fun clearSelection() {
        authNavigator.clearSelection()
    }
}

/*
 * Holds a progress flag that starts false and is never changed here, and its onResume only defers
 * to the interface default.
 */
package com.mitanix.component_access.ui.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel

class UpdatedAppViewModel : ViewModel(), ProgressViewModel {
    private val progressData = MutableLiveData(false)
    override fun getProgressData() = progressData
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }
}

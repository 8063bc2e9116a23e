/*
 * A view model whose progress LiveData starts false and is not set anywhere in this class;
 * onResume only calls the inherited implementation.
 */
package com.mitanix.baseapp.ui.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class InternetConnectionErrorViewModel : ViewModel(), ProgressViewModel {

    private val errorState = MutableLiveData(false)

    override fun getProgressData() = errorState

    override fun onResume(lifecycleOwner: LifecycleOwner) {
        super.onResume(lifecycleOwner)
    }

}

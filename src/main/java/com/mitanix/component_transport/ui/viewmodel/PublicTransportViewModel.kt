/*
 * Exposes a transport source to the screen. It passes through the source's live list and turns its
 * loading state into a non-null Boolean progress flag. It also asks the source to fetch again each
 * time the lifecycle owner resumes.
 */
package com.mitanix.component_transport.ui.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.transport.TransportViewModel

class PublicTransportViewModel(private val repository: TransportViewModel) : ViewModel(),ProgressViewModel {
    /**
     * Starts at false, and `it == true` maps a null loading value to false, so the progress flag
     * never holds null.
     */
    private val isLoading = MediatorLiveData<Boolean>(false).apply { addSource(repository.loadingState) { value = it == true } }
    override fun getProgressData() = isLoading
    val transports = repository.liveData
    private val status = repository.loadingState
    private val error = repository.errors
    private val message = repository.results
    /**
     * The fetch runs on every resume, so coming back to the screen reloads the transports.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        repository.fetch()
    }
}

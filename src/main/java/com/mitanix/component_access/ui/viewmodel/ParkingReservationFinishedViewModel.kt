/*
 * Keeps a progress flag that starts false; finishing the reservation only asks the navigator to
 * hide its progress, with no other state change.
 */
package com.mitanix.component_access.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.licenseplate.LicensePlateView
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel

class ParkingReservationFinishedViewModel(
    private val accessNavigator: LicensePlateView
) : ViewModel(), ProgressViewModel {
    private val progressData = MutableLiveData(false)
    override fun getProgressData() = progressData

    fun finishReservation() {
        accessNavigator.hideProgress()
    }
}

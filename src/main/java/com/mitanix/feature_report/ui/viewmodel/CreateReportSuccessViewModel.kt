/*
 * Keeps a progress flag that starts false and is never changed here, and passes the success
 * screen's close action to the report navigator.
 */
package com.mitanix.feature_report.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import navigation.ReportNavigator

class CreateReportSuccessViewModel(private val reportNavigator: ReportNavigator) : ViewModel(), ProgressViewModel {

    private val progressData = MutableLiveData(false)
    override fun getProgressData(): MutableLiveData<Boolean> = progressData

    fun onCloseClicked() = reportNavigator.closeReportSuccess()
}

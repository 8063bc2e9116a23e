/*
 * Supports the finished-invitation screen. It exposes the invitation's guests and builds a
 * calendar event from the invitation interval. It also resets the shared invitation state when
 * destroyed or closed.
 */
package com.mitanix.feature_invite.ui.viewmodel

import app.invite.InvitationViewModel
import navigation.GuestListRepository
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import access.timing.IntentsKt
import app.work.DateTimeUtils

class InviteGuestFinishedViewModel(
    private val invitationRepository: InvitationViewModel,
    private val inviteNavigator: GuestListRepository

): ViewModel(), ProgressViewModel {

    private val loading = MutableLiveData(false)
    val guests = invitationRepository.guests

    override fun getProgressData(): MutableLiveData<Boolean> {
        return loading
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        invitationRepository.reset()
    }

    fun canAddToCalendar(): Boolean {
        return isLocationEnabled()
    }

    fun addToCalendar(context: Context) {
        // Start and end are converted to epoch milliseconds in the device time zone. Either one is
        // null when no interval is set.
        val startTime = invitationRepository.interval.value?.start?.toDateTime(DateTimeUtils.deviceTimeZone())?.millis
        val endTime =  invitationRepository.interval.value?.end?.toDateTime(DateTimeUtils.deviceTimeZone())?.millis

        IntentsKt.addCalendarEvent(context, startTime, endTime, null, null, null)
    }

    fun close() {
        // Navigation finishes before the shared invitation state is reset.
        inviteNavigator.finish()
        invitationRepository.reset()
    }
}

/*
 * Handles intents one at a time on the service's worker thread, routing them by extra. A
 * reservation intent sends a pending intent built by the injected factory, then cancels the
 * notification whose id is the reservation id cast to Int. A notification intent only cancels that
 * notification, and anything else is ignored.
 */
package com.mitanix.swp.device

import android.app.IntentService
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import app.navigation.PendingIntentFactory
import org.koin.android.ext.android.inject

class ActionService :
    IntentService(ActionService::class.simpleName) {

    private val pendingActions: PendingIntentFactory by inject()

    private fun cancelNotification(notificationId: Int) {
        NotificationManagerCompat.from(this).cancel(notificationId)
    }

    private fun handleReservationIntent(intent: Intent) {
        val reservationId = intent.getLongExtra("reservationId", 0)
        val pendingIntent = this.pendingActions.buildBoxedTimedIntent(
            this,
            reservationId,
            null
        )
        pendingIntent.send()
        this.cancelNotification(reservationId.toInt())
    }

    override fun onHandleIntent(intent: Intent?) {
        if (intent != null) {
            // The reservation extra is checked first, so an intent carrying both extras ignores
            // its notificationId.
            if (intent.hasExtra("reservationId")) {
                this.handleReservationIntent(intent)
            } else if (intent.hasExtra("notificationId")) {
                this.cancelNotification(
                    intent.getLongExtra("notificationId", 0).toInt()
                )
            }
        }
    }
}

package com.mitanix.swp.ui.activity

import dialog.AppDialog
import dialog.NotificationConfigRepository

class DialogDismissListener internal constructor(private val activity: AppActivity) :
    NotificationConfigRepository.OnClickListener {
    /**
     * Relaunches the activity with its current intent. When there is no intent, only the dialog is
     * dismissed.
     */
    override fun onClick(dialog: AppDialog?, which: Int) {
        dialog?.dismiss()
        activity.intent?.let {
            activity.finish()
            activity.startActivity(it)
        }
    }
}

/*
 * Dismisses the warning dialog, then finishes the activity and restarts it with its own intent
 * when one exists.
 */
package com.mitanix.swp.ui.activity

import dialogs.Dialog2
import dialogs.DialogItem

class DialogDismissListener internal constructor(private val activity: AppActivity) :
    DialogItem.Listener {
    override fun onClick(dialog: Dialog2?, which: Int) {
        dialog?.dismiss()
        activity.intent?.let {
            activity.finish()
            activity.startActivity(it)
        }
    }
}

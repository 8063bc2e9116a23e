/*
 * Makes the activity's progress bar and image visible, skipping either one that is missing from
 * the layout.
 */
package com.mitanix.swp.ui.activity

import android.widget.ImageView
import android.widget.ProgressBar
import extensions.show

internal class ProgressHider(private val activity: AppActivity) {
    suspend operator fun invoke() {
        activity.findViewById<ProgressBar>(2131362561)?.show()
        activity.findViewById<ImageView>(2131362560)?.show()
    }
}

/*
 * Builds a cancelable Dialog2 through buildDialog and returns it.
 */
package alerts

import android.app.Activity
import android.widget.ScrollView
import android.widget.TextView
import app.dialog.buildDialog
import dialogs.Dialog2

/**
 * A dialog with a title and a text (in a scrolling view when [isScrollable]), and a button (its
 * text, icon and action, which gets the dialog).
 */
fun Activity.showAlertDialog(
    title: String?,
    description: String?,
    isScrollable: Boolean = false,
    positiveButtonClickListener: Triple<String, Int, (Dialog2?) -> Unit>? = null,
): Dialog2 {
    // Declared before buildDialog so the positive action can capture it; the action reads it when
    // tapped, after the assignment below.
    var dialog: Dialog2? = null
    // When scrolling, the description goes into this view and the message stays null, so the text
    // appears once.
    val scrollingText = if (isScrollable) ScrollView(this).apply { addView(TextView(context).apply { text = description }) } else null
    dialog = buildDialog(
        title = title,
        message = if (isScrollable) null else description,
        cancelable = true,
        positive = positiveButtonClickListener?.let { (text, icon, action) -> Triple(text, icon) { action(dialog) } },
        view = scrollingText,
    )
    return dialog
}

/*
 * Wraps a platform AlertDialog built once in the constructor from the given texts, icon, view and
 * buttons, and exposes it through Dialog2. show must come first: only then do the buttons exist
 * and get listeners that call each MenuItem2's onClickListener with this wrapper. ActivityDialog
 * and ContextDialog construct it the same way; ContextDialog also carries an imageMapper.
 */
package dialogs

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import app.dialog.MenuItem2
import app.mapper.ImageMapper

/**
 * The app's dialog: title, message, an optional icon (NO_ICON for none) and view, and up to two
 * buttons, each given as a MenuItem2 (label, icon, action).
 */
open class AppDialog(
    context: Context,
    title: String?,
    message: String?,
    cancelable: Boolean,
    private val positive: MenuItem2?,
    private val negative: MenuItem2?,
    iconRes: Int,
    final override val dialogView: View?,
) : Dialog2 {

    private val dialog: AlertDialog = AlertDialog.Builder(context).apply {
        setTitle(title)
        setMessage(message)
        setCancelable(cancelable)
        // Either NO_ICON or 0 leaves the dialog without an icon.
        if (iconRes != NO_ICON && iconRes != 0) setIcon(iconRes)
        dialogView?.let { setView(it) }
        // Buttons are added with a null listener; their real actions are attached after show.
        positive?.let { setPositiveButton(it.title, null) }
        negative?.let { setNegativeButton(it.title, null) }
    }.create()

    val isShowing: Boolean get() = dialog.isShowing

    override fun show() {
        // Must run before the listeners are set, since getButton has no button to return until the
        // dialog has been shown.
        dialog.show()
        // The buttons' actions decide whether the dialog closes (an input dialog stays open to
        // show its error), so each shown button runs its action alone.
        listOf(DialogInterface.BUTTON_POSITIVE to positive, DialogInterface.BUTTON_NEGATIVE to negative).forEach { (which, item) ->
            item?.let { dialog.getButton(which).setOnClickListener { _ -> item.onClickListener.onClick(this, which) } }
        }
    }

    override fun dismiss() = dialog.dismiss()

    /**
     * The listener is set on the inner AlertDialog, so it fires on any dismissal, including
     * dismiss calls made from button actions.
     */
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) = dialog.setOnDismissListener(listener)

    /** The dialog's button (DialogInterface.BUTTON_POSITIVE / _NEGATIVE), once shown. */
    fun getButton(which: Int): View? = dialog.getButton(which)

    companion object {
        const val NO_ICON = -111
    }
}

class ActivityDialog(
    activity: Activity,
    title: String?,
    message: String?,
    cancelable: Boolean,
    positive: MenuItem2?,
    negative: MenuItem2?,
    iconRes: Int,
    view: View?,
) : AppDialog(activity, title, message, cancelable, positive, negative, iconRes, view)

class ContextDialog(
    context: Context,
    title: String?,
    message: String?,
    cancelable: Boolean,
    positive: MenuItem2?,
    negative: MenuItem2?,
    iconRes: Int,
    view: View?,
    val imageMapper: ImageMapper?,
) : AppDialog(context, title, message, cancelable, positive, negative, iconRes, view)

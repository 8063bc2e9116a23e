/*
 * Setup helpers for dialog fragments and for scrolling one-line text.
 */
package extensions

import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment

/** The dialog shows its own toolbar, so its window has no title of its own. */
fun AppCompatDialogFragment.setupToolbar() {
    // Keeps the fragment's current theme and only drops the window title.
    setStyle(DialogFragment.STYLE_NO_TITLE, theme)
}

/** A one-line text that is too long scrolls sideways (marquee) instead of being cut off. */
fun TextView.enableMarquee() {
    isSingleLine = true
    ellipsize = TextUtils.TruncateAt.MARQUEE
    // -1 repeats the scroll without end.
    marqueeRepeatLimit = -1
    // The marquee only runs while the view is selected.
    isSelected = true
}

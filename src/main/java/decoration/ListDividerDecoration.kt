/*
 * Lets a caller swap the framework divider's drawable by resource id instead of by Drawable.
 */
package decoration

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

/** A list divider drawn with a drawable resource. */
class ListDividerDecoration(context: Context, orientation: Int) : DividerItemDecoration(context, orientation) {

    fun setDrawableResource(context: Context, @DrawableRes drawableRes: Int) {
        // If the resource resolves to no drawable, the current divider stays as it was.
        ContextCompat.getDrawable(context, drawableRes)?.let(::setDrawable)
    }
}

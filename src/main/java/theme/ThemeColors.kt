/*
 * Tries the id as a theme attribute first, following references. If it does not resolve, the id is
 * read as a colour resource, and that read throws when it is neither.
 */
package theme

import android.content.Context
import android.util.TypedValue

/** The colour a theme attribute resolves to; a colour resource id gives that colour. */
fun Context.getThemeColor(id: Int): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(id, value, true)) value.data else getColor(id)
}

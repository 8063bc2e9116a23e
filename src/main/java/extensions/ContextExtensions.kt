/*
 * Loads a font resource through ResourcesCompat, which also covers Android versions that predate
 * font resources.
 */
package extensions

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

fun Context.getFontCompat(@FontRes id: Int): Typeface? = ResourcesCompat.getFont(this, id)

/*
 * Loads a drawable resource as a Compose ImageBitmap; the cast requires the resource to be a
 * BitmapDrawable.
 */
package app.bitmap

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

fun ImageBitmap.Companion.fromDrawableResource(resources: Resources, id: Int) : ImageBitmap {
    return (resources.getDrawable(id, null) as BitmapDrawable).bitmap.asImageBitmap()
}

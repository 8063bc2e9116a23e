/*
 * Shows an optional drawable right away, then hands the image to loadImage.
 */
package views

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.ui.animation.loadImage
import com.mitanix.baseapp.domain.entity.Image

/** Loads [image] into this view; [colorFilter] (a drawable) shows until it has loaded. */
fun ImageView.load(image: Image?, colorFilter: Drawable? = null) {
    // Without a drawable, the view keeps whatever it showed before.
    colorFilter?.let { setImageDrawable(it) }
    loadImage(image)
}

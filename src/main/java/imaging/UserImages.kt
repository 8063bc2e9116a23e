/*
 * Loads user?.company?.image as a circle; a missing user or company passes null to loadImage.
 */
package imaging

import android.widget.ImageView
import app.ui.animation.ImageShape
import app.ui.animation.loadImage
import com.mitanix.baseapp.domain.entity.User

/** Shows the logo of [user]'s company (the building's tenant) in this view; none without one. */
fun ImageView.bindUser(user: User?) {
    loadImage(user?.company?.image, shape = ImageShape.CIRCLE)
}

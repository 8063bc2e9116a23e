package strings

import com.mitanix.swp.R

/** The forum form's messages. */
object ForumStrings {
    val titleRequired = R.string.forum_title_required
    val descriptionRequired = R.string.forum_description_required
    val noConnection = R.string.connection_error
}

package commentlist

import com.mitanix.component_forum.domain.entity.ForumComment
import org.joda.time.DateTime

/**
 * One row of a forum item's comment thread: a comment (showProgress while it is still being sent),
 * or, with no comment, a date divider.
 */
data class CommentListItem(
    val comment: ForumComment? = null,
    val date: DateTime? = null,
    val showProgress: Boolean = false
)

/*
 * Binds one forum comment row: the author name and avatar, a relative timestamp and the comment
 * text, with taps on the avatar or name forwarded to clickOnAuthor. Rows are built through create,
 * which inflates the layout, and the view lookups run once per holder. Comments by deleted authors
 * show a fixed placeholder name and building logo, and their taps are ignored.
 */
package app.ui.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ResizeMode as ImageScaleType
import app.ui.animation.ImageSource
import app.ui.animation.loadImage
import app.work.formatRelative
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.component_forum.domain.entity.ForumComment
import app.config.FeatureFlags
import resources.ForumBindingIds
import com.mitanix.swp.R
import resources.ViewIds
import commentlist.CommentListItem as ForumCommentItem

class ForumCommentViewHolder(
    private val rootView: View,
    private val clickOnAuthor: (ForumComment) -> Unit,
) :
    RecyclerView.ViewHolder(rootView) {

    /**
     * Each id must exist in the inflated layout. A missing one gives null here and fails only when
     * bind first writes to it.
     */
    private val nameView = itemView.findViewById<TextView>(ViewIds.text_name)
    private val dateView = itemView.findViewById<TextView>(ViewIds.text_date)
    private val avatarView = itemView.findViewById<ImageView>(ViewIds.image_avatar)
    private val placeholderView = itemView.findViewById<ImageView>(ViewIds.image_placeholder)
    private val contentView = itemView.findViewById<TextView>(ViewIds.text_content)

    fun bind(item: ForumCommentItem) {
        // An item without a comment returns here, and none of the row's views are touched.
        val comment = item.comment ?: return

        // Branch order matters: the deleted check comes first, so a deleted author's stored name
        // is never shown.
        val displayName = when {
            comment.authorIsDeleted -> {
                // A deleted author gets the building logo as an avatar instead of a user image.
                avatarView.loadImage(Image.fromBuildingImageType(FeatureFlags.BuildingImageType.BUILDING_LOGO_ABOUT))
                nameView.context.getString(R.string.crowd_forum_comment_deleted_user_name)
            }
            // This branch is also taken when author is null, since both safe calls then yield
            // null.
            comment.author?.name.isNullOrEmpty() && comment.author?.surname.isNullOrEmpty() -> {
                avatarView.loadImage(
                    image = comment.author?.image,
                    scaleMode = ImageScaleType.RESIZE,
                    widthRatio = 4f,
                    heightRatio = 4f,
                    placeholder = ImageSource.USER to placeholderView
                )
                // The fallback comes from displayName(), or is an empty string when there is no
                // author.
                comment.author?.displayName() ?: ""
            }
            else -> {
                // The name is followed by a space and the surname only when the surname is
                // non-empty. For example, "Ana" with an empty surname gives "Ana", and a null name
                // with surname "Lee" gives " Lee".
                avatarView.loadImage(
                    image = comment.author?.image,
                    scaleMode = ImageScaleType.RESIZE,
                    widthRatio = 4f,
                    heightRatio = 4f,
                    placeholder = ImageSource.USER to placeholderView
                )
                "${comment.author?.name ?: ""}${
                    if (!comment.author?.surname.isNullOrEmpty()) {
                        " ${comment.author?.surname}"
                    } else ""
                }"
            }
        }

        nameView.text = displayName
        // A null date leaves the date text blank.
        dateView.text = comment.date?.formatRelative()
        contentView.text = comment.content

        // set comment item click listeners
        avatarView.setOnClickListener { onAvatarClick(comment) }
        // Both listeners are replaced on every bind and capture this comment, so a recycled row
        // reports only its current comment.
        nameView.setOnClickListener { onNameClick(comment) }
    }

    companion object {
        fun create(parent: ViewGroup, clickOnAuthor: (ForumComment) -> Unit): ForumCommentViewHolder {
            // The parent supplies layout params, and attachToRoot is false because RecyclerView
            // attaches the view itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(ForumBindingIds.item_forum_comment, parent, false)
            return ForumCommentViewHolder(view, clickOnAuthor)
        }
    }

    private fun onAvatarClick(comment: ForumComment) {
        // Taps on a deleted author's avatar are ignored, matching the placeholder shown for them.
        if (!comment.authorIsDeleted) {
            clickOnAuthor(comment)
        }
    }

    private fun onNameClick(comment: ForumComment) {
        // Applies the same deleted-author guard as onAvatarClick.
        if (!comment.authorIsDeleted) {
            clickOnAuthor(comment)
        }
    }
}

/*
 * Holds one forum entry and builds the short texts shown beneath it. buildDisplayText picks date
 * and author text by item type. buildAuthorSpannable adds a comments count for market, post and
 * news entries and makes the name from resolveAuthorName tappable through the private span class.
 */
package app.forum

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.datetime.format
import app.strings.StringIds
import com.mitanix.baseapp.domain.entity.User
import org.joda.time.DateTime

/**
 * Every field is nullable and defaults to null, except id, which defaults to 0, and images, which
 * starts as an empty mutable list.
 */
data class ForumItem(
        val id: Long? = 0,
        val uuid: String? = null,
        val itemType: ForumItemType? = null,
        val itemId: Long? = null,
        val title: String? = null,
        val text: String? = null,
        val dateText: String? = null,
        val date: DateTime? = null,
        val commentsTotal: Int? = null,
        val commentsNew: Int? = null,
        val placeName: String? = null,
        val author: User? = null,
        val offerAuthor: String? = null,
        val phone: String? = null,
        val url: String? = null,
        val email: String? = null,
        val facebook: String? = null,
        val isEnded: Boolean? = null,
        val isUsed: Boolean? = null,
        val redeemedCode: String? = null,
        val images: MutableList<ForumItemImage>? = mutableListOf()
) {

    fun buildAuthorSpannable(context: Context, clickedOnAuthorName: () -> Unit): Spannable {
        val string = when (itemType) {
            // A null item type takes the else branch, so the throwing branch of buildDisplayText
            // is not reached; a post by Ann Lee gives "<date> | Ann Lee | <comments label>".
            ForumItemType.MARKET, ForumItemType.POST, ForumItemType.NEWS -> "${buildSubtitle(context)} | ${buildCommentsLabel(context)}"
            ForumItemType.SPECIAL_OFFER -> buildSubtitle(context)
            else -> ""
        }

        val authorName = resolveAuthorName()

        // Makes the author's name clickable when it appears in the text
        return if (authorName != null) {
            // The span covers only the first literal occurrence of the resolved name; special
            // offers show offerAuthor when it is set, which may not match this name.
            if (string.contains(authorName)) {
                SpannableString(string)
                        .apply {
                            setSpan(
                                    AuthorClickableSpan(clickedOnAuthorName),
                                    string.indexOf(authorName), string.indexOf(authorName) + authorName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
            } else {
                SpannableString.valueOf(string)
            }
        } else {
            SpannableString.valueOf(string)
        }
    }

    fun buildDisplayText(context: Context): String = when (itemType) {
        ForumItemType.MARKET,
        ForumItemType.POST,
        ForumItemType.NEWS-> {
            var name = resolveAuthorName()

            // With a non-blank name and a date the result is "<date> | name"; with only a date it
            // is just the date; otherwise it is the name itself.
            if (name != null && !name.isBlank() && date != null) {
                "${format(context, date!!)} | $name"
            } else if (date != null) {
                name = format(context, date!!)
                name
            } else {
                name
            }
        }
        ForumItemType.SPECIAL_OFFER -> {
            // offerAuthor takes precedence over the display name, and when this branch fails a
            // non-null offerAuthor is returned as is, even if blank.
            if (date != null && !(offerAuthor ?: author?.displayName()).isNullOrBlank()) {
                "${format(context, date!!)} | ${offerAuthor ?: author?.displayName()}"
            } else if (offerAuthor != null) {
                offerAuthor
            } else if (author?.displayName() != null) {
                "${author?.displayName()}"
            } else if (date != null) {
                format(context, date!!)
            } else {
                null
            }
        }
        // A missing item type is raised as an error rather than producing empty text.
        null -> throw Exception("Item type is null")
    }.toString()

    private class AuthorClickableSpan(private val onAuthorClick: () -> Unit) : ClickableSpan() {

        override fun onClick(widget: View) {
            onAuthorClick()
        }

        // super applies the default link colour and underline, then the underline is switched off.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }

    }

    // Full name when a first name is set, otherwise the nickname
    private fun resolveAuthorName(): String? = if (author != null && !author!!.name.isNullOrBlank()) {
        // Only a null surname is skipped, so an empty surname still leaves a trailing space after
        // the first name.
        if (author?.surname != null) {
            "${author?.name} ${author?.surname}"
        } else {
            author?.name
        }
    } else if (author != null && !author!!.displayName().isNullOrBlank()) {
        author!!.displayName()
    } else {
        null
    }

    private fun buildSubtitle(context: Context): String = buildDisplayText(context)

    private fun buildCommentsLabel(context: Context): String {
        // The total falls back to 0, so this label is always present; with 5 total and 2 new both
        // labels appear, and with 0 new only the total appears.
        var res = context.getString(StringIds.commentsTotal, commentsTotal ?: 0)
        commentsNew?.let {
            if (it > 0) {
                res += " ${context.getString(StringIds.commentsNew, it)}"
            }
        }
        return res
    }
}

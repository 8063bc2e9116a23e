/*
 * An event's author as id, name and optional image.
 */
package events

import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.swp.R

/**
 * Who posted an event (the author of its JSON): a person of the building. Event rows show [iconRes]
 * for them; an event with no author is the building's own and shows the building's logo.
 */
data class EventAuthor(val id: Long, val name: String, val image: Image?) {
    /**
     * The getter always returns the same user drawable, never null, whoever the author is.
     */
    val iconRes: Int? get() = R.drawable.ic_user
}

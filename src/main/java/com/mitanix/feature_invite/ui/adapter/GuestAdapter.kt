/*
 * Lists guests for a RecyclerView, one inflated row each, with the name, the e-mail and an
 * optional remove button. The guest list and the empty flag are replaced whole, and each change
 * redraws every row. When there are no guests and the empty flag is on, one placeholder row is
 * shown that takes no taps. Whether rows can be tapped or removed depends on isReadOnly and on
 * which callbacks were given.
 */
package com.mitanix.feature_invite.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import app.invite.ids.InviteBindingIds
import app.invite.ids.InviteGuestViewIds
import app.invite.ids.InviteGuestStrings
import app.model.NavigationItem
import entity.GuestEntity

/**
 * The guests, a row each with the guest's name and e-mail; a read-only list's rows take no taps.
 * A tap on a row hands the guest to [onSelectionChanged]; with [onDeleteClicked] each row has a
 * remove button. With [setShowEmpty] an empty list shows one row saying there are no guests yet.
 */
class GuestAdapter(
    private val isReadOnly: Boolean = false,
    private val onDeleteClicked: ((GuestEntity) -> Unit)? = null,
    private val onSelectionChanged: ((NavigationItem) -> Unit)? = null,
) : RecyclerView.Adapter<GuestAdapter.GuestViewHolder>() {

    private var guests: List<GuestEntity> = emptyList()
    private var showEmpty = false

    fun updateGuests(guests: List<GuestEntity>?) {
        // A null list counts as empty, so a caller can pass an unloaded value as it stands.
        this.guests = guests.orEmpty()
        notifyDataSetChanged()
    }

    fun setShowEmpty(show: Boolean) {
        showEmpty = show
        notifyDataSetChanged()
    }

    /**
     * For example, no guests with the flag on count as one row; three guests count as three,
     * whatever the flag.
     */
    override fun getItemCount(): Int = if (guests.isEmpty() && showEmpty) 1 else guests.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestViewHolder =
        GuestViewHolder(LayoutInflater.from(parent.context).inflate(InviteBindingIds.guestItem, parent, false))

    override fun onBindViewHolder(holder: GuestViewHolder, position: Int) {
        // Only the placeholder row has no guest at its position, since rows are counted from the
        // list whenever the list is not empty.
        val guest = guests.getOrNull(position)
        if (guest == null) {
            holder.name.setText(InviteGuestStrings.noGuestsYet)
            holder.email.text = null
            holder.delete.visibility = View.GONE
            holder.itemView.setOnClickListener(null)
            return
        }
        // A guest whose full name is blank is shown by e-mail in the name field too.
        holder.name.text = guest.fullName.ifBlank { guest.email }
        holder.email.text = guest.email
        // Set on every bind, because a recycled holder may last have shown another row.
        holder.itemView.isClickable = !isReadOnly
        // Rows get a tap listener only when a selection callback exists and the list is not
        // read-only. The position is read at tap time, so it follows the row if the list has moved
        // since binding.
        onSelectionChanged?.takeIf { !isReadOnly }?.let { onSelected ->
            holder.itemView.setOnClickListener { onSelected(GuestItem(guest, holder.bindingAdapterPosition)) }
        }
        // The remove button shows only when a delete callback exists and the list can be edited.
        // Its listener is set even while the button is hidden.
        holder.delete.visibility = if (onDeleteClicked != null && !isReadOnly) View.VISIBLE else View.GONE
        holder.delete.setOnClickListener { onDeleteClicked?.invoke(guest) }
    }

    /** A guest as the row's tap hands it on. */
    private class GuestItem(private val guest: GuestEntity, private val position: Int) : NavigationItem {
        /**
         * A tapped guest carries no transition extras.
         */
        override fun getExtras(): FragmentNavigator.Extras? = null
        override fun getItem(): Any = guest
        override fun getPosition(): Int = position
        override fun getLabel(): String = guest.fullName
    }

    class GuestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(InviteGuestViewIds.guestName)
        val email: TextView = view.findViewById(InviteGuestViewIds.guestEmail)
        val delete: ImageView = view.findViewById(InviteGuestViewIds.guestDelete)
    }
}

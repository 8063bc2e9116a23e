package com.mitanix.feature_invite.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.invite.ids.InviteBindingIds
import app.invite.ids.InviteGuestViewIds
import entity.GuestEntity

/**
 * The invited guests, a row each with the guest's name and e-mail; a read-only list's rows take no
 * taps.
 */
class GuestAdapter(private val isReadOnly: Boolean = false) : RecyclerView.Adapter<GuestAdapter.GuestViewHolder>() {

    private var guests: List<GuestEntity> = emptyList()

    fun updateGuests(guests: List<GuestEntity>?) {
        this.guests = guests.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = guests.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestViewHolder =
        GuestViewHolder(LayoutInflater.from(parent.context).inflate(InviteBindingIds.guestItem, parent, false))

    override fun onBindViewHolder(holder: GuestViewHolder, position: Int) {
        val guest = guests[position]
        holder.name.text = guest.fullName ?: listOfNotNull(guest.firstName, guest.lastName).joinToString(" ")
        holder.email.text = guest.email
        holder.itemView.isClickable = !isReadOnly
    }

    class GuestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(InviteGuestViewIds.guestName)
        val email: TextView = view.findViewById(InviteGuestViewIds.guestEmail)
    }
}

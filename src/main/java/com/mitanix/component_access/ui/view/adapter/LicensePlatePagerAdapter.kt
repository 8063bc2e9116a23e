package com.mitanix.component_access.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model2.LicensePlate
import com.mitanix.swp.R

/**
 * The pages of the licence-plate dialog: one plate a page, with the owner's name; a tap on a page
 * hands its plate to onPlateClick.
 */
class LicensePlatePagerAdapter(
    private val ownerName: String?,
    private val onPlateClick: (LicensePlate) -> Unit
) : ListAdapter<LicensePlate, LicensePlatePagerAdapter.PlateHolder>(PlateDiff) {

    class PlateHolder(view: View) : RecyclerView.ViewHolder(view) {
        val plate: TextView = view.findViewById(R.id.plateTitleText)
        val owner: TextView = view.findViewById(R.id.plateSubtitleText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PlateHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_license_plate_page, parent, false))

    override fun onBindViewHolder(holder: PlateHolder, position: Int) {
        val item = getItem(position)
        holder.plate.text = item.licensePlate
        holder.owner.text = ownerName
        holder.itemView.setOnClickListener { onPlateClick(item) }
    }

    private object PlateDiff : DiffUtil.ItemCallback<LicensePlate>() {
        override fun areItemsTheSame(oldItem: LicensePlate, newItem: LicensePlate) = oldItem.uuid == newItem.uuid
        override fun areContentsTheSame(oldItem: LicensePlate, newItem: LicensePlate) = oldItem == newItem
    }
}

package com.mitanix.feature_about.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.content.GuideAttachment
import com.mitanix.swp.R

/** A guide's documents by file name; a tapped one hands its file's address to [onOpen]. */
class GuideAttachmentAdapter(
    private val onOpen: (String) -> Unit
) : ListAdapter<GuideAttachment, GuideAttachmentAdapter.AttachmentViewHolder>(AttachmentDiff) {

    fun submit(attachments: List<GuideAttachment>) = submitList(attachments)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AttachmentViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_guide_attachment, parent, false)
    )

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val attachment = getItem(position)
        holder.name.text = attachment.fileName
        val url = attachment.fileId?.let { it.url ?: it.uri }
        holder.itemView.setOnClickListener { url?.let(onOpen) }
    }

    class AttachmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.NAME)
    }

    private object AttachmentDiff : DiffUtil.ItemCallback<GuideAttachment>() {
        override fun areItemsTheSame(oldItem: GuideAttachment, newItem: GuideAttachment) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: GuideAttachment, newItem: GuideAttachment) = oldItem == newItem
    }
}

/*
 * Shows uploaded images through a ListAdapter, so rows change when a new list is submitted and
 * DiffUtil works out the differences. A row shows a progress bar while its uri is in
 * uploadingImageUri, and it shows a delete button only if an onDeleteClick callback was given.
 * When selectedPosition is set, every other row is dimmed and the selected row fades in.
 */
package gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter as BaseListAdapter
import app.ids.LayoutIds
import com.mitanix.swp.R
import app.ui.animation.loadImage
import com.google.android.material.card.MaterialCardView
import com.mitanix.baseapp.domain.entity.Image
import views.ProgressUtils

class UploadingImageAdapter(
    private val uploadingImageUri: List<String?> = emptyList(),
    private val onItemClick: (Image) -> Unit,
    private val onDeleteClick: ((Image) -> Unit)? = null
) : BaseListAdapter<Image, UploadingImageAdapter.UploadImageViewHolder>(ImageDiffCallback) {

    class UploadImageViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.image)
        val progressBar: ProgressBar = view.findViewById(R.id.progress_bar)
        val card: MaterialCardView = view.findViewById(R.id.card)
        val deleteButton: ImageView = view.findViewById(R.id.delete_button)
    }

    /**
     * While this is null, binding leaves each row's alpha as it is.
     */
    private var selectedPosition: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UploadImageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = LayoutIds.itemUploadingImage
        return UploadImageViewHolder(inflater.inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: UploadImageViewHolder, position: Int) {
        // The item comes from the list most recently submitted to the adapter.
        val item = getItem(position)

        // uploadingImageUri is fixed when the adapter is built, so progress visibility only
        // changes when a new adapter is made.
        ProgressUtils.setVisible(holder.progressBar, uploadingImageUri.contains(item.uri))
        holder.imageView.loadImage(item, widthRatio = 2F, heightRatio = 3.5555556F)
        holder.card.setOnClickListener { onItemClick(item) }
        // If no delete callback was passed, the delete button is hidden and its listener does
        // nothing.
        ProgressUtils.setVisible(holder.deleteButton, onDeleteClick != null)
        holder.deleteButton.setOnClickListener { onDeleteClick?.invoke(item) }

        // 選択中の位置以外は半透明にする
        selectedPosition?.let {
            if (it != position) {
                holder.itemView.alpha = 0.5f
            } else {
                holder.itemView.alpha = 1f
                // The selected row animates from 30% to full opacity over 300 ms, while its final
                // alpha is set to 1.
                val anim = AlphaAnimation(0.3f, 1.0f).apply {
                    duration = 300
                }
                holder.itemView.startAnimation(anim)
            }
        }
    }

    /**
     * DiffUtil calls these checks when a new list is submitted. Items count as the same when Image
     * equality says so, and their contents count as the same when the imageId values match.
     */
    object ImageDiffCallback : DiffUtil.ItemCallback<Image>() {
        override fun areItemsTheSame(oldItem: Image, newItem: Image): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: Image, newItem: Image): Boolean =
            oldItem.imageId == newItem.imageId
    }
}

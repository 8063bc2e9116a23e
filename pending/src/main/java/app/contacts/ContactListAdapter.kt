/*
 * Binds GuestEntity rows into contact cards for a RecyclerView, using one view type and a diff
 * callback that matches rows by id. Each ContactViewHolder looks up its views once and, on every
 * bind, sets the photo or a letter avatar, the name and email lines, and click handlers.
 * Constructor flags decide which behaviour is wired: onAction reveals the close icon and routes
 * its taps, isCheckable lets the photo open the system contact, selectable removes that photo tap,
 * and headerVisible styles rows found in items as selected.
 */
package app.contacts

import access.timing.invokeIfBothNotNull
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import app.adapter.BaseItemAdapter
import app.adapter.BaseItemViewHolder
import app.dialog.ItemClickEvent
import app.dialog.LetterDrawable
import app.invite.ids.ColorIds
import app.invite.ids.DrawableIds
import app.invite.ids.InviteBindingIds
import app.invite.ids.InviteGuestStrings
import app.invite.ids.InviteGuestViewIds
import app.model.GuestEntity
import app.theme.ThemeColors
import app.views.hide
import app.views.show
import app.views.showIf
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.card.MaterialCardView

class ContactListAdapter(
    private var onItemClick: ((ItemClickEvent) -> Unit)? = null,
    private val selectable: Boolean = false,
    private val headerVisible: Boolean = false,
    private val onAction: ((GuestEntity) -> Unit)? = null,
    var isCheckable: Boolean = false
) : BaseItemAdapter<GuestEntity, BaseItemViewHolder>(ContactDiffCallback) {
    /**
     * Kept apart from the displayed itemList: when headerVisible is set, a row whose id matches an
     * entry here is drawn as selected. Assigning it does not rebind rows by itself.
     */
    var items: List<GuestEntity> = emptyList()
    override val clickListener: ((ItemClickEvent) -> Unit)?
        get() = onItemClick

    /**
     * Lets the base class bind first, then makes contact rows clickable and focusable only when a
     * click listener exists; any other holder type has its click listener cleared.
     */
    override fun onBindViewHolder(holder: BaseItemViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        when (holder) {
            is ContactViewHolder -> holder.itemView.apply {
                isClickable = clickListener != null
                isFocusable = clickListener != null
            }

            else -> holder.itemView.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {
        val itemView = inflate(parent, InviteBindingIds.contactItem)
        // The close icon's visibility is set once per created view, so only adapters built with
        // onAction show it; the headerVisible branch in bind may later hide or reshow it.
        itemView.findViewById<View>(InviteGuestViewIds.imgClose).showIf(onAction != null)
        return ContactViewHolder(itemView)
    }

    /**
     * Counts the base class's itemList, not items.
     */
    override fun getItemCount(): Int = itemList.size

    /**
     * Every position reports the same layout id, so all rows share ContactViewHolder.
     */
    override fun getItemViewType(position: Int): Int = InviteBindingIds.contactItem

    object ContactDiffCallback : DiffUtil.ItemCallback<GuestEntity>() {
        override fun areItemsTheSame(oldItem: GuestEntity, newItem: GuestEntity): Boolean =
            oldItem.id == newItem.id

        // Always rebinds items that stay in the list.
        override fun areContentsTheSame(oldItem: GuestEntity, newItem: GuestEntity): Boolean = false
    }

    inner class ContactViewHolder(itemView: View) : BaseItemViewHolder(itemView) {
        /**
         * Views are found once when the holder is created and reused on every bind.
         */
        private val cardView = itemView.findViewById<MaterialCardView>(InviteGuestViewIds.cardContact)
        private val contactPhoto = itemView.findViewById<ImageView>(InviteGuestViewIds.imgContactPhoto)
        private val contactName = itemView.findViewById<TextView>(InviteGuestViewIds.txtContactName)
        private val contactEmail = itemView.findViewById<TextView>(InviteGuestViewIds.txtContactEmail)
        private val deleteButton = itemView.findViewById<ImageView>(InviteGuestViewIds.imgClose)

        override fun bind(item: GuestEntity) {
            // With a photoUrl the image is loaded through Glide; otherwise a circular
            // LetterDrawable is built from the id and the name, falling back to the email when the
            // name is blank, and it is filled only when invokeIfBothNotNull receives both values.
            item.photoUrl?.let {
                Glide.with(contactPhoto.context)
                    .load(it)
                    .transform(CenterCrop())
                    .transform(RoundedCorners(16))
                    .into(contactPhoto)
            } ?: run {
                contactPhoto.setImageDrawable(
                    LetterDrawable(contactPhoto.context).apply {
                        val mName = item.id
                        val name = item.name.let {
                            if (it.isBlank()) item.email else it
                        }
                        invokeIfBothNotNull(mName, name) { id, name ->
                            setCircular(true)
                            setContent(name, id)
                        }

                    }
                )
            }
            contactPhoto.show()
            // Tapping the photo opens the system contact whose URI is the Contacts content URI
            // with item.id appended; this is set before the selectable check, which removes it
            // again.
            if (isCheckable) {
                contactPhoto.setClickable(true)
                contactPhoto.setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.withAppendedPath(
                            ContactsContract.Contacts.CONTENT_URI,
                            item.id
                        )
                    }
                    contactPhoto.context.startActivity(intent)
                }
            }
            if (selectable) {
                contactPhoto.setOnClickListener(null)
            }
            val name = item.name.let {
                if (it.isBlank()) item.email else it
            }
            contactName.setText(name)
            // The second line repeats the email only under a non-blank name; a nameless guest gets
            // the placeholder string only when onAction is set.
            val email = if (!item.name.isBlank()) {
                item.email
            } else {
                if (onAction != null) contactEmail.context.getString(InviteGuestStrings.emailPlaceholder) else null
            }
            contactEmail.setText(email)
            contactName.showIf(!contactName.text.isBlank())
            contactEmail.showIf(!contactEmail.text.isBlank())

            onAction?.let {
                deleteButton.setOnClickListener { _ -> it.invoke(item) }
            }
            // A tap on the row passes an ItemClickEvent wrapping the bound item.
            clickListener?.let { itemView.setOnClickListener { _ -> it.invoke(ItemClickEvent(item)) } }
            // Selected rows swap the close icon for a tinted, non-clickable mark with no
            // background, so the delete action cannot fire on them; unselected rows get the other
            // colours and hide the icon.
            if (headerVisible) {
                // Guests already in [items] are shown as selected.
                if (items.find { it.id == item.id } != null) {
                    cardView.setCardBackgroundColor(cardView.context.getColor(ColorIds.colorFour))
                    contactName.setTextColor(ThemeColors.color(contactName.context, ColorIds.colorOne))
                    contactEmail.setTextColor(ThemeColors.color(contactEmail.context, ColorIds.colorOne))
                    deleteButton.setImageResource(DrawableIds.selectedMark)
                    deleteButton.setImageTintList(
                        ColorStateList.valueOf(
                            deleteButton.context.getColor(
                                ColorIds.colorOne
                            )
                        )
                    )
                    deleteButton.setOnClickListener(null)
                    deleteButton.setBackground(null)
                    deleteButton.isClickable = false
                    deleteButton.show()
                } else {
                    contactName.setTextColor(ThemeColors.color(contactName.context, ColorIds.colorTwo))
                    contactEmail.setTextColor(ThemeColors.color(contactEmail.context, ColorIds.colorTwo))
                    cardView.setCardBackgroundColor(cardView.context.getColor(ColorIds.colorThree))
                    deleteButton.hide()
                }
            }
        }
    }
}

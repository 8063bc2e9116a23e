/*
 * Pager adapter that builds each card page in code and titles it by the card's kind. A tap first
 * goes to listener.onPageClick with the page position and a callback. The callback runs the
 * kind-specific listener method, so onPageClick decides whether and when that happens.
 */
package adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cards.CardSection
import com.google.android.material.card.MaterialCardView
import com.mitanix.component_access.domain.entity.AccessCardType

/**
 * The access cards as pages of a pager, each titled by its kind. A tap goes through
 * [AccessCardListener.onPageClick]; the card's own action then opens the virtual card, the wallet
 * card, the plastic card's badge or the parking card.
 */
class AccessCardAdapter(
    private val section: CardSection,
    private val listener: AccessCardListener,
) : CardListAdapter() {

    private class CardHolder(val card: MaterialCardView, val title: TextView) : RecyclerView.ViewHolder(card)

    /**
     * No layout file: a centred TextView fills a MaterialCardView, and the card fills its parent
     * in both directions.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val title = TextView(parent.context).apply { gravity = Gravity.CENTER }
        val card = MaterialCardView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(title, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        return CardHolder(card, title)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null list or a position past its end binds nothing and keeps the holder's previous
        // title and listener.
        val item = items?.getOrNull(position) ?: return
        holder as CardHolder
        // Virtual and wallet cards show the format identifier, else its id; a plastic card without
        // a cardId shows an empty title.
        holder.title.text = when (item) {
            is AccessCardType.Virtual -> item.cardFormatJson.identifier ?: item.cardFormatJson.id
            is AccessCardType.Wallet -> item.cardFormatJson.identifier ?: item.cardFormatJson.id
            is AccessCardType.Plastic -> item.cardId.orEmpty()
            is AccessCardType.Parking -> item.placeholder
        }
        holder.card.setOnClickListener {
            // The position is read at tap time from bindingAdapterPosition, so it follows later
            // moves; it is NO_POSITION (-1) once the holder is unbound.
            listener.onPageClick(holder.bindingAdapterPosition) {
                when (item) {
                    is AccessCardType.Virtual -> listener.onBadgeClick(item.cardFormatJson.id, item.cardFormatJson, null)
                    is AccessCardType.Wallet -> listener.onBadgeExpand(item.cardFormatJson.id, item.cardFormatJson, null)
                    is AccessCardType.Plastic -> listener.onLinkClick(item.cardId, null)
                    is AccessCardType.Parking -> listener.onCardClick()
                }
            }
        }
    }
}

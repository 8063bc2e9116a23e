/*
 * Binds a message card from the last content entry. The first action drives both the button and a
 * tap on the card, and the close icon shows only when there is a close action. The state's color
 * tints the button and fills the background. Icons go on the reading-start side in both layout
 * directions.
 */
package app.ui.holder

import android.content.res.ColorStateList
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.dashboard2.WidgetContent
import app.dashboard2.WidgetItem
import cybero.adapter.HeaderClickEvent
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import androidx.core.view.isVisible
import extensions.rightArrow
import dashboard.ViewIds
import theme.getThemeColor

class ActionWidgetHolder (item: View) : BaseViewHolder(item) {
        private val cardView: MaterialCardView = item as MaterialCardView
        private val backgroundLayout = itemView.findViewById<FrameLayout>(ViewIds.layoutBackground)
        private val messageText = itemView.findViewById<TextView>(ViewIds.txtMessage)
        private val actionButton = itemView.findViewById<MaterialButton>(ViewIds.btnAction)
        private val closeImage = itemView.findViewById<ImageView>(ViewIds.imgCloseButton)
        override fun bind(
            widget: WidgetItem,
            data: List<WidgetContent>,
            onHeaderClickListener: (HeaderClickEvent) -> Unit
        ) {
            // The list must end with a MessageItem; an empty list or another type in that position
            // throws instead of binding.
            val item = (data.last() as WidgetContent.MessageItem).value

            actionButton.apply {
                // Only the first action is used; with null or empty actions the button is left as
                // it was and gets no new listener.
                item.actions?.firstOrNull()?.apply {
                    setText(actionMessageResId)
                    setTextColor(context.getColor(item.state.color))
                    compoundDrawableTintList = ColorStateList.valueOf(context.getColor(item.state.color))
                    // START fills only the start slot, END fills only the end slot, and any other
                    // gravity leaves both at 0, so no icon shows; in right-to-left the start icon
                    // is passed as the right drawable.
                    iconDrawableRes?.let { iconRes ->
                        val startDrawable =
                            when (iconGravity) {
                                Gravity.START -> iconRes
                                else -> 0
                            }
                        val endDrawable =
                            when (iconGravity) {
                                Gravity.END -> iconRes
                                else -> 0
                            }
                        // Start and end drawables swap sides in right-to-left layouts
                        val isLTR = layoutDirection == View.LAYOUT_DIRECTION_LTR
                        setCompoundDrawablesWithIntrinsicBounds(
                            if (isLTR) startDrawable else endDrawable,
                            0,
                            if (isLTR) endDrawable else startDrawable,
                            0
                        )
                    }
                    rightArrow()
                    setOnClickListener {
                        action()
                    }
                }
            }
            closeImage.run {
                // Hidden when there is no close action; the listener is still set but does nothing
                // in that case.
                isVisible = item.closeAction != null
                setOnClickListener {
                    item.closeAction?.invoke()
                }
            }
            item.actions?.firstOrNull()?.let { safeAction ->
                cardView.setOnClickListener {
                    safeAction.action()
                }
            }
            
            // messageResId may hold a resource id, a SpannableString or another value that is cast
            // to String; an Int is resolved through the text view's context.
            item.messageResId.let { messageResId ->
                val message = when(messageResId){
                    is Int -> messageText.context.getString(messageResId)
                    is SpannableString -> messageResId
                    else -> messageResId as String
                }
                messageText.text = message
            }
            // The state icon goes on the left in left-to-right and on the right otherwise; a null
            // icon leaves the text's drawables unchanged.
            item.state.icon?.let { iconRes ->
                val isLTR = messageText.layoutDirection == View.LAYOUT_DIRECTION_LTR
                messageText.setCompoundDrawablesWithIntrinsicBounds(
                    if (isLTR) iconRes else 0,
                    0,
                    if (isLTR) 0 else iconRes,
                    0
                )
            }
            backgroundLayout.setBackgroundColor(backgroundLayout.context.getColor(item.state.color))
        }
    }

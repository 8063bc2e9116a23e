/*
 * Renders a message card with a background tinted by the message state, an optional header icon
 * and close control, a header text, and a column of action buttons on the end side. Child pieces
 * are placed with constraint references created inside the background's content. The header text
 * accepts a string resource id, an AnnotatedString or a plain string. Button spacing switches to a
 * compact mode once the message carries more than one action. Button labels and icons use the same
 * state color as the background.
 */
package solrobex

import android.view.Gravity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.card.style.CardStyle
import app.model2.ParkingMessage
import app.res2.AppColors
import app.res2.DrawableIds
import androidx.compose.ui.text.AnnotatedString

@Composable
fun ActionCardLayout(
    cardStyle: CardStyle? = null,
    message: ParkingMessage,
    cardScale: CardScale = CardScale.Full,
    onCardClick: ((ParkingTypes) -> Unit)? = null,
) {
    // Click handling and scaling belong to the background, so this card only forwards cardScale
    // and onCardClick.
    AccessCardBackground(
        backgroundColor = message.state.color,
        cardScale = cardScale,
        onCardClick = onCardClick,
    ) {
        val (iconRef, closeRef, textRef, actionsRef) = createRefs()

        // The header icon is drawn only when a style is given, and the header text's start margin
        // below depends on the same check.
        if (cardStyle != null) {
            drawHeaderIcon(colorResource(AppColors.headerIconTint), cardStyle, iconRef)
        }
        message.closeAction?.let { action ->
            drawHeaderText(DrawableIds.close, closeRef, action)
        }
        // Resolves the header this way: an Int is looked up as a string resource, an
        // AnnotatedString is used as it is, and any other value is cast to String.
        val headerText = when (val header = message.headerResId) {
            is Int -> AnnotatedString(stringResource(header))
            is AnnotatedString -> header
            else -> AnnotatedString(header as String)
        }
        Text(
            text = headerText,
            modifier = Modifier
                .constrainAs(textRef) {
                    // Leave room for the header icon when a card style is shown.
                    start.linkTo(parent.start, if (cardStyle != null) 36.dp else 0.dp)
                    top.linkTo(parent.top, 0.dp)
                    bottom.linkTo(parent.bottom)
                }
                .padding(start = 0.dp, end = 24.dp)
                .fillMaxWidth(),
            color = Color.White,
            style = MaterialTheme.typography.bodyMedium,
            fontSize = 14.sp,
            // Long texts get a tighter line height.
            lineHeight = if (headerText.length <= 60) 28.sp else 24.sp,
        )

        // More than one action counts as small. For example, two actions give isSmall = true,
        // which drops the column's end margin from 12dp to 0dp and the label padding from 8dp to
        // 0dp. A null list or a single action keeps the larger spacing.
        val isSmall = (message.actions?.size ?: 0) > 1

        Column(
            modifier = Modifier.constrainAs(actionsRef) {
                end.linkTo(parent.end, if (isSmall) 0.dp else 12.dp)
                top.linkTo(parent.top, 0.dp)
            }
        ) {
            // A null action list renders an empty column.
            message.actions?.forEach { action ->
                Button(
                    onClick = { action.action.invoke() },
                    modifier = Modifier.padding(end = 4.dp),
                    shape = MaterialTheme.shapes.large,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.White,
                        contentColor = Color.Black
                    ),
                    elevation = ButtonDefaults.buttonElevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 2.dp
                    ),
                ) {
                    // Only START and END gravities place an icon, before or after the label. Any
                    // other gravity, including null, shows the label alone, and a null drawable
                    // also skips the icon.
                    action.let { item ->
                        if (item.iconGravity == Gravity.START) {
                            item.iconDrawableRes?.let { icon ->
                                Image(
                                    modifier = Modifier.padding(end = 8.dp),
                                    painter = painterResource(icon),
                                    contentDescription = null,
                                    colorFilter = ColorFilter.tint(colorResource(message.state.color))
                                )
                            }
                        }
                        // The label is tinted with the message state color, so it matches the icon
                        // tint on the white button.
                        Text(
                            text = stringResource(action.actionMessageResId),
                            modifier = Modifier.padding(if (isSmall) 0.dp else 8.dp),
                            color = colorResource(message.state.color),
                            fontSize = 12.sp,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        if (item.iconGravity == Gravity.END) {
                            item.iconDrawableRes?.let { icon ->
                                Image(
                                    modifier = Modifier.padding(start = 8.dp),
                                    painter = painterResource(icon),
                                    contentDescription = null,
                                    colorFilter = ColorFilter.tint(colorResource(message.state.color))
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Builds composable lambdas for the single-badge widget from an untyped list. contentLambda reads
 * only the message items and lists every action of every message as a radio row; previewLambda
 * wraps the same content in the app theme. Each radio mirrors the action's isPrimary flag and
 * handles no tap itself; the whole row does.
 */
package app.ui.holder

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.dashboard2.WidgetContent
import app.theme.AppTheme
import com.mitanix.swp.R

/**
 * The single-badge widget's content (ComposeViewHolder), written in Kotlin from the decompiled
 * SingleBadgeComposables/SingleBadgeContent/SingleBadgePreview, which wait in pending/: a column that
 * fills the width with the one-line title, cut off when too long, 8 dp above the card chooser's
 * choices (the messages' actions); a tap on a choice runs its own action, the chosen one is marked.
 */
object SingleBadgeComposables {

    /**
     * Items that are not message items are dropped, and a message with null actions adds no rows.
     */
    fun contentLambda(data: List<*>): @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth()) {
            Text(
                stringResource(R.string.singleBadgeTitle),
                Modifier.align(Alignment.Start).padding(bottom = 8.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
            )
            // Actions of all messages are flattened in list order, so two messages with two
            // actions each give four rows. With none, only the title shows.
            data.filterIsInstance<WidgetContent.MessageItem>().flatMap { it.value.actions.orEmpty() }.forEach { choice ->
                Row(Modifier.fillMaxWidth().clickable { choice.action() }, verticalAlignment = Alignment.CenterVertically) {
                    // With a null onClick the tap goes to the row, giving one click target per
                    // row.
                    RadioButton(selected = choice.isPrimary, onClick = null)
                    Text(stringResource(choice.actionMessageResId))
                }
            }
        }
    }

    // Only the shared content is wrapped in the app theme.
    fun previewLambda(data: List<*>): @Composable () -> Unit = { AppTheme(contentLambda(data)) }
}

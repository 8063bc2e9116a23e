package app.ui.holder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.mitanix.swp.R

/**
 * The single-badge widget's content (ComposeViewHolder), written in Kotlin from the decompiled
 * SingleBadgeComposables/SingleBadgeContent/SingleBadgePreview, which wait in pending/: a column that
 * fills the width with the one-line title, cut off when too long, 8 dp above the bottom.
 */
object SingleBadgeComposables {

    val contentLambda: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth()) {
            Text(
                stringResource(R.string.singleBadgeTitle),
                Modifier.align(Alignment.Start).padding(bottom = 8.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }

    // Only the shared content is wrapped in the app theme.
    val previewLambda: @Composable () -> Unit = { AppTheme(contentLambda) }
}

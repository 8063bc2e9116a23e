package app.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.swpColors

/**
 * The list screens' frame (written from the Compose screens' calls; the decompiled body in
 * SwpBaseListCompose.java waits): a top bar with a back button and the title, an optional header,
 * then the screen's content.
 */
object SwpBaseListCompose {

    @Composable
    operator fun invoke(
        title: String,
        imageList: List<Any>?,
        menuItems: List<Any>?,
        header: (@Composable () -> Unit)?,
        onBack: () -> Unit,
        isListContent: Boolean,
        content: @Composable () -> Unit,
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = onBack) { Text("‹", color = swpColors().primary()) }
                Text(title, style = MaterialTheme.typography.titleLarge, color = swpColors().onSurface)
            }
            header?.invoke()
            content()
        }
    }
}

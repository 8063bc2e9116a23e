/*
 * Shows one risk: its category as a tinted label, the caller's already built Spanned text, and an
 * optional card that opens a link. The body is a platform TextView with LinkMovementMethod, so
 * link spans inside the Spanned respond to taps, which plain Compose Text would not give here.
 */
package destination.ui

import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.swpColors
import app.ui.animation.openUrl
import com.mitanix.component_destination.data.json.response.DestinationRisk
import com.mitanix.swp.R

/**
 * The risk detail (written from the fragment's call; the decompiled body in
 * DestinationRiskContentKt.java waits): the category chip, the rendered description in a TextView
 * whose links answer taps, and a card opening the description's first link when it has one.
 */
@Composable
fun showRiskDetail(risk: DestinationRisk?, spanned: Spanned?, name: String?) {
    val context = LocalContext.current
    // Converted to an ARGB int once, because the TextView's setTextColor takes an int, not a
    // Compose colour.
    val textColor = swpColors.textColor.toArgb()
    Column(Modifier.fillMaxWidth()) {
        Text(
            risk?.category.orEmpty(),
            style = MaterialTheme.typography.labelMedium,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.background(swpColors.tabBackground, RoundedCornerShape(8.dp)).padding(horizontal = 8.dp, vertical = 4.dp),
        )
        // factory runs once to create the view and set its movement method and colour. update runs
        // on each recomposition and swaps in the current spanned, which may be null.
        AndroidView(
            factory = { ctx -> TextView(ctx).apply { movementMethod = LinkMovementMethod.getInstance(); setTextColor(textColor) } },
            update = { it.text = spanned },
            modifier = Modifier.padding(top = 16.dp),
        )
        // The card is drawn only when name is non-null, and a tap passes name to openUrl.
        if (name != null) {
            Card(onClick = { context.openUrl(name) }, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                Text(stringResource(R.string.risk_detail_link), color = swpColors.actionTint, modifier = Modifier.padding(16.dp))
            }
        }
        Spacer(Modifier.height(24.dp))
    }
}

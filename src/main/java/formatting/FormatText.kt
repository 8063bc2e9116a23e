package formatting

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/** A string resource with HTML markup (bold, links ...) as styled text. */
fun formatText(text: String): AnnotatedString = AnnotatedString.fromHtml(text)

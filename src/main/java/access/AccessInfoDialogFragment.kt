/*
 * Shows a dialog whose Compose content is a padded, full-width column with a title, a body text
 * and a close button that calls dismiss(). onCreateView returns a new ComposeView built on
 * requireContext(), so the content is rebuilt inside SwpTheme each time the view is created.
 */
package access

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.res2.ThemeIds
import app.theme.SwpTheme
import com.mitanix.swp.R

/**
 * Tells what the access cards are for and how to use them at a reader (nav destination 92, opened from
 * the access card tab of the profile); closes on its button.
 */
class AccessInfoDialogFragment : AppCompatDialogFragment() {

    /**
     * DialogFragment reads getTheme when it builds the dialog, so ThemeIds.dialogTheme styles the
     * window in place of the default dialog theme.
     */
    override fun getTheme(): Int = ThemeIds.dialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                SwpTheme {
                    Column(Modifier.fillMaxWidth().padding(24.dp)) {
                        Text(stringResource(R.string.access_info_title), style = MaterialTheme.typography.titleMedium)
                        Text(stringResource(R.string.access_info_text), Modifier.padding(vertical = 16.dp))
                        Button({ dismiss() }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.access_close)) }
                    }
                }
            }
        }
}

/*
 * Starts the device's e-mail composer, prefilled from the arguments.
 */
package mail

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the e-mail app with a new message to [email], with the subject and text filled in. */
fun sendEmail(context: Context, email: String, subject: String, body: String) {
    // SENDTO with a mailto URI limits the choice to e-mail apps; NEW_TASK allows starting from a
    // non-activity context.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, body)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/*
 * Starts other apps from any context: the dialler with a number, or an e-mail app with an address
 * and an optional subject and text. It also checks a permission.
 */
package extensions

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the dialler with the number filled in. */
fun Context.dialPhone(phoneNumber: String) {
    // NEW_TASK lets this start from a context that is not an activity; ACTION_DIAL only fills in
    // the number and needs no call permission.
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Opens the e-mail app with a new message to the address (with the subject and text, when given). */
fun Context.sendEmail(email: String, subject: String? = null, body: String? = null) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // A null subject or text adds no extra at all.
    subject?.let { intent.putExtra(Intent.EXTRA_SUBJECT, it) }
    body?.let { intent.putExtra(Intent.EXTRA_TEXT, it) }
    startActivity(intent)
}

/** Opens the e-mail app with a feedback message to the building's support. */
fun Context.sendFeedbackEmail(email: String, subject: String, body: String) = sendEmail(email, subject, body)

/** Whether the app holds the permission. */
fun Context.checkPermission(permission: String): Boolean =
    androidx.core.content.ContextCompat.checkSelfPermission(this, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED

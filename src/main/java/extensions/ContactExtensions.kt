package extensions

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the dialler with the number filled in. */
fun Context.dialPhone(phoneNumber: String) {
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Opens the e-mail app with a new message to the address. */
fun Context.sendEmail(email: String) {
    startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Opens the e-mail app with a new message to the address, its subject and text filled in. */
fun Context.sendEmail(email: String, subject: String, message: String) {
    startActivity(
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, message)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

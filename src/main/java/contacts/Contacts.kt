package contacts

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the dialler with [phone] filled in. */
fun Context.dialPhone(phone: String) {
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/*
 * Extends any Context to open a maps search for a free-text address.
 */
package contact

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the maps app searching for the address. */
fun Context.openMap(address: String) {
    // The address is URI-encoded into the query. NEW_TASK lets a non-activity context start the
    // maps app.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

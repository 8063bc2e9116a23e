// Stand-in for Splitties' views extension (splitties-views is not served here): inflate a layout
// without a parent and return its root as the expected view type.
package splitties.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

@Suppress("UNCHECKED_CAST")
fun <V : View> LayoutInflater.inflate(layoutResId: Int, parent: ViewGroup? = null, attachToRoot: Boolean = false): V =
    inflate(layoutResId, parent, attachToRoot) as V

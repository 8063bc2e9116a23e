/*
 * A single observable flag that a bound list section reads.
 */
package model

import androidx.lifecycle.LiveData

/** What a list section binds (layout_photos): whether its list is hidden. */
interface ItemModel {
    val listHidden: LiveData<Boolean>
}

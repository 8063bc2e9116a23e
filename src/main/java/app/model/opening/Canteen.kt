/*
 * Holds one canteen's details as a Serializable data class. Only id and uuid are required, and
 * every other field defaults to null when it is unknown.
 */
package app.model.opening

import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.component_canteen.domain.entity.LunchMenu
import java.io.Serializable

/**
 * The two menu lists are var, so they can be filled in after the object is built. They also take
 * part in equals and hashCode, so assigning them changes equality.
 */
data class Canteen(
    val id: Long,
    val uuid: String,
    val name: String? = null,
    val annotation: String? = null,
    val location: String? = null,
    val images: List<Image>? = null,
    val type: String? = null,
    val openingHours: List<OpeningHour>? = null,
    val isOpen: Boolean? = null,
    val isOpenLabel: String? = null,
    val url: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val linkOrders: String? = null,
    val linkTableReservation: String? = null,
    var todayLunchMenus: List<LunchMenu>? = null,
    var permanentMenus: List<LunchMenu>? = null
) : Serializable

/*
 * Describes one place by id, GPS position, categories and icon, plus optional contact, social,
 * address and image details.
 */
package app.content

import app.model.Gps

/**
 * Callers must always pass id, name, address, gps, categories and icon, though address may be
 * null; name, content and address are var, so changing them changes equals and hashCode results.
 */
data class Place (val id: Long,
                  var name: String,
                  var content: String? = null,
                  val annotation: String? = null,
                  val phone: String? = null,
                  val email: String? = null,
                  val url: String? = null,
                  var address: Address?,
                  val gps: Gps,
                  val categories: List<PlaceCategory>,
                  val isOpen: Boolean? = false,
                  val icon: PlaceIcon,
                  val distance: String? = null,
                  val enabled: Boolean? = null,
                  val facebook: String? = null,
                  val retailer: Boolean? = null,
                  val images: List<Any?>? = null
)

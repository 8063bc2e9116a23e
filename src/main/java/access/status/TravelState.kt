/*
 * Sealed set of travel display states: a bare travel status, a status with an action count, a
 * destination access record, or a status paired with a medical risk level.
 */
package access.status

import com.mitanix.component_destination.data.json.response.DestinationAccess
import model.RiskLevel
import model.TravelStatus as TravelStatusType

sealed class TravelState {
    data class TravelStatus(val travelStatusType: TravelStatusType): TravelState()
    data class RiskActions(val travelStatusType: TravelStatusType, val count: Int): TravelState()
    data class Access(val access: DestinationAccess): TravelState()

    data class MedicalRisk(val travelStatusType: TravelStatusType, val riskType: RiskLevel): TravelState()
    companion object {

        const val DEFAULT = 0
    }
}

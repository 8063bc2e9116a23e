/*
 * Validates a company, building and floor selection and reports the outcome through a callback as
 * one of four results. The action checks the inputs in a fixed order. For every outcome it logs a
 * SUBMIT event under the AUTH category with the BUILDING_FLOOR label, then emits exactly one
 * result.
 */
package app.auth

import app.result.Result
import analytics.logAction
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.domain.entity.CompanyDetail
import com.mitanix.baseapp.domain.entity.Location
import analytics.AnalyticsAction
import analytics.AnalyticsCategory
import analytics.AnalyticsLabel
import F8.BaseViewModel

/**
 * Use case responsible for performing valid building/floor check.**/
class BuildingFloorCheck(private val firebaseAnalytics: FirebaseAnalytics) : BaseViewModel<BuildingFloorCheck.Input, BuildingFloorCheck.BuildingFloorResult>() {
    /**
     * Each selection may be null, and the action treats a null value as a missing choice.
     */
    data class Input(
        val company: CompanyDetail?,
        val building: Location?,
        val floor: Location?,
    )

    /**
     * The failure cases carry no data; only Success carries the ids the caller needs.
     */
    sealed class BuildingFloorResult {
        data class Success(val companyId: Long, val floorId: Long) : BuildingFloorResult()
        data class InvalidFloor(val nothing: Nothing? = null): BuildingFloorResult()
        data class InvalidCompany(val nothing: Nothing? = null): BuildingFloorResult()
        data class InvalidBuilding(val nothing: Nothing? = null): BuildingFloorResult()
    }

    /**
     * The first null field decides the result, in the order company, building, floor. So input
     * with all three null yields InvalidCompany, and input with a company but no building or floor
     * yields InvalidBuilding.
     */
    override val action: (Input, (BuildingFloorResult) -> Unit) -> Unit = { input, output ->
        when {
            input.company == null -> {
                firebaseAnalytics.logAction(
                    Result.InvalidFormError.INSTANCE,
                    action = AnalyticsAction.SUBMIT,
                    category = AnalyticsCategory.AUTH,
                    label = AnalyticsLabel.BUILDING_FLOOR
                )
                output(BuildingFloorResult.InvalidCompany())
            }
            input.building == null -> {
                firebaseAnalytics.logAction(
                    Result.InvalidFormError.INSTANCE,
                    action = AnalyticsAction.SUBMIT,
                    category = AnalyticsCategory.AUTH,
                    label = AnalyticsLabel.BUILDING_FLOOR
                )
                output(BuildingFloorResult.InvalidBuilding())
            }
            input.floor == null -> {
                firebaseAnalytics.logAction(
                    Result.InvalidFormError.INSTANCE,
                    action = AnalyticsAction.SUBMIT,
                    category = AnalyticsCategory.AUTH,
                    label = AnalyticsLabel.BUILDING_FLOOR
                )
                output(BuildingFloorResult.InvalidFloor())
            }
            else -> {
                firebaseAnalytics.logAction(
                    Result.Success.INSTANCE,
                    action = AnalyticsAction.SUBMIT,
                    category = AnalyticsCategory.AUTH,
                    label = AnalyticsLabel.BUILDING_FLOOR
                )
                // Reaching this branch means all three are non-null, which lets company and floor
                // be read without null checks. The building's id is not included in the result.
                output(BuildingFloorResult.Success(input.company.id, input.floor.id))
            }
        }
    }
}

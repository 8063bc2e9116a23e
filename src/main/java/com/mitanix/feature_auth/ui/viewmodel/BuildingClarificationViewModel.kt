/*
 * Drives a screen where the user picks a company, then one of its locations, then a sub-location,
 * before signing in via SSO. The selections are MutableLiveData set by list position. The
 * locations and sub-locations lists are derived by mapping the parent selection to its child list,
 * and the company type label is derived from the company's SSO provider. loginViaSso first
 * validates the selection with the building check use case. On success it requests a challenge
 * code and hands the returned SSO link and provider to the caller's callback; when no link is
 * returned, it calls authNavigator.openUrl instead.
 */
package com.mitanix.feature_auth.ui.viewmodel

import access.timing.UtilsKt.findEnumByName
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.auth.BuildingFloorCheck
import app.auth.LoginWithUuid
import app.auth.RequestChallengeCodeAction
import app.auth.ResetAppState
import app.auth2.SessionRefreshUseCase
import app.App
import app.model.IdentityProvider
import clarification.ClarificationRepository
import com.mitanix.baseapp.AppStrings
import app.settings.SettingsRepository
import app.ui.actions.ScreenActions
import app.util.ToastUtil
import com.mitanix.baseapp.domain.entity.CompanyDetail
import com.mitanix.baseapp.domain.entity.Location
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel

class BuildingClarificationViewModel(
    private val userEmail: String,
    buildingClarificationPossibilitiesRepository: ClarificationRepository,
    private val clarifyBuildingUseCase: BuildingFloorCheck,
    private val continueAnonymouslyUseCase: ResetAppState,
    private val authNavigator: ScreenActions,
    private val decidePrivacyPolicyUseCase: RequestChallengeCodeAction,
    private val signInSsoUseCase: LoginWithUuid,
    private val updateUserUseCase: SessionRefreshUseCase,
    settingsRepository: SettingsRepository
) : ViewModel(), ProgressViewModel {

    /**
     * Starts false and is exposed through getProgressData for the ProgressViewModel contract.
     */
    private val isLoading = MutableLiveData(false)
    override fun getProgressData() = isLoading

    @Suppress("unused") val settings = settingsRepository.valueState
    val selectedCompany = MutableLiveData<CompanyDetail?>(null)
    val selectedLocation = MutableLiveData<Location?>()
    val selectedSubLocation = MutableLiveData<Location?>()

    val companies: LiveData<List<CompanyDetail>> = buildingClarificationPossibilitiesRepository.getPossibleCompanies()

    /**
     * Emits null while no company is selected, because the null company passes through the map.
     */
    val locations: LiveData<List<Location>?> = selectedCompany.map { it?.locations }

    val subLocations: LiveData<List<Location>?> = selectedLocation.map { it?.locations }

    /**
     * Providers other than OKTA, AZURE and GOOGLE, a null provider, or no selected company all
     * fall back to adm020__label; the resource is resolved through App.instance each time the
     * selection changes.
     */
    val companyTypeLabel: LiveData<String> = selectedCompany.map {
        val label = when (it?.ssoProvider) {
            IdentityProvider.OKTA -> AppStrings.sso__okta
            IdentityProvider.AZURE -> AppStrings.sso__azure
            IdentityProvider.GOOGLE -> AppStrings.sso__google
            else -> AppStrings.adm020__label
        }

        App.instance.getString(label)
    }

    init {
        // Registers the challenge-code use case's state with mergeProgress, so that request's
        // progress is reflected through this view model.
        mergeProgress(decidePrivacyPolicyUseCase.state)
    }

    fun continueAnonymously() {
        continueAnonymouslyUseCase.execute(null) {
            // Only a Success result navigates back; any other result is ignored.
            when (it) {
                is ResetAppState.ResetAppStateResult.Success -> {
                    authNavigator.onBack()
                }
            }
        }
    }

    /**
     * The callback receives the SSO link and the parsed provider, which is null when the response
     * names no provider.
     */
    fun loginViaSso(loginViaSsoCallback: (url: String, ssoProvider: IdentityProvider?) -> Unit) {
        clarifyBuildingUseCase.execute(
            BuildingFloorCheck.Input(
                selectedCompany.value,
                selectedLocation.value,
                selectedSubLocation.value
            )
        ) {
            // Each validation failure (company, building, floor) shows its own toast and stops
            // there, so no challenge code is requested.
            when (it) {
                is BuildingFloorCheck.BuildingFloorResult.Success -> {
                    // This runs only after validation succeeds, sending true, the user's email,
                    // the selected company id and the selected sub-location id.
                    decidePrivacyPolicyUseCase.execute(
                        RequestChallengeCodeAction.Input(
                            true,
                            userEmail,
                            selectedCompany.value!!.id,
                            selectedSubLocation.value!!.id
                        )
                    ) {
                        when (it) {
                            is RequestChallengeCodeAction.ChallengeCodeResult.ErrorMessage -> {
                                ToastUtil.INSTANCE.show(it.errorMessage, null)
                            }
                            is RequestChallengeCodeAction.ChallengeCodeResult.Success -> {
                                // The provider text is uppercased and looked up by enum name, with
                                // UNKNOWN passed as the fallback; for example "okta" becomes
                                // "OKTA" and then IdentityProvider.OKTA. If ssoLink is null,
                                // authNavigator.openUrl(userEmail) is called instead of the
                                // callback.
                                it.requestChallengeCodeResponseJson.ssoLink?.let { ssoLink ->
                                    loginViaSsoCallback(
                                        ssoLink,
                                        it.requestChallengeCodeResponseJson.ssoProvider?.uppercase()
                                            ?.let { value -> findEnumByName(IdentityProvider::class, value, IdentityProvider.UNKNOWN) }
                                    )
                                } ?: authNavigator.openUrl(userEmail)
                            }
                        }
                    }
                }
                is BuildingFloorCheck.BuildingFloorResult.InvalidCompany -> {
                    ToastUtil.INSTANCE.showRes(AppStrings.adm026__error_invalid_user, null)
                }
                is BuildingFloorCheck.BuildingFloorResult.InvalidBuilding -> {
                    ToastUtil.INSTANCE.showRes(AppStrings.adm024__error_visited_building_not_correct, null)
                }
                is BuildingFloorCheck.BuildingFloorResult.InvalidFloor -> {
                    ToastUtil.INSTANCE.showRes(AppStrings.adm025__error_visited_floor_not_correct, null)
                }
            }
        }
    }

    fun selectLocation(position: Int) {
        // The position indexes the current locations list; while that list is null the selection
        // becomes null, and an out-of-range position makes List.get throw.
        selectedLocation.value = locations.value?.get(position)
    }

    fun selectCompany(position: Int) {
        // The companies list comes from the repository; until it emits, its value is null and the
        // selection is set to null.
        selectedCompany.value = companies.value?.get(position)
    }

    fun selectSubLocation(position: Int) {
        // Follows the same rule against subLocations, which is null until a location is selected.
        selectedSubLocation.value = subLocations.value?.get(position)
    }
}

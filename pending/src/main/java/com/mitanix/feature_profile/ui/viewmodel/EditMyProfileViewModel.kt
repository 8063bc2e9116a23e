package com.mitanix.feature_profile.ui.viewmodel

import permission.NotificationPermission
import navigation.ProfileNavigator
import access.cards.AccessRoleListRepository
import helpers.invokeIfBothNotNull
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.model2.AccessRole
import app.App
import editprofile.EditProfileUseCase
import notification.ChangeNotificationStatusUseCase
import profiledata.AvailableElevatorRolesUseCase
import profiledata.ElevatorRolesUseCase
import profiledata.NotificationConfigRepository
import app.repository.CompanyDetailRepository
import app.repository.SignedInUserRepository
import resources.R
import app.util.ToastUtil
import settings.SettingsRepository
import com.mitanix.baseapp.domain.entity.Location
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.library_access.SharryAccess
import kotlin.math.abs

/**
 * ViewModel for the Profile screen.
 */
class EditMyProfileViewModel(
    settingsRepository: SettingsRepository,
    private val editProfileUseCase: EditProfileUseCase,
    private val signedInUserRepository: SignedInUserRepository,
    private val companyDetailRepository: CompanyDetailRepository,
    private val accessRoleRepository: AccessRoleListRepository,
    private val elevatorRoleRepository: ElevatorRolesUseCase,
    private val availableElevatorRoleRepository: AvailableElevatorRolesUseCase,
    private val changeNotificationStatusUseCase: ChangeNotificationStatusUseCase,
    private val notificationConfigRepository: NotificationConfigRepository,
    private val profileNavigator: ProfileNavigator
) : ViewModel(),
    ProgressViewModel {

    private val loading = MutableLiveData(false)
    val notificationConfig: MutableLiveData<List<NotificationPermission>> =
        notificationConfigRepository.configLiveData
    val signedInUser = signedInUserRepository.userLiveData

    // PIN of the first badge whose card format requires one
    val cardList: LiveData<String?> = SharryAccess.cardListFromApi.map {
        // The PIN is taken from the first card whose format marks a PIN as required and whose meta
        // actually holds one. With no such card the value is null.
        it?.filter { item ->
            item?.format?.pin?.required == true
        }
    }.map {
        it?.firstNotNullOfOrNull { item -> item?.meta?.pin }
    }

    val settings = settingsRepository.settingsLiveData
    override val hasUnsavedChanges = MutableLiveData(false)
    val homeLocation = MutableLiveData<Location?>()
    /**
     * This runs only while something observes it. It applies the saved home location from the
     * user's id as a side effect, and that in turn triggers the home observer above.
     */
    val companyDetailWithLocation = companyDetailRepository.companyDetailLiveData.map {
        it?.locations?.let { locations ->
            val home =
                signedInUser.value?.let { user -> locations.find { it.id == user.homeLocationId } }
            if (home != null)
                homeLocation.value = home
        }
        return@map it
    }
    /**
     * These start from whatever user value is already loaded. If the user is not loaded yet they
     * start as null and are not updated later.
     */
    val firstName = MutableLiveData(signedInUser.value?.firstName)
    val lastName = MutableLiveData(signedInUser.value?.lastName)
    val officeLocation = MutableLiveData<Location?>().apply {
        // observeForever is never removed, so this observer lives as long as the LiveData. It
        // marks the form dirty whenever the office id differs from the saved one.
        observeForever {
            if (it?.id != signedInUser.value?.officeLocationId) hasUnsavedChanges.value = true
        }
    }

    init {
        homeLocation.observeForever {
            // A null home with a null saved id counts as unchanged. A different id, or one side
            // null, marks the form dirty.
            if (it?.id != signedInUser.value?.homeLocationId) {
                hasUnsavedChanges.value = true
            }
            // Setting the home location also picks the office among that home's sub-locations.
            // This only happens when the user's saved office id is found there, so a manual office
            // choice is overwritten each time home changes.
            homeLocation.value?.locations?.let { locations ->
                val office =
                    signedInUser.value?.let {
                        locations.firstOrNull { location ->
                            location.id == it.officeLocationId
                        }
                    }
                if (office != null)
                    officeLocation.value = office
            }
        }
    }

    val userPinBadge = MutableLiveData<AccessRole?>()
    val hasPermissions: LiveData<Boolean> = signedInUser.map {
        it?.permissions?.appElevatorsEnable == true
    }

    val hasAccessRoles: LiveData<Boolean> = accessRoleRepository.accessRolesLiveData.map {
        !it.isNullOrEmpty()
    }

    val elevatorRoles = elevatorRoleRepository.elevatorRolesLiveData
    val availableElevatorRoles = availableElevatorRoleRepository.liveData.map {
        val list = it?.toMutableList()
        // Extra entry that lets the user remove the assigned role
        list?.add(AccessRole("unassign", App.context.getString(R.string.unassign), null, null, null, null))
        list ?: emptyList()
    }

    override fun getProgressData() = loading

    /**
     * Navigate back from this screen.
     */
    fun navigateBack() {
        profileNavigator.navigateBack()
    }
    /**
     * Save notification status.
     */
    private fun saveNotificationPermission(permission: NotificationPermission) {
        // Nothing is sent unless both the user name and the permission id are present.
        invokeIfBothNotNull(signedInUserRepository.userName, permission.id) { safeUserUuid, notificationPermissionUuid ->
            changeNotificationStatusUseCase.execute(
                inputValue = ChangeNotificationStatusUseCase.Input(
                    userId = safeUserUuid,
                    notificationAccessId = notificationPermissionUuid,
                    isEnable = permission.disable
                )
            ) { it ->
                when (it) {
                    is ChangeNotificationStatusUseCase.Result.ChangeNotificationStatusSuccess -> {
                        ToastUtil.showRes(R.string.change_notification_succeeded)
                    }

                    is ChangeNotificationStatusUseCase.Result.ChangeNotificationStatusFailed -> {
                        // On failure the configuration is reloaded, so the switches show the
                        // server state again.
                        notificationConfigRepository.refresh()
                        ToastUtil.showRes(R.string.connection_failed_message)
                    }

                    is ChangeNotificationStatusUseCase.Result.ChangeNotificationStatusError -> {
                        notificationConfigRepository.refresh()
                        it.errorMessage.message?.let {
                            ToastUtil.show(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Save current user's profile.
     */
    fun saveProfile() {
        // The save is dropped silently when no user is loaded.
        val user = signedInUser.value ?: return
        val id = user.userId
        // The PIN badge is only sent when elevator permission is on. Otherwise null is passed,
        // even if a badge was picked.
        var pinAccessRoleId = if (hasPermissions.value == true) {
            userPinBadge.value?.id
        } else null

        editProfileUseCase.execute(
            inputValue =
            EditProfileUseCase.EditProfileInput(
                userId = id,
                firstName = firstName.value,
                lastName = lastName.value,
                homeLocationId = homeLocation.value?.id,
                officeLocationId = officeLocation.value?.id,
                signedInUserId = user.uuid,
                userPinAccessRoleId = pinAccessRoleId
            )
        ) {
            when (it) {
                is EditProfileUseCase.EditProfileResult.EditProfileSuccess -> {
                    ToastUtil.showRes(R.string.edit_profile_changes_succeeded)
                    hasUnsavedChanges.value = false
                    // Notification settings are saved only after the profile save succeeds. Each
                    // one is sent as its own request.
                    notificationConfig.value?.forEach {
                        saveNotificationPermission(it)
                    }
                }

                is EditProfileUseCase.EditProfileResult.EditProfileFailed -> {
                    ToastUtil.showRes(R.string.connection_failed_message)
                }

                is EditProfileUseCase.EditProfileResult.EditProfileError -> {
                    ToastUtil.show(it.errorMessage)
                }
            }
        }
    }

    /**
     * Called when the first name text changes.
     */
    fun onFirstNameChanged(firstName: CharSequence, start: Int, before: Int, count: Int) {
        // Only an edit that changes the length by exactly one character (typing or deleting a
        // single character) marks the form dirty. Pastes, replacements and programmatic text sets
        // do not. For example, before=0, count=1 counts, but before=3, count=5 does not.
        if (abs(count - before) == 1) {
            hasUnsavedChanges.value = true
        }
        this.firstName.value = firstName.toString()
    }

    /**
     * Called when the last name text changes.
     */
    fun onLastNameChanged(lastName: CharSequence, start: Int, before: Int, count: Int) {
        if (abs(count - before) == 1) {
            hasUnsavedChanges.value = true
        }
        this.lastName.value = lastName.toString()
    }

    init {
        // All of these sources feed the progress indicator exposed by getProgressData.
        observeSources(
            editProfileUseCase.progressSource,
            changeNotificationStatusUseCase.progressSource,
            companyDetailRepository.refreshSource,
            notificationConfigRepository.refreshSource,
            accessRoleRepository.refreshSource
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        companyDetailRepository.refresh()
        notificationConfigRepository.refresh()
        // Role data is only refreshed when the user has elevator permission. Otherwise the
        // elevator lists keep whatever values they last held.
        if (signedInUser.value?.permissions?.appElevatorsEnable == true
        ) {
            accessRoleRepository.refresh()
            availableElevatorRoleRepository.refresh()
            elevatorRoleRepository.refresh()
        }
    }
}

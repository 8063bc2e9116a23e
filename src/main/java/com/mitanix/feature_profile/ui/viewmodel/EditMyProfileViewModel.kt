/*
 * Backs a profile editing screen: it exposes the signed-in user, company locations, elevator
 * access roles and notification settings as LiveData, and tracks whether there are unsaved edits.
 * Location choices cascade: company details pick the home building from the user's buildingId, and
 * the home building then picks the office from its nested locations. Each choice whose id differs
 * from the user's stored id marks unsaved changes. saveProfile sends names, location ids and an
 * optional access role id, and only after success clears the flag and pushes each notification
 * setting separately. onResume reloads the repositories, and reloads the role repositories only
 * for users with the elevator permission.
 */
package com.mitanix.feature_profile.ui.viewmodel

import app.permission.NotificationPermission
import navigation.ProfileNavigator
import access.cards.AccessRoleListRepository
import util.Nullables.invokeIfBothNotNull
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.model2.AccessRole
import app.App
import profile.UserProfileViewModel as EditProfileUseCase
import app.notification.EnableNotificationUseCase as ChangeNotificationStatusUseCase
import app.profile.usecase.ComponentAccessRolesUseCase as AvailableElevatorRolesUseCase
import app.profile.usecase.UserAccessRolesUseCase as ElevatorRolesUseCase
import app.profile.usecase.NotificationPermissionsUseCase as NotificationConfigRepository
import app.repository.CompanyDetailRepository
import app.repository.SignedInUserRepository
import com.mitanix.swp.R
import app.util.ToastUtil
import app.settings.SettingsRepository
import com.mitanix.baseapp.domain.entity.CompanyDetail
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

    /**
     * Returned by getProgressData as the screen's progress state.
     */
    private val loading = MutableLiveData(false)
    val notificationConfig =
        notificationConfigRepository.liveData
    val signedInUser = signedInUserRepository.userLiveData

    // PIN of the first badge whose card format requires one
    val cardList: LiveData<String?> = SharryAccess.cardListFromApi.map {
        // A null card list stays null through both maps, so cardList emits null; items with a
        // missing format or pin rule count as not required and are dropped.
        it?.filter { item ->
            item?.format?.pin?.required == true
        }
    }.map {
        it?.firstNotNullOfOrNull { item -> item?.meta?.pin }
    }

    val settings = settingsRepository.valueState
    val hasUnsavedChanges = MutableLiveData(false)
    val homeLocation = MutableLiveData<Location?>()
    /**
     * This map sets homeLocation as a side effect, but only while the result is observed and only
     * if signedInUser already holds a user whose buildingId matches a location; otherwise
     * homeLocation is left unchanged.
     */
    val companyDetailWithLocation = (companyDetailRepository.liveData as LiveData<CompanyDetail?>).map {
        it?.locations?.let { locations ->
            val home =
                signedInUser.value?.let { user -> locations.find { it.id == user.buildingId } }
            if (home != null)
                homeLocation.value = home
        }
        return@map it
    }
    /**
     * These start from whatever user is loaded at construction; if signedInUser has no value yet
     * they start null and later user updates do not refill them.
     */
    val firstName = MutableLiveData(signedInUser.value?.name)
    val lastName = MutableLiveData(signedInUser.value?.surname)
    /**
     * The observer runs on each set value, including values set by the homeLocation cascade, and
     * flags unsaved changes only when the id differs from the user's locationId.
     */
    val officeLocation = MutableLiveData<Location?>().apply {
        observeForever {
            if (it?.id != signedInUser.value?.locationId) hasUnsavedChanges.value = true
        }
    }

    init {
        // When company details set the stored building, the ids match and nothing is flagged.
        // Example: with buildingId 5 and locationId 12, picking building 7 flags a change, and if
        // building 7 has no location 12 then officeLocation keeps its previous value because a
        // null office is never assigned.
        homeLocation.observeForever {
            if (it?.id != signedInUser.value?.buildingId) {
                hasUnsavedChanges.value = true
            }
            homeLocation.value?.locations?.let { locations ->
                val office =
                    signedInUser.value?.let {
                        locations.firstOrNull { location ->
                            location.id == it.locationId
                        }
                    }
                if (office != null)
                    officeLocation.value = office
            }
        }
    }

    /**
     * Read only by saveProfile, and sent only when hasPermissions currently holds true.
     */
    val userPinBadge = MutableLiveData<AccessRole?>()
    /**
     * saveProfile reads this mapped value directly, so the role id is included only when this
     * LiveData holds true at save time.
     */
    val hasPermissions: LiveData<Boolean> = signedInUser.map {
        it?.permissions?.appElevatorsEnable == true
    }

    val hasAccessRoles: LiveData<Boolean> = (accessRoleRepository.liveData as LiveData<List<*>?>).map {
        !it.isNullOrEmpty()
    }

    val elevatorRoles = elevatorRoleRepository.liveData as LiveData<List<AccessRole>?>
    val availableElevatorRoles = (availableElevatorRoleRepository.liveData as LiveData<List<AccessRole>?>).map {
        // The copy keeps the repository's list unchanged when the extra entry is appended.
        val list = it?.toMutableList()
        // Extra entry that lets the user remove the assigned role
        list?.add(AccessRole("unassign", App.context.getString(R.string.unassign), null, null, null, null))
        // A null source list yields an empty list without the unassign entry.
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
        // Skipped with no feedback unless both the user name and the permission uuid are non-null.
        invokeIfBothNotNull(signedInUserRepository.userName, permission.uuid) { safeUserUuid, notificationPermissionUuid ->
            changeNotificationStatusUseCase.execute(
                input = ChangeNotificationStatusUseCase.Input(
                    userUuid = safeUserUuid,
                    notificationUuid = notificationPermissionUuid,
                    disable = permission.isEnabled
                )
            ) { it ->
                when (it) {
                    is ChangeNotificationStatusUseCase.Result.Success -> {
                        ToastUtil.INSTANCE.showRes(R.string.change_notification_succeeded, null)
                    }

                    is ChangeNotificationStatusUseCase.Result.ConnectionFailed -> {
                        // Both failure branches call retry on the notification config repository,
                        // and the success branch does not.
                        notificationConfigRepository.retry()
                        ToastUtil.INSTANCE.showRes(R.string.connection_failed_message, null)
                    }

                    is ChangeNotificationStatusUseCase.Result.Error -> {
                        notificationConfigRepository.retry()
                        // An Error without a message shows no toast.
                        it.exception.message?.let {
                            ToastUtil.INSTANCE.show(it, null)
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
        // Without a loaded user, the save does nothing and shows no message.
        val user = signedInUser.value ?: return
        val id = user.id
        var pinAccessRoleId = if (hasPermissions.value == true) {
            userPinBadge.value?.id
        } else null

        editProfileUseCase.execute(
            input =
            EditProfileUseCase.Input(
                userId = id,
                firstName = firstName.value,
                lastName = lastName.value,
                buildingId = homeLocation.value?.id,
                locationId = officeLocation.value?.id,
                userUuid = user.uuid,
                accessRoleUuid = pinAccessRoleId
            )
        ) {
            when (it) {
                is EditProfileUseCase.EditProfileResult.Success -> {
                    ToastUtil.INSTANCE.showRes(R.string.edit_profile_changes_succeeded, null)
                    // Only success clears the flag, so after a failed save the screen still
                    // reports unsaved changes.
                    hasUnsavedChanges.value = false
                    // Notification settings are saved only after the profile save succeeds, with
                    // one call and toast per entry, so three settings can add three more toasts.
                    notificationConfig.value?.forEach {
                        saveNotificationPermission(it)
                    }
                }

                is EditProfileUseCase.EditProfileResult.Failed -> {
                    ToastUtil.INSTANCE.showRes(R.string.connection_failed_message, null)
                }

                is EditProfileUseCase.EditProfileResult.ErrorMessage -> {
                    ToastUtil.INSTANCE.show(it.errorMessage, null)
                }
            }
        }
    }

    /**
     * Called when the first name text changes.
     */
    fun onFirstNameChanged(firstName: CharSequence, start: Int, before: Int, count: Int) {
        // The flag is set only when the text length changes by exactly one. Typing or deleting one
        // character (count 1, before 0) flags it, while pasting "abc" (count 3, before 0) or
        // replacing one character (count 1, before 1) does not. The value is still stored in every
        // case.
        if (abs(count - before) == 1) {
            hasUnsavedChanges.value = true
        }
        this.firstName.value = firstName.toString()
    }

    /**
     * Called when the last name text changes.
     */
    fun onLastNameChanged(lastName: CharSequence, start: Int, before: Int, count: Int) {
        // Uses the same one-character rule as onFirstNameChanged.
        if (abs(count - before) == 1) {
            hasUnsavedChanges.value = true
        }
        this.lastName.value = lastName.toString()
    }

    init {
        mergeProgress(
            editProfileUseCase.progress(),
            changeNotificationStatusUseCase.progress(),
            companyDetailRepository.loadingState,
            notificationConfigRepository.loadingState,
            accessRoleRepository.loadingState
        )
    }

    /**
     * Company details and notification config reload on every resume. The three role repositories
     * reload only when appElevatorsEnable is true, the same test that hasPermissions maps.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        companyDetailRepository.retry()
        notificationConfigRepository.retry()
        if (signedInUser.value?.permissions?.appElevatorsEnable == true
        ) {
            accessRoleRepository.retry()
            availableElevatorRoleRepository.retry()
            elevatorRoleRepository.retry()
        }
    }
}

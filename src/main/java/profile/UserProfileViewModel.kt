/*
 * Sends a user's profile edits and, when both UUIDs are supplied, replaces that user's access
 * roles before reporting a result. The action builds the request, calls editProfile and saves the
 * mapped user. It then either completes or hands off to updateAccessRole. That method uses
 * fetchAccessRolesThen to delete every current role before assigning the new one. Results reach
 * the caller through onComplete as Success, Failed or ErrorMessage.
 */
package profile

import F8.BaseViewModel
import app.profile.ProfileApi
import app.mapper.UserMapper
import app.repository.SignedInUserRepository
import api.result.ApiResponseHandler
import util.Nullables.invokeIfBothNotNull
import com.mitanix.baseapp.data.json.entity.LocationJson
import com.mitanix.baseapp.data.json.entity.UserJson
import com.mitanix.feature_profile.data.json.request.EditProfileRequestJson

class UserProfileViewModel(
    private val profileApi: ProfileApi,
    private val signedInUserRepository: SignedInUserRepository
) : BaseViewModel<UserProfileViewModel.Input, UserProfileViewModel.EditProfileResult>() {

    /**
     * The role steps run only when userUuid and accessRoleUuid are both non-null; userUuid then
     * names the target for role removal and assignment.
     */
    data class Input(
        val userId: Long,
        val firstName: String?,
        val lastName: String?,
        val buildingId: Long?,
        val locationId: Long?,
        val userUuid: String?,
        val accessRoleUuid: String?
    )

    /**
     * Failed comes from the handler's failure callback, and ErrorMessage comes from its error
     * callback or from a null response body.
     */
    sealed class EditProfileResult {
        data class Success(val nothing: Void? = null) : EditProfileResult()
        data class Failed(val nothing: Void? = null) : EditProfileResult()
        data class ErrorMessage(val errorMessage: String) : EditProfileResult()
    }

    /**
     * Names are trimmed, and a LocationJson is built only when locationId is present, so a null id
     * sends a null location.
     */
    override val action: (Input, (EditProfileResult) -> Unit) -> Unit = { input, onComplete ->
        val userJson = UserJson(
            name = input.firstName?.trim(),
            surname = input.lastName?.trim(),
            id = input.userId,
            location = input.locationId?.let { LocationJson(id = it) }
        )
        val requestJson = EditProfileRequestJson(user = userJson)

        ApiResponseHandler.handleWithFailure(
            call = profileApi.editProfile(input.userId, requestJson),
            success = { response ->
                response.body()?.let { json ->
                    signedInUserRepository.saveUser(UserMapper.INSTANCE.fromJson(json.user))
                    // Role changes start only after the edited user is saved; when the helper
                    // yields null, the elvis branch reports Success instead.
                    invokeIfBothNotNull(input.userUuid, input.accessRoleUuid) { safeUserUuid, safeAccessRoleUuid ->
                        updateAccessRole(onComplete, safeUserUuid, safeAccessRoleUuid)
                    } ?: onComplete(EditProfileResult.Success())
                }
                if (response.body() == null) {
                    // A null body skips both the save and the role steps and reports this fixed
                    // message.
                    onComplete(EditProfileResult.ErrorMessage("editProfile response body is null"))
                }
            },
            error = { error ->
                onComplete(EditProfileResult.ErrorMessage(error.toString()))
            },
            failure = {
                onComplete(EditProfileResult.Failed())
            }
        )
    }

    private fun updateAccessRole(
        onComplete: (EditProfileResult) -> Unit,
        userAccessRoleUuid: String,
        accessRoleUuid: String
    ) {
        // Assignment waits until the role fetch succeeds and each existing role has been removed.
        fetchAccessRolesThen(userAccessRoleUuid, onComplete) {
            // The value unassign skips assignment, so the user is left with no roles after the
            // removals.
            if (accessRoleUuid == "unassign") {
                onComplete(EditProfileResult.Success())
            } else {
                ApiResponseHandler.handleWithFailure(
                    call = profileApi.assignAccessRole(userAccessRoleUuid, accessRoleUuid),
                    success = {
                        onComplete(EditProfileResult.Success())
                    },
                    error = { error ->
                        onComplete(EditProfileResult.ErrorMessage(error.toString()))
                    },
                    failure = {
                        onComplete(EditProfileResult.Failed())
                    }
                )
            }
        }
    }

    /**
     * Removes every role the user holds before running the callback; a failed role fetch is
     * reported through onComplete.
     */
    private fun fetchAccessRolesThen(
        userUuid: String,
        onComplete: (EditProfileResult) -> Unit,
        onFetched: () -> Unit
    ) {
        // Each removal blocks on execute inside the success callback, and its response is not
        // checked. A null role list removes nothing but still calls onFetched.
        ApiResponseHandler.handleWithFailure(
            call = profileApi.getAccessRoles(userUuid),
            success = { response ->
                response.body()?.forEach { role ->
                    profileApi.removeAccessRole(userUuid, role.id!!).execute()
                }
                onFetched()
            },
            error = { error ->
                onComplete(EditProfileResult.ErrorMessage(error.toString()))
            },
            failure = {
                onComplete(EditProfileResult.Failed())
            }
        )
    }
}

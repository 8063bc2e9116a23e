/*
 * Retrofit service for the profile endpoints. Each method returns an unexecuted Call that the
 * caller must execute or enqueue, and each path placeholder is filled, URL-encoded, from its
 * annotated argument. Calls typed Call<Unit> have no response body to read.
 */
package app.profile

import com.mitanix.component_access.data.json.entity.AccessRoleJson
import com.mitanix.feature_profile.data.json.request.EditProfileRequestJson
import com.mitanix.feature_profile.data.json.request.EnableNotificationRequestJson
import com.mitanix.feature_profile.data.json.response.EditProfileResponseJson
import com.mitanix.feature_profile.data.json.response.EnablePreCallElevatorsResponseJson
import com.mitanix.feature_profile.data.json.response.GetNotificationPermissionResponseJson
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The user's profile: editing it, deleting its photo, its notification permissions, its access roles (the user's own
 * and those the components offer) and the elevator pre-call setting.
 */
interface ProfileApi {

    /**
     * Addresses the user by numeric id, while every other user call here uses the uuid.
     */
    @PATCH("users/{userId}")
    fun editProfile(@Path("userId") userId: Long, @Body request: EditProfileRequestJson): Call<EditProfileResponseJson>

    @GET("users/{userUuid}/notifications")
    fun getNotificationPermissions(@Path("userUuid") userUuid: String): Call<GetNotificationPermissionResponseJson>

    @PUT("users/{userUuid}/notifications/{notificationUuid}")
    fun enableNotification(
        @Path("userUuid") userUuid: String,
        @Path("notificationUuid") notificationUuid: String,
        @Body request: EnableNotificationRequestJson
    ): Call<Unit>

    /**
     * The user's own roles and the component roles come from separate paths; both return a plain
     * JSON list.
     */
    @GET("access/users/{userUuid}/access-roles")
    fun getUserAccessRoles(@Path("userUuid") userUuid: String): Call<List<AccessRoleJson>>

    @GET("access/users/{userUuid}/component-access-roles")
    fun getComponentAccessRoles(@Path("userUuid") userUuid: String): Call<List<AccessRoleJson>>

    /**
     * Requests the same path as getUserAccessRoles.
     */
    @GET("access/users/{userUuid}/access-roles")
    fun getAccessRoles(@Path("userUuid") userUuid: String): Call<List<AccessRoleJson>>

    /**
     * PUT assigns and DELETE removes the same role resource, so both calls take the same pair of
     * uuids.
     */
    @PUT("access/users/{userUuid}/access-roles/{accessRoleUuid}")
    fun assignAccessRole(@Path("userUuid") userUuid: String, @Path("accessRoleUuid") accessRoleUuid: String): Call<Unit>

    @DELETE("access/users/{userUuid}/access-roles/{accessRoleUuid}")
    fun removeAccessRole(@Path("userUuid") userUuid: String, @Path("accessRoleUuid") accessRoleUuid: String): Call<Unit>

    /** Deletes an uploaded photo file, such as the user's profile photo. */
    @DELETE("files/{fileUuid}")
    fun deletePhoto(@Path("fileUuid") fileUuid: String): Call<Unit>

    /**
     * Takes no arguments; no user appears in the path.
     */
    @GET("elevators/pre-call")
    fun getPreCallElevators(): Call<EnablePreCallElevatorsResponseJson>
}

/*
 * Multipart photo upload endpoint, plus an enum that maps upload target kinds to their JSON
 * strings.
 */
package app.network.api

import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

import com.mitanix.baseapp.data.json.response.PhotoUploadResponse

import java.util.HashMap

interface PhotoUploadApi {
    /**
     * Each map entry is sent as a separate part named by its key, and file carries the binary
     * content.
     */
    @Multipart
    @POST("files/")
    fun uploadPhoto(
        @PartMap taskId: HashMap<String, Long>,
        @Part file: MultipartBody.Part
    ): Call<PhotoUploadResponse>

    enum class ReportTargetType(val jsonValue: String) {
        REPORT("Report"),
        FORUM_POST("Forum_Post"),
        FORUM_MARKET("Forum_Market"),
        USER("User"),
        CANTEEN_LUNCH_MENU("Carte")
    }
}

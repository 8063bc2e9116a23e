/*
 * Declares the Retrofit HTTP endpoints for parking: locations, license plates, company parking
 * spots, recommendations and per-user reservations. Each method returns an unexecuted Call that
 * the caller runs. Reservations are always addressed under a user UUID, and license plates are
 * addressed by their own UUID. Void calls expect no response body, so callers can only check the
 * status of the response.
 */
package app.api

import com.mitanix.component_access.data.json.entity.ParkingReservationJson
import com.mitanix.component_access.data.json.entity.ParkingSpotJson
import com.mitanix.component_access.data.json.request.CreateParkingReservationRequestJson
import com.mitanix.component_access.data.json.request.LicensePlateRequestJson
import com.mitanix.component_access.data.json.request.ReleaseParkingReservationRequestJson
import com.mitanix.component_access.data.json.response.AddLicensePlatesResponseJson
import com.mitanix.component_access.data.json.response.EditLicensePlatesResponseJson
import com.mitanix.component_access.data.json.response.GetCompanyParkingSpotsResponseJson
import com.mitanix.component_access.data.json.response.GetLicensePlatesResponseJson
import com.mitanix.component_access.data.json.response.GetLocationListResponseJson
import com.mitanix.component_access.data.json.response.GetParkingSpotsResponseJson
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ParkingApi {

    // PARKING METHODS

    @GET("locations")
    fun getLocations(): Call<GetLocationListResponseJson>

    /**
     * Call<Void> means only the HTTP status carries the outcome of the delete.
     */
    @DELETE("parking/license-plates/{licensePlateUuid}")
    fun deleteLicensePlate(
        @Path("licensePlateUuid") licensePlateUuid: String,
    ): Call<Void>

    /**
     * No user or company is passed, so the request carries only what the HTTP client adds to every
     * call.
     */
    @GET("parking/license-plates")
    fun getLicensePlates(
    ): Call<GetLicensePlatesResponseJson>

    @GET("parking/users/{userUuid}/reservations")
    fun getParkingReservations(@Path("userUuid") userUuid: String): Call<List<ParkingReservationJson>>

    /**
     * Both UUIDs are needed: the reservation is addressed beneath the user who owns it.
     */
    @DELETE("parking/users/{userUuid}/reservations/{parkingReservationUuid}")
    fun deleteParkingReservation(@Path("userUuid") userUuid: String, @Path("parkingReservationUuid") parkingReservationUuid: String): Call<Void>

    /**
     * Unlike the delete, a release sends a request body and returns the updated reservation.
     */
    @POST("parking/users/{userUuid}/reservations/{parkingReservationUuid}/release")
    fun releaseParkingReservation(@Path("userUuid") userUuid: String, @Path("parkingReservationUuid") parkingReservationUuid: String, @Body request: ReleaseParkingReservationRequestJson): Call<ParkingReservationJson>

    /**
     * Editing reuses the same request body type as adding a plate in addPlates, but uses PUT on
     * the plate's UUID.
     */
    @PUT("parking/license-plates/{licensePlateUuid}")
    fun editLicensePlate(@Path("licensePlateUuid") licensePlateUuid:String, @Body body: LicensePlateRequestJson): Call<EditLicensePlatesResponseJson>

    /**
     * The from and to values are sent verbatim as query strings, so the caller must format them in
     * whatever form the server expects.
     */
    @GET("parking/companies/{companyUuid}/recommendations")
    fun getParkingRecommendations(@Path("companyUuid") companyUuid: String, @Query("from") from: String, @Query("to") to: String): Call<List<ParkingSpotJson>>

    @GET("parking/companies/{companyUuid}/spots")
    fun getCompanyParkingSpots(@Path("companyUuid") companyUuid: String): Call<GetCompanyParkingSpotsResponseJson>

    /**
     * This hits the same URL as getCompanyParkingSpots but parses into a different response type.
     * companyId is typed Any, and Retrofit's default string conversion turns it into the path
     * value with toString().
     */
    @GET("parking/companies/{companyId}/spots")
    fun getParkingSpots(@Path("companyId") companyId: Any): Call<GetParkingSpotsResponseJson>

    @POST("parking/license-plates")
    fun addLicensePlates(@Body body: LicensePlateRequestJson): Call<AddLicensePlatesResponseJson>

    /**
     * The result type is nullable, so a successful response with an empty body yields null rather
     * than a reservation.
     */
    @POST("parking/users/{userUuid}/reservations")
    fun createParkingReservation(@Path("userUuid") userUuid: String, @Body request: CreateParkingReservationRequestJson): Call<ParkingReservationJson?>
}

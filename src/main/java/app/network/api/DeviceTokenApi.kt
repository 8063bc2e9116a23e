/*
 * Retrofit endpoint that posts a device-token registration body; the response is left untyped, as
 * Any.
 */
package app.network.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import com.mitanix.baseapp.data.json.request.RegisterDeviceTokenRequestJson

interface DeviceTokenApi {
    @POST("devices")
    fun registerDeviceToken(@Body body: RegisterDeviceTokenRequestJson): Call<Any>
}

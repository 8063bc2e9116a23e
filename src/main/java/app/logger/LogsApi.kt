/*
 * Declares the Retrofit call that posts a batch of logs to the logs endpoint and returns a list of
 * responses.
 */
package app.logger

import com.mitanix.library_logger.json.request.SendLogsRequestJson
import com.mitanix.library_logger.json.response.SendLogsResponseJson
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface LogsApi {
    @POST("logs")
    fun sendLogs(@Body body: SendLogsRequestJson): Call<List<SendLogsResponseJson>>
}

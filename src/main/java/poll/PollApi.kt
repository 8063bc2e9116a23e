/*
 * Declares Retrofit calls for the poll endpoints. One lists polls with a limit query parameter,
 * and the other posts a vote for one poll, whose id fills the questionId path segment.
 */
package poll

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.mitanix.component_poll.data.json.request.CreatePollAnswerRequestJson
import com.mitanix.component_poll.data.json.response.CreatePollResponseJson
import com.mitanix.component_poll.data.json.response.GetPollsResponseJson

interface PollApi {

    @GET("polls")
    fun listPolls(
        @Query("limit") limit: Int
    ): Call<GetPollsResponseJson>


    @POST("polls/{questionId}/vote")
    fun vote(
        @Path("questionId") pollId: Long,
        @Body body: CreatePollAnswerRequestJson
    ): Call<CreatePollResponseJson>
}

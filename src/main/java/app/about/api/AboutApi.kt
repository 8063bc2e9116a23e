/*
 * Declares the Retrofit endpoints for the about section: general info, gallery, documents, guides
 * with their details, contacts and places, each parsed into its own response JSON type. Every
 * method returns a Retrofit Call, so no request is sent until the caller runs execute or enqueue
 * on it.
 */
package app.about.api

import com.mitanix.component_about.data.json.response.GetAboutResponseJson
import com.mitanix.component_about.data.json.response.GetContactsResponseJson
import com.mitanix.component_about.data.json.response.GetDocumentsResponseJson
import com.mitanix.component_about.data.json.response.GetGalleryResponseJson
import com.mitanix.component_about.data.json.response.GetGuideDetailResponseJson
import com.mitanix.component_about.data.json.response.GetGuidesResponseJson
import com.mitanix.component_about.data.json.response.GetPlacesResponseJson
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface AboutApi {

    @GET(value = "about")
    fun getAbout() : Call<GetAboutResponseJson>

    /**
     * With no arguments this asks for the first ten items of type lifeInBuilding; paging onward
     * means raising offset by limit, for example offset 10 for the second page.
     */
    @GET(value = "about-gallery")
    fun getGallery(
        @Query("offset") offset: Int? = 0,
        @Query("limit") limit: Int? = 10,
        @Query("type") type: String? = "lifeInBuilding"
    ) : Call<GetGalleryResponseJson>

    @GET(value = "about_documents")
    fun getDocuments() : Call<GetDocumentsResponseJson>

    /**
     * Retrofit leaves out a null query value, so by default the onboarding parameter is not sent
     * at all and the first twenty guides are requested.
     */
    @GET(value = "guides")
    fun getGuides(
        @Query("offset") offset: Int? = 0,
        @Query("limit") limit: Int? = 20,
        @Query("onboarding") onboarding: Boolean? = null
    ) : Call<GetGuidesResponseJson>

    /**
     * The guideId value is placed into the path, so id 5 requests guides/5.
     */
    @GET(value = "guides/{guideId}")
    fun getGuideDetail(
        @Path("guideId") guideId: Long
    ) : Call<GetGuideDetailResponseJson>

    @GET(value = "about_contacts")
    fun getContacts() : Call<GetContactsResponseJson>

    /**
     * Unlike the other paged endpoints, this one sends both flags as true by default instead of an
     * offset and limit.
     */
    @GET(value = "places")
    fun getPlaces(
        @Query("no-limit") noLimit: Boolean = true,
        @Query("enabled") enabled: Boolean = true,
    ) : Call<GetPlacesResponseJson>
}

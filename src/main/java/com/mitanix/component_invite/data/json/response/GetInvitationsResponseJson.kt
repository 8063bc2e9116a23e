/*
 * Models one page of invitations: the list may be absent or null, but the paging metadata is
 * required.
 */
package com.mitanix.component_invite.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_invite.data.json.entity.InvitationJson

@JsonClass(generateAdapter = true)
@Keep
data class GetInvitationsResponseJson(

        val data: List<InvitationJson>?,

        val paging: PagingJson

)

/*
 * Copies the access token, refresh token and expiry from the challenge-code response into a Token,
 * field by field, with no checks or conversion.
 */
package app.mapper

import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.feature_auth.data.json.response.ResponseChallengeCodeResponseJson

/** The tokens of a verified challenge code, as the app state keeps them. */
object TokenMapper {

    fun map(json: ResponseChallengeCodeResponseJson) = Token(
        accessToken = json.access_token,
        refreshToken = json.refresh_token,
        expires = json.expires
    )
}

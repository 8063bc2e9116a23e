/*
 * Holds an API error body for Moshi, plus a mutable httpResponseCode that defaults to null.
 */
package com.mitanix.base.domain.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ApiError (val code: Int?,
                val error: String?,
                val user_message: String?,
                var httpResponseCode: Int? = null) {

  /**
   * The text puts code, error and user_message on separate lines but leaves out httpResponseCode.
   */
  override fun toString(): String {

    return "code: $code" +
        "\nerror: $error" +
        "\nmessage: $user_message"

  }

  companion object {
    /**
     * Generic [ApiError] without a code or user message.
     */
    fun unknownError() = ApiError(
        code = null,
        error = "unknown api error",
        user_message = null
    )
  }

}

/*
 * Mutable app-wide state, serialized by Moshi: auth and tutorial state, tokens and a
 * developer-mode flag.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppState(
    var authState: AuthState = AuthState.DEFAULT,
    var tutorialState: TutorialState = TutorialState.DEFAULT,
    var apiToken: Token? = null,
    var firebaseToken: String? = null,
    var developerModeOn: Boolean = false
)

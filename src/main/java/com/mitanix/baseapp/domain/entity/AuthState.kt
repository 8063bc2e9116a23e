/*
 * Gives domain code the names AuthState and TutorialState for two types from app.model.
 */
package com.mitanix.baseapp.domain.entity

/** The app state's names for the account status and the tutorial progress. */
typealias AuthState = app.model.UserStatus

typealias TutorialState = app.model.CompletionState

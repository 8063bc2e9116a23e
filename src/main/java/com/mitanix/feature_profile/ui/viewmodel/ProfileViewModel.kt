/*
 * Shows another user's profile. The user is parsed once, at construction, from the JSON argument,
 * and held in a LiveData that nothing ever changes afterwards. Derived LiveData and the navigation
 * calls all read that single value.
 */
package com.mitanix.feature_profile.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.navigation.PlaceNavigator
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.baseapp.domain.entity.User
import com.squareup.moshi.Moshi
import navigation.ProfileNavigator

/**
 * Another user's profile, opened with the user as Moshi JSON (the "profileJson" argument). A
 * missing or unreadable argument leaves [user] empty.
 */
class ProfileViewModel(
    profileCardJson: String?,
    private val profileNavigator: ProfileNavigator,
    private val placeNavigator: PlaceNavigator
) : ViewModel(), ProgressViewModel {

    private val progressData = MutableLiveData(false)
    override fun getProgressData(): MutableLiveData<Boolean> = progressData

    /**
     * Exposed as LiveData only, so after construction the user never changes.
     */
    val user: LiveData<User?> = MutableLiveData(
        profileCardJson?.let {
            try {
                // fromJson throws on malformed JSON; that case and the JSON literal null both
                // leave the user null.
                Moshi.Builder().build().adapter(User::class.java).fromJson(it)
            } catch (e: Exception) {
                null
            }
        }
    )

    /** Whether the user has a phone number to call (the contact card shows only then). */
    val hasPhoneNumber: LiveData<Boolean> = user.map { !it?.phone.isNullOrBlank() }

    /** Whether there is a user to show. */
    fun isReady(): Boolean = user.value != null

    /** Opens the user's company. */
    fun openCompany() {
        // Does nothing without a user or without a company.
        user.value?.company?.let { placeNavigator.openCompanyScreen(it.id) }
    }

    fun navigateBack() {
        profileNavigator.navigateBack()
    }
}

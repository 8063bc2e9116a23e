package com.mitanix.feature_profile.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitanix.baseapp.domain.entity.User
import com.squareup.moshi.Moshi
import navigation.ProfileNavigator

/**
 * Another user's profile, opened with the user as Moshi JSON (the "profileJson" argument). A
 * missing or unreadable argument leaves [user] empty.
 */
class ProfileViewModel(
    profileCardJson: String?,
    private val profileNavigator: ProfileNavigator
) : ViewModel() {

    val user: LiveData<User?> = MutableLiveData(
        profileCardJson?.let {
            try {
                Moshi.Builder().build().adapter(User::class.java).fromJson(it)
            } catch (e: Exception) {
                null
            }
        }
    )

    /** Whether there is a user to show. */
    fun isReady(): Boolean = user.value != null

    fun navigateBack() {
        profileNavigator.navigateBack()
    }
}

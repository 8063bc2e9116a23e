/*
 * Caches the signed-in user through PreferenceViewModel under the SignedInUser key and exposes it
 * as LiveData under several aliases. getItem loads the user from the API and returns the value
 * mapped inside the success callback, or null if that callback has not run. The companion builds
 * access-provider lists from feature-flag names.
 */
package app.repository

import access.card.state.AccessProvider
import access.timing.UtilsKt.findEnumByName
import access.timing.UtilsKt.secondsToMillis
import api.result.handleSuccessOnly
import app.config.FeatureFlags
import app.mapper.UserMapper
import app.network.api.MainApi
import app.store.PreferenceViewModel
import androidx.lifecycle.LiveData
import com.mitanix.baseapp.domain.entity.User

class SignedInUserStore(

    private val authApi: MainApi

) : PreferenceViewModel<User>(
    mapper = UserMapper.INSTANCE,
    classType = User::class.java
) {


    // cache

    override val preferenceKey = "SignedInUser"

    override val cacheDuration = secondsToMillis(10)

    // user

    val userId get() = valueState.value?.id

    val userName get() = valueState.value?.uuid

    val userUuid get() = valueState.value?.uuid

    /** The signed-in user as it changes, under the names the callers use. */
    val userLiveData: LiveData<User?> get() = valueState

    val user: LiveData<User?> get() = valueState

    val signedInUser: LiveData<User?> get() = valueState

    fun observeUser(): LiveData<User?> = valueState

    fun saveUser(user: User?) = saveCached(user)

    fun clear() = clearCache()

    // get user from remote

    override fun getItem(): User? {

        // This is a var so the success lambda can assign it; it is read only after
        // handleSuccessOnly returns.
        var user: User? = null

        authApi.fetchUser().handleSuccessOnly { authUserResult ->

            user = UserMapper.INSTANCE.toEntity(authUserResult.user)

        }

        return user

    }

    // access providers

    companion object {
        /** Read only as ParkingReservationListViewModel.REPOSITORY_ID; nothing else uses the value. */
        const val MAX_RETRIES = 3


        /**
         * Flag names that match no AccessProvider are dropped, because findEnumByName gets null as
         * its fallback and mapNotNull discards nulls.
         */
        val linkedProviders get() =
            FeatureFlags.accessProviderNames().mapNotNull { findEnumByName(AccessProvider::class, it, null) }

        /**
         * The list is rebuilt from the current flags on every read; together with
         * nonWalletProviders it splits linkedProviders on hid_google_wallet, so the two hold every
         * linked provider.
         */
        val walletProviders get() =
            linkedProviders.filter { it == AccessProvider.hid_google_wallet }

        val nonWalletProviders get() =
            linkedProviders.filter { it != AccessProvider.hid_google_wallet }

    }

}

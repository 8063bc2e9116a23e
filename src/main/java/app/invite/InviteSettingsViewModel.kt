/*
 * Loads one company setting into LiveData on a background thread. The value stays false until a
 * successful response says otherwise.
 */
package app.invite

import androidx.lifecycle.MutableLiveData
import api.result.handleSuccessOnly
import app.invite.mapper.CompanySettingsMapper
import app.repository.SignedInUserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import remote.InviteApi

/**
 * The company's invitation setting "all guests as VIPs", loaded from the server for the signed-in
 * user's company.
 */
class InviteSettingsViewModel(
    private val signedInUserStore: SignedInUserStore,
    private val inviteApi: InviteApi
) {

    val allAsVips = MutableLiveData(false)

    fun load() {
        // Without a signed-in user nothing is requested, and allAsVips keeps its last value.
        if (signedInUserStore.user.value == null) return
        GlobalScope.launch(Dispatchers.IO) {
            inviteApi.getCompanySettingsAllAsVips().handleSuccessOnly { response ->
                response.company_setting?.let {
                    // A null setting value counts as false.
                    allAsVips.postValue(CompanySettingsMapper.INSTANCE.toEntity(it).value == true)
                }
            }
        }
    }
}

/*
 * Holds the candidate companies in LiveData that starts as an empty list, so observers never see
 * null. Writes go through save, and observers receive them later on the main thread.
 */
package clarification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mitanix.baseapp.domain.entity.CompanyDetail

/**
 * The companies that the sign-in found for the user's e-mail when it could not settle on one: the
 * building clarification screen lets the user pick among them.
 */
class ClarificationRepository {

    private val possibleCompanies = MutableLiveData<List<CompanyDetail>>(emptyList())

    fun getPossibleCompanies(): LiveData<List<CompanyDetail>> = possibleCompanies

    fun save(companies: List<CompanyDetail>) {
        // postValue may be called from any thread; if it is called twice before the dispatch, only
        // the last list reaches observers.
        possibleCompanies.postValue(companies)
    }

    fun saveCompanies(companies: List<CompanyDetail>) = save(companies)
}

/*
 * Loads one neighbour company, by the id fixed at construction, and publishes it through LiveData.
 * Each refresh posts the loading flag and then fetches on the IO dispatcher. It maps a successful
 * response with CompanyMapper and clears the flag afterwards; postValue is used because the work
 * runs off the main thread.
 */
package app.neighbours

import androidx.lifecycle.MutableLiveData
import api.result.handleSuccessOnly
import app.mapper.CompanyMapper
import com.mitanix.baseapp.domain.entity.Company
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * One neighbour company (the detail screen's), loaded by id on each refresh; a failed request
 * keeps the company loaded before. refreshSignal is true while it loads.
 */
class NeighbourCompanyRepository(private val companyId: Long, private val neighboursApi: NeighboursApi) {

    val refreshSignal = MutableLiveData(false)
    val company = MutableLiveData<Company>()

    fun refresh() {
        refreshSignal.postValue(true)
        GlobalScope.launch(Dispatchers.IO) {
            neighboursApi.getNeighbourCompany(companyId).handleSuccessOnly { response ->
                company.postValue(CompanyMapper.INSTANCE.fromJson(response.company))
            }
            // The flag is cleared after the call whatever its outcome. Because postValue
            // coalesces, an observer may see only false when the request finishes before the main
            // thread dispatches true.
            refreshSignal.postValue(false)
        }
    }
}

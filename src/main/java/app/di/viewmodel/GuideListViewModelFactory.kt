/*
 * Creates a GuideListViewModel from the retailer repository, the paged guide list data and
 * analytics resolved in the scope, ignoring call parameters.
 */
package app.di.viewmodel

import app.about.PagedGuideListLiveData
import navigation.RetailerRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.feature_about.ui.viewmodel.GuideListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GuideListViewModelFactory: (scope: Scope, params: ParametersHolder) -> GuideListViewModel = {
    it, _ ->
    GuideListViewModel(
        it.get<RetailerRepository>(),
        it.get<PagedGuideListLiveData>(),
        it.get<FirebaseAnalytics>(),
    )
}

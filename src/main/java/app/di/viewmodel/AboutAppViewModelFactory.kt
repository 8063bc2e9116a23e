/*
 * Builds an AboutAppViewModel for Koin by resolving its six collaborators from the given scope, in
 * constructor order. The parameters holder is ignored, so the result depends only on what the
 * scope provides.
 */
package app.di.viewmodel

import app.repository.SignedInUserStore
import app.repository.AppStateRepository
import app.repository.SiteRepository
import navigation.RetailerRepository
import app.settings.SettingsRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.feature_about.ui.viewmodel.AboutAppViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each it.get call looks up one dependency by type, and Koin throws at creation time if the scope
 * has no definition for it.
 */
val AboutAppViewModelFactory: (scope: Scope, params: ParametersHolder) -> AboutAppViewModel = {
    it, _ ->
    AboutAppViewModel(
        it.get<RetailerRepository>(),
        it.get<AppStateRepository>(),
        it.get<FirebaseAnalytics>(),
        it.get<SettingsRepository>(),
        it.get<SignedInUserStore>(),
        it.get<SiteRepository>(),
    )
}

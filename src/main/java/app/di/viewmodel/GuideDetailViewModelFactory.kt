/*
 * Builds a GuideDetailViewModel whose detail data is resolved using the guide item id from the
 * navigation Bundle. Its links repository is resolved with the fixed "guide" target.
 */
package app.di.viewmodel

import android.os.Bundle
import app.repository.CustomLinksRepository
import navigation.RetailerRepository
import io.noties.markwon.Markwon
import app.about.GuideDetailLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.feature_about.ui.viewmodel.GuideDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * The Bundle is read as non-null, so this factory requires one as its first parameter.
 */
val GuideDetailViewModelFactory: (scope: Scope, params: ParametersHolder) -> GuideDetailViewModel = {
    it, params ->
    val bundle = params.elementAt<Bundle>(0, Bundle::class)
    GuideDetailViewModel(
        it.get<GuideDetailLiveData>(parameters = GuideItemIdProvider(bundle)),
        it.get<Markwon>(),
        it.get<CustomLinksRepository>(parameters = DefaultGuideIdProvider),
        it.get<FirebaseAnalytics>(),
        it.get<RetailerRepository>(),
    )
}

private class GuideItemIdProvider(private val bundle: Bundle) : () -> ParametersHolder {
    /**
     * The id is read when Koin invokes this supplier while resolving GuideDetailLiveData, and a
     * Bundle without "guideItemId" gives 0.
     */
    override fun invoke(): ParametersHolder = parametersOf(bundle.getLong("guideItemId"))
}

/**
 * Supplies the guides' target type ("guide") as the CustomLinksRepository parameter.
 */
private object DefaultGuideIdProvider : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf("guide")
}

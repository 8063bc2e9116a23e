/*
 * Builds a CanteenDetailViewModel by first working out which canteen item to show from the
 * navigation Bundle, then passing that id into the Koin lookup of the item record. The links
 * repository is requested with the fixed "canteen" target, and the other dependencies come
 * straight from the scope.
 */
package app.di.viewmodel

import androidx.work.WorkManager
import android.os.Bundle
import app.auth2.PhotoUploadViewModel
import navigation.CanteenNavigator
import repository.LongIdRecord
import app.navigation2.DeepLinkHelper
import app.repository.CustomLinksRepository
import io.noties.markwon.Markwon
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.feature_canteen.ui.viewmodel.CanteenDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * The Bundle may be null. For example, a Bundle holding 0 whose deep link extras hold 42 yields
 * 42, and a null Bundle yields 0 without reading any extras.
 */
val CanteenDetailViewModelFactory: (scope: Scope, params: ParametersHolder) -> CanteenDetailViewModel = {
    it, params ->
    val bundle = params.elementAt<Bundle?>(0, Bundle::class)
    // Falls back to the deep link extras when the bundle has no positive id
    val canteenItemId =
        bundle?.getLong("canteenItemId")?.takeIf { it > 0L }
            ?: bundle?.let { b -> DeepLinkHelper.instance.getDeepLinkExtras(b) }
                ?.getLong("canteenItemId")?.takeIf { it > 0L }
            ?: 0L
    CanteenDetailViewModel(
        it.get<LongIdRecord>(parameters = CanteenItemIdProvider(canteenItemId)),
        it.get<PhotoUploadViewModel>(),
        it.get<WorkManager>(),
        it.get<CustomLinksRepository>(parameters = DefaultCanteenIdProvider),
        it.get<CanteenNavigator>(),
        it.get<FirebaseAnalytics>(),
        it.get<Markwon>(),
    )
}

/**
 * Wraps the resolved id in a parameter supplier so that Koin builds the LongIdRecord definition
 * with that id as its only parameter.
 */
private class CanteenItemIdProvider(private val id: Long) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(id)
}

/**
 * Supplies the canteens' target type ("canteen") as the CustomLinksRepository parameter.
 */
private object DefaultCanteenIdProvider : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf("canteen")
}

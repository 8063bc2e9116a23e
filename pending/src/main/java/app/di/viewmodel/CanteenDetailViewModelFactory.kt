package app.di.viewmodel

import K2.y_2
import android.os.Bundle
import app.auth2.PhotoUploadViewModel
import app.canteen.CanteenRepository
import app.canteen.detail.LongIdRecord
import app.model.DefaultIdSource
import app.navigation2.DeepLinkHelper
import app.repository.CustomLinksRepository
import app.session.UserSession
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.feature_canteen.ui.viewmodel.CanteenDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * The id resolves to 0L when neither the bundle nor its deep link extras hold a positive
 * "canteenItemId", e.g. both absent or 0.
 */
val CanteenDetailViewModelFactory: (scope: Scope, params: ParametersHolder) -> CanteenDetailViewModel = {
    it, params ->
    val bundle = params.elementAt<Bundle?>(0, Bundle::class)
    // Falls back to the deep link extras when the bundle has no positive id
    val canteenItemId =
        bundle?.getLong("canteenItemId")?.takeIf { it > 0L }
            ?: bundle?.let { b -> DeepLinkHelper.getDeepLinkExtras(b) }
                ?.getLong("canteenItemId")?.takeIf { it > 0L }
            ?: 0L
    CanteenDetailViewModel(
        it.get<LongIdRecord>(parameters = CanteenItemIdProvider(canteenItemId)),
        it.get<PhotoUploadViewModel>(),
        it.get<y_2>(),
        it.get<CustomLinksRepository>(parameters = DefaultCanteenIdProvider),
        it.get<CanteenRepository>(),
        it.get<FirebaseAnalytics>(),
        it.get<UserSession>(),
    )
}

/**
 * Defers building the parameters until Koin asks for them, passing the resolved canteen item id.
 */
private class CanteenItemIdProvider(private val id: Long) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(id)
}

/**
 * Each invocation calls DefaultIdSource.Canteen.newId(), so every lookup of CustomLinksRepository
 * gets a fresh id.
 */
private object DefaultCanteenIdProvider : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(DefaultIdSource.Canteen.newId())
}

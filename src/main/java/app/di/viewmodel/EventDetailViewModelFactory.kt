/*
 * Builds the event detail view model from the optional Bundle argument. The event id is passed to
 * the repository lookup through EventDetailIdProvider, and the custom link repository receives the
 * shared "event" parameter.
 */
package app.di.viewmodel

import android.os.Bundle
import app.navigation2.DeepLinkHelper
import com.mitanix.feature_event.ui.viewmodel.EventDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventDetailViewModelFactory {
    fun create(scope: Scope, parameters: ParametersHolder): EventDetailViewModel {
        // Bundle.getLong gives 0 for a missing key, which takeIf rejects. For example, arguments
        // without an id but deep link extras with 42 yield 42, and neither yields 0L.
        val bundle = parameters.elementAt<Bundle?>(0, Bundle::class)
        // Falls back to the deep link extras when the arguments carry no positive id
        val eventItemId = bundle?.getLong("eventItemId")?.takeIf { it > 0 }
            ?: bundle?.let { DeepLinkHelper.instance.getDeepLinkExtras(it) }?.getLong("eventItemId")?.takeIf { it > 0 }
            ?: 0L
        return EventDetailViewModel(
            repository = scope.get(parameters = EventDetailIdProvider(eventItemId)),
            firebaseAnalytics = scope.get(),
            customLinkFilterRepository = scope.get(parameters = DefaultEventDetailParamsProvider),
            navigator = scope.get(),
            markdown = scope.get(),
        )
    }
}

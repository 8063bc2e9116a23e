/*
 * Builds the event list view model and chooses its list repository by the list type named in the
 * Bundle argument.
 */
package app.di.viewmodel

import android.os.Bundle
import app.event.EventListViewModel2
import com.mitanix.feature_event.ui.viewmodel.EventListViewModel
import app.event.model.EventListType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named

object EventListViewModelFactory {
    fun create(scope: Scope, parameters: ParametersHolder): EventListViewModel {
        // A missing "eventListType" key fails the non-null assertion, and a name matching no
        // EventListType constant makes valueOf throw. The enum's toString() then names the
        // qualifier for the loader lookup.
        val eventListType = EventListType.valueOf(parameters.elementAt<Bundle>(0, Bundle::class).getString("eventListType")!!)
        val streamListLoader = scope.get<EventListViewModel2>(qualifier = named(eventListType
            .toString()))
        return EventListViewModel(
            eventListType = eventListType,
            listRepository = streamListLoader,
            navigator = scope.get(),
            firebaseAnalytics = scope.get(),
        )
    }
}

/*
 * Builds the view model for a single poll, taking the initial Poll from a Bundle passed as the
 * first Koin parameter and the answer sender and analytics from the scope.
 */
package app.di.viewmodel

import android.os.Bundle
import app.poll2.Poll
import app.poll3.PollAnswerViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.component_poll.ui.viewmodel.PollItemViewModel
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PollItemViewModelFactory : Function2<Scope, ParametersHolder, PollItemViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PollItemViewModel {
        val (bundle: Bundle) = parameters

        // "pollItem" is required: the hard cast throws if the key is missing or holds something
        // other than a Poll.
        return PollItemViewModel(
            defaultPollItem = bundle.getSerializable("pollItem") as Poll,
            sendPollUseCase = scope.get<PollAnswerViewModel>(),
            firebaseAnalytics = scope.get<FirebaseAnalytics>()
        )
    }
}

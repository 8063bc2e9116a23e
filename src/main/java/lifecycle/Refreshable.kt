package lifecycle

import analytics.ActionName
import analytics.ContextName
import analytics.ScreenName
import androidx.lifecycle.DefaultLifecycleObserver
import app.store.SingleEventLiveData
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * A list screen's view model: the repository holding its list, the screen's refresh events, and
 * the analytics names its list logs under (the list's context, the screen, the pull-to-refresh
 * and load-more actions).
 */
interface Refreshable : DefaultLifecycleObserver {
    val listRepository: Any
    val refreshEvents: SingleEventLiveData
    val listStyle: ContextName
    val analytics: FirebaseAnalytics
    val toolbarStyle: ScreenName
    val headerStyle: ActionName
    val footerStyle: ActionName
}

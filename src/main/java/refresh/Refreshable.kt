package refresh

import androidx.lifecycle.DefaultLifecycleObserver

/** A screen's view model that reloads its content when the screen resumes. */
interface Refreshable : DefaultLifecycleObserver

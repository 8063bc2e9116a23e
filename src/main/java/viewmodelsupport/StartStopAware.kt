package viewmodelsupport

import androidx.lifecycle.DefaultLifecycleObserver

/** A view model that follows its screen's lifecycle (start, resume, stop). */
interface StartStopAware : DefaultLifecycleObserver

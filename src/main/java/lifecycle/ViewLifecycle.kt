package lifecycle

import androidx.lifecycle.DefaultLifecycleObserver

/** A view model that follows its screen's view lifecycle (resume, pause ...). */
interface ViewLifecycle : DefaultLifecycleObserver

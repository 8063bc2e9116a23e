/*
 * Mutable slot for the registry launcher, so a launcher object kept across recompositions can
 * forward to whichever registration is current. setLauncher must be called before launch or
 * unregister; either one called while the slot is empty throws IllegalStateException.
 */
package compose.activityresult;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

import kotlin.Unit;

public final class LauncherHolder {
    /**
     * Null until setLauncher is called.
     */
    private ActivityResultLauncher launcher;

    public final void launch(Object obj, ActivityOptionsCompat options) {
        Unit unit;
        ActivityResultLauncher current = this.launcher;
        if (current != null) {
            current.launch(obj, options);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // A null unit means no launcher was set, which is the failure case.
        if (unit != null) {
        } else {
            throw new IllegalStateException("Launcher has not been initialized".toString());
        }
    }

    public final void setLauncher(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    public final void unregister() {
        Unit unit;
        ActivityResultLauncher current = this.launcher;
        if (current != null) {
            current.unregister();
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit != null) {
        } else {
            throw new IllegalStateException("Launcher has not been initialized".toString());
        }
    }
}

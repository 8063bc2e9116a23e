/*
 * Launcher handed to composables: launch is forwarded to a LauncherHolder whose underlying
 * launcher is set and replaced by the registration effect, and the contract is read from a State,
 * so it follows the latest recomposition. Because that effect owns registration, unregister
 * refuses to run.
 */
package compose.activityresult;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.State;
import androidx.core.app.ActivityOptionsCompat;

public final class ComposeResultLauncher extends ActivityResultLauncher {
    // stability flags of this class for Compose
    public static final int stable;
    private final LauncherHolder holder;
    /**
     * Updated state holding the contract; getContract casts its current value.
     */
    private final State state;

    static {
        stable = 8;
    }

    public ComposeResultLauncher(LauncherHolder launcherHolder, State state) {
        this.holder = launcherHolder;
        this.state = state;
    }

    @Override // androidx.activity.result.ActivityResultLauncher
    public void launch(Object obj, ActivityOptionsCompat options) {
        this.holder.launch(obj, options);
    }

    @Override // androidx.activity.result.ActivityResultLauncher
    public androidx.activity.result.contract.ActivityResultContract getContract() {
        return (androidx.activity.result.contract.ActivityResultContract) this.state.getValue();
    }

    @Override // androidx.activity.result.ActivityResultLauncher
    public void unregister() {
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }
}

/*
 * Finds the ActivityResultRegistryOwner for the current composition. An owner provided through the
 * composition local wins; otherwise the LocalContext is unwrapped until a context that is an owner
 * turns up. Null comes back if neither gives one, leaving the error to the caller.
 */
package compose.activityresult;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class ResultRegistryOwnerProvider {
    public static final ResultRegistryOwnerProvider instance = new ResultRegistryOwnerProvider();
    /**
     * Structural equality means providing an equal owner again does not invalidate readers; the
     * default supplier yields null.
     */
    private static final ProvidableCompositionLocal defaultOwner = CompositionLocalKt.compositionLocalOf(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), ResultRegistryOwnerProvider$NullOwner.INSTANCE);

    private ResultRegistryOwnerProvider() {
    }

    public final ActivityResultRegistryOwner currentOwner(Composer composer, int i) {
        composer.startReplaceableGroup(1418020823);
        ActivityResultRegistryOwner owner = (ActivityResultRegistryOwner) composer.consume(defaultOwner);
        if (owner == null) {
            // walk the wrapped contexts until one of them is a registry owner
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            while (true) {
                // The loop stops at the first context that is not a ContextWrapper and gives null,
                // so an owner must be reachable through wrappers; for example, an activity inside
                // one themed wrapper is found after a single getBaseContext step.
                if (!(context instanceof ContextWrapper)) {
                    context = null;
                    break;
                } else if (context instanceof ActivityResultRegistryOwner) {
                    break;
                } else {
                    context = ((ContextWrapper) context).getBaseContext();
                }
            }
            owner = (ActivityResultRegistryOwner) context;
        }
        composer.endReplaceableGroup();
        return owner;
    }
}

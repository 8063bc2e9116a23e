/*
 * Phantom reference that pairs a tracked object with a cleanup action; membership in the shared
 * set keeps it reachable until it is cleaned.
 */
package app.tasks2;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

import com.google.mlkit.common.sdkinternal.Cleaner;

final class CleanupReference extends PhantomReference implements Cleaner.Cleanable {
    private final Runnable cleanupAction;
    private final Set references;

    CleanupReference(Object referent, ReferenceQueue queue, Set references, Runnable cleanupAction) {
        super(referent, queue);
        this.references = references;
        this.cleanupAction = cleanupAction;
    }

    @Override
    public final void clean() {
        // Only the caller whose remove succeeds runs the action, so an explicit clean and a
        // queue-driven clean run it once in total.
        if (this.references.remove(this)) {
            clear();
            this.cleanupAction.run();
        }
    }
}

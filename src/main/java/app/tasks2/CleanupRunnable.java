/*
 * Cleanup loop: it blocks on the reference queue, cleans each CleanupReference that arrives, and
 * stops once the shared set of registered references is empty.
 */
package app.tasks2;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupRunnable implements Runnable {
    public final ReferenceQueue queue;
    public final Set references;

    public CleanupRunnable(ReferenceQueue referenceQueue, Set set) {
        this.queue = referenceQueue;
        this.references = set;
    }

    @Override
    public final void run() {
        ReferenceQueue referenceQueue = this.queue;
        // Keeps draining the queue as long as any reference is still registered.
        while (!this.references.isEmpty()) {
            // An interrupt is ignored, so the loop ends only through the emptiness check.
            try {
                ((CleanupReference) referenceQueue.remove()).clean();
            } catch (InterruptedException ignored) {
            }
        }
    }
}

/*
 * Thread factory that passes each thread creation to the delegate factory, but wraps the runnable
 * so the new thread runs it through WorkerThreads.access$2100 instead of calling it directly.
 */
package app.tasks2;

import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;

    public BackgroundThreadFactory(ThreadFactory threadFactory) {
        this.delegate = threadFactory;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        ThreadFactory threadFactory = this.delegate;
        return threadFactory.newThread(new Runnable() {
            public final void run() {
                WorkerThreads.access$2100(runnable);
            }
        });
    }
}

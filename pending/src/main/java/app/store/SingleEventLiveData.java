package app.store;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.w_2;
import androidx.lifecycle.Observer;

import androidx.collection.ArraySet;

import java.util.Iterator;

/**
 * LiveData that passes a value on to an observer only if the value was set after that observer
 * was added, so observers added later do not receive the current value.
 */
public final class SingleEventLiveData extends w_2 {

    /**
     * Holds one wrapper for each observe() call. Each new value marks all of them pending.
     */
    private final ArraySet pendingObservers = new ArraySet(0, 1, null);

    @Override
    public void observe(LifecycleOwner owner, Observer observer) {
        Intrinsics.h(owner, "owner");
        Intrinsics.h(observer, "observer");

        // The wrapper is what gets registered with the parent, so it, not the caller's observer,
        // decides whether the value is delivered.
        ObserverWrapper observerWrapper = new ObserverWrapper(observer);

        // Track the wrapper so that a new value can mark it pending
        pendingObservers.add(observerWrapper);
        super.observe(owner, observerWrapper);
    }

    @Override
    public void removeObserver(Observer observer) {
        Intrinsics.h(observer, "observer");
        Iterator it = pendingObservers.iterator();
        while (it.hasNext()) {
            ObserverWrapper observerWrapper = (ObserverWrapper) it.next();
            if (Intrinsics.areEqual(observerWrapper.getObserver(), observer)) {
                it.remove();
                super.removeObserver(observerWrapper);
                break;
            }
        }
    }

    @Override
    public void q(Object tvalue) {
        Iterator it = pendingObservers.iterator();
        while (it.hasNext()) {
            ((ObserverWrapper) it.next()).markPending();
        }

        super.q(tvalue);
    }

    private static final class ObserverWrapper implements Observer {




        private final Observer observer;

        private boolean pending;




        public ObserverWrapper(Observer observer) {
            Intrinsics.h(observer, "observer");
            this.observer = observer;
        }

        public final Observer getObserver() {
            return this.observer;
        }

        public final void markPending() {
            this.pending = true;
        }

        @Override
        public void onChanged(Object t) {
            // The pending flag is cleared before delivery, so a repeat dispatch of the same value
            // is ignored.
            if (this.pending) {
                this.pending = false;
                this.observer.onChanged(t);
            }
        }
    }
}

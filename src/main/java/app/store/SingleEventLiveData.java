/*
 * Each observer is wrapped before registration, and the wrappers are kept in pendingObservers.
 * setValue flags every wrapper pending before handing the value to MutableLiveData. A wrapper
 * forwards a value only while flagged and clears the flag as it does, so a later replay of the
 * same value, such as after a lifecycle restart, is dropped.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import androidx.collection.ArraySet;

import java.util.Iterator;

/**
 * LiveData that passes a value on to an observer only if the value was set after that observer
 * was added, so observers added later do not receive the current value.
 */
public final class SingleEventLiveData extends MutableLiveData {

    /**
     * Holds the wrappers, not the caller's observers; removeObserver searches it for the wrapper
     * that belongs to a given observer.
     */
    private final ArraySet pendingObservers = new ArraySet();

    @Override
    public void observe(LifecycleOwner owner, Observer observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");

        // A new wrapper is made on every call, so observing the same observer twice registers two
        // wrappers, and each one delivers the value.
        ObserverWrapper observerWrapper = new ObserverWrapper(observer);

        // Track the wrapper so that a new value can mark it pending
        pendingObservers.add(observerWrapper);
        super.observe(owner, observerWrapper);
    }

    @Override
    public void removeObserver(Observer observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Iterator it = pendingObservers.iterator();
        while (it.hasNext()) {
            ObserverWrapper observerWrapper = (ObserverWrapper) it.next();
            // Matches either the wrapper itself or the observer it wraps, and the break means only
            // the first match is removed.
            if (observerWrapper == observer || Intrinsics.areEqual(observerWrapper.getObserver(), observer)) {
                it.remove();
                super.removeObserver(observerWrapper);
                break;
            }
        }
    }

    @Override
    public void setValue(Object tvalue) {
        Iterator it = pendingObservers.iterator();
        while (it.hasNext()) {
            ((ObserverWrapper) it.next()).markPending();
        }

        // Flags are set before super.setValue dispatches, so active wrappers forward this value at
        // once. postValue also lands here, because MutableLiveData delivers it through setValue on
        // the main thread.
        super.setValue(tvalue);
    }

    private static final class ObserverWrapper implements Observer {




        private final Observer observer;

        private boolean pending;




        public ObserverWrapper(Observer observer) {
            Intrinsics.checkNotNullParameter(observer, "observer");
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
            // An inactive wrapper keeps its flag, so after several setValue calls it receives only
            // the latest value once it becomes active.
            if (this.pending) {
                this.pending = false;
                this.observer.onChanged(t);
            }
        }
    }
}

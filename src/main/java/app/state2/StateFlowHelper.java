/*
 * Static accessors. getCallback and getFallbackCallback each read a Compose State through a
 * private helper, cast its current value to a Function1 and return it.
 */
package app.state2;

import kotlin.jvm.functions.Function1;

import model.StateHandle;

import androidx.compose.runtime.State;

public abstract class StateFlowHelper {

    public static final StateHandle getSnapshot(StateFlowHelper flow) { throw null; }

    public static final String getName(StateFlowHelper flow) { throw null; }

    public static final void observe(StateFlowHelper flow, Function1 function) { throw null; }

    public static final Function1 getCallback(State ref) {
        Function1 f = unwrapCallback(ref);
        return f;
    }

    public static final Function1 getFallbackCallback(State ref) {
        Function1 f = unwrapFallbackCallback(ref);
        return f;
    }

    private static final Function1 unwrapCallback(State ref) {
        // A null value is returned as null; a non-null value that is not a Function1 throws
        // ClassCastException.
        return (Function1)ref.getValue();
    }

    private static final Function1 unwrapFallbackCallback(State ref) {
        return (Function1)ref.getValue();
    }
}

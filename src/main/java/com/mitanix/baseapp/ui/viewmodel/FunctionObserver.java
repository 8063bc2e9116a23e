/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each changed value to the
 * function. Equality and hash code come from the wrapped function, so two wrappers around the same
 * function compare equal.
 */
package com.mitanix.baseapp.ui.viewmodel;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

final class FunctionObserver implements Observer,
        FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function,
                "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object p1) {
        this.function.invoke(p1);
    }

    /**
     * Equal only to an object that is both an Observer and a FunctionAdapter with an equal
     * delegate; anything else, null included, gives false.
     */
    @Override
    public final boolean equals(Object other) {
        return !(other instanceof Observer) ? false : (!(other instanceof FunctionAdapter) ? false : Intrinsics.areEqual(this.getFunctionDelegate(),
                ((FunctionAdapter) other).getFunctionDelegate()));
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate()
                .hashCode();
    }
}

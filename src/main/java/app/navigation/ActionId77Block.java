/*
 * Sets destination 77 on the NavActionBuilder passed to invoke, which casts the argument, runs
 * configure and returns Unit.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavActionBuilder;

final class ActionId77Block extends Lambda implements Function1 {
    public static final ActionId77Block INSTANCE = new ActionId77Block();

    /**
     * Arity 1 tells the Kotlin runtime that this function takes one argument.
     */
    ActionId77Block() {
        super(1);
    }

    public final void configure(NavActionBuilder $this$action) {
        Intrinsics.checkNotNullParameter($this$action, "$this$action");
        $this$action.setDestinationId(77);
    }

    @Override
    public Object invoke(Object p1) {
        configure((NavActionBuilder) p1);
        return Unit.INSTANCE;
    }
}

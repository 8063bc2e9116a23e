/*
 * Supplies a reusable navigation-action setup. When invoked on a NavActionBuilder, it sets the
 * destination id to 12 and adds nothing else.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

final class ActionCode122 extends Lambda implements Function1 {
    public static final ActionCode122 INSTANCE = new ActionCode122();

    ActionCode122() {
        // Arity 1 tells the Kotlin Lambda base class that invoke takes exactly one argument.
        super(1);
    }

    public final void configure(NavActionBuilder action) {
        Intrinsics.checkNotNullParameter(action, "$this$action");
        action.setDestinationId(12);
    }

    @Override
    public Object invoke(Object obj) {
        // Throws ClassCastException for any argument other than an NavActionBuilder.
        configure((NavActionBuilder) obj);
        return Unit.INSTANCE;
    }
}

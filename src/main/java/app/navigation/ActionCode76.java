/*
 * Makes a NavActionBuilder target destination id 76; invoke casts its argument, calls configure,
 * then returns Unit.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

final class ActionCode76 extends Lambda implements Function1 {
    public static final ActionCode76 INSTANCE = new ActionCode76();

    ActionCode76() {
        super(1);
    }

    public final void configure(NavActionBuilder action) {
        // The null check happens before the id is written, so a null builder throws without
        // running the setter.
        Intrinsics.checkNotNullParameter(action, "$this$action");
        action.setDestinationId(76);
    }

    @Override
    public Object invoke(Object obj) {
        // Casts without a check, so a non-NavActionBuilder argument throws ClassCastException.
        configure((NavActionBuilder) obj);
        return Unit.INSTANCE;
    }
}

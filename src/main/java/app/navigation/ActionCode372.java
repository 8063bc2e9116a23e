/*
 * Sets the destination id of a NavActionBuilder to 37 when invoked, and adds no pop or argument
 * settings.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

final class ActionCode372 extends Lambda implements Function1 {
    public static final ActionCode372 INSTANCE = new ActionCode372();

    ActionCode372() {
        super(1);
    }

    /**
     * Only the destination id is written, so any other settings already on the builder are left as
     * they were.
     */
    public final void configure(NavActionBuilder action) {
        Intrinsics.checkNotNullParameter(action, "$this$action");
        action.setDestinationId(37);
    }

    @Override
    public Object invoke(Object obj) {
        // Throws ClassCastException for any argument other than an NavActionBuilder.
        configure((NavActionBuilder) obj);
        return Unit.INSTANCE;
    }
}

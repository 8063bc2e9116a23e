/*
 * A one-argument function that writes destination id 38 into the NavActionBuilder it receives.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

final class ActionCode38 extends Lambda implements Function1 {
    public static final ActionCode38 INSTANCE = new ActionCode38();

    ActionCode38() {
        super(1);
    }

    public final void configure(NavActionBuilder action) {
        // Runs before the setter, so a null builder fails here with a message naming the receiver
        // parameter instead of failing inside setDestinationId.
        Intrinsics.checkNotNullParameter(action, "$this$action");
        action.setDestinationId(38);
    }

    @Override
    public Object invoke(Object obj) {
        // Throws ClassCastException for any argument other than an NavActionBuilder.
        configure((NavActionBuilder) obj);
        return Unit.INSTANCE;
    }
}

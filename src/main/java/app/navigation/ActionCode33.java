/*
 * A function object that, applied to a NavActionBuilder, sets destination id 33 and returns Unit.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

final class ActionCode33 extends Lambda implements Function1 {
    public static final ActionCode33 INSTANCE = new ActionCode33();

    ActionCode33() {
        super(1);
    }

    public final void configure(NavActionBuilder action) {
        Intrinsics.checkNotNullParameter(action, "$this$action");
        action.setDestinationId(33);
    }

    @Override
    public Object invoke(Object obj) {
        // Throws ClassCastException for any argument other than an NavActionBuilder.
        configure((NavActionBuilder) obj);
        // Function1.invoke must return an object, so the Kotlin Unit singleton is returned as the
        // result of the void configure call.
        return Unit.INSTANCE;
    }
}

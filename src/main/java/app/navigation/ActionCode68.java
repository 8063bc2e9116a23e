/*
 * A function object that makes a given NavActionBuilder target destination id 68 and leaves all
 * other builder settings untouched.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

final class ActionCode68 extends Lambda implements Function1 {
    /**
     * Holds the only instance the class creates itself. The builder is the only state configure
     * touches, so calls through this shared object do not affect one another.
     */
    public static final ActionCode68 INSTANCE = new ActionCode68();

    ActionCode68() {
        super(1);
    }

    public final void configure(NavActionBuilder action) {
        Intrinsics.checkNotNullParameter(action, "$this$action");
        action.setDestinationId(68);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // Throws ClassCastException for any argument other than an NavActionBuilder.
        configure((NavActionBuilder) obj);
        return Unit.INSTANCE;
    }
}

package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import navbuilder.ActionBuilder;

/**
 * Stateless singleton action that only sets destination 68, with no back-stack popping.
 */
final class ActionCode68 extends Lambda implements Function1 {
    public static final ActionCode68 INSTANCE = new ActionCode68();

    ActionCode68() {
        super(1);
    }

    public final void configure(ActionBuilder action) {
        Intrinsics.checkNotNullParameter(action, "$this$action");
        action.setDestinationId(68);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // Throws ClassCastException for any argument other than an ActionBuilder.
        configure((ActionBuilder) obj);
        return Unit.INSTANCE;
    }
}

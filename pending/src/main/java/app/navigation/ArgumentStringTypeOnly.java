package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import navbuilder.ArgumentBuilder;
import navbuilder.RequestKeys;

/**
 * Singleton declaring a string argument; its configure body is identical to ArgumentStringType.
 */
final class ArgumentStringTypeOnly extends Lambda implements Function1 {
    public static final ArgumentStringTypeOnly INSTANCE = new ArgumentStringTypeOnly();

    ArgumentStringTypeOnly() {
        super(1);
    }

    public final void configure(ArgumentBuilder argument) {
        Intrinsics.checkNotNullParameter(argument, "$this$argument");
        argument.setType(RequestKeys.STRING_TYPE);
    }

    @Override
    public Object invoke(Object obj) {
        // An unchecked cast, so invoke accepts only an ArgumentBuilder.
        configure((ArgumentBuilder) obj);
        return Unit.INSTANCE;
    }
}

package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import navbuilder.ArgumentBuilder;
import navbuilder.RequestKeys;

/**
 * Singleton declaring a string argument; its body is identical to ArgumentStringTypeOnly.
 */
final class ArgumentStringTypeOnlyAlt extends Lambda implements Function1 {
    public static final ArgumentStringTypeOnlyAlt INSTANCE = new ArgumentStringTypeOnlyAlt();

    ArgumentStringTypeOnlyAlt() {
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

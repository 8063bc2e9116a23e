package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import navbuilder.ArgumentBuilder;
import navbuilder.RequestKeys;

/**
 * Singleton declaring a string argument that may be null.
 */
final class ArgumentNullableString extends Lambda implements Function1 {
    public static final ArgumentNullableString INSTANCE = new ArgumentNullableString();

    ArgumentNullableString() {
        super(1);
    }

    public final void configure(ArgumentBuilder argument) {
        Intrinsics.checkNotNullParameter(argument, "$this$argument");
        argument.setType(RequestKeys.STRING_TYPE);
        // Nullable is set after the type, so a missing string arrives as null and is not rejected.
        argument.setNullable(true);
    }

    @Override
    public Object invoke(Object obj) {
        configure((ArgumentBuilder) obj);
        return Unit.INSTANCE;
    }
}

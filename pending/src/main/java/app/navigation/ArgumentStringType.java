package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import navbuilder.ArgumentBuilder;
import navbuilder.RequestKeys;

/**
 * Singleton declaring a plain string argument, with no default and no nullability set.
 */
final class ArgumentStringType extends Lambda implements Function1 {
    public static final ArgumentStringType INSTANCE = new ArgumentStringType();

    ArgumentStringType() {
        super(1);
    }

    public final void configure(ArgumentBuilder argument) {
        Intrinsics.checkNotNullParameter(argument, "$this$argument");
        argument.setType(RequestKeys.STRING_TYPE);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast fails with ClassCastException if anything other than an ArgumentBuilder is
        // passed.
        configure((ArgumentBuilder) obj);
        return Unit.INSTANCE;
    }
}

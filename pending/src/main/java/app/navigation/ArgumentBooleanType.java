package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import navbuilder.ArgumentBuilder;
import navbuilder.RequestKeys;

/**
 * Singleton declaring a boolean argument with no default, unlike ArgumentFalseFlag.
 */
final class ArgumentBooleanType extends Lambda implements Function1 {
    public static final ArgumentBooleanType INSTANCE = new ArgumentBooleanType();

    ArgumentBooleanType() {
        super(1);
    }

    public final void configure(ArgumentBuilder argument) {
        Intrinsics.checkNotNullParameter(argument, "$this$argument");
        argument.setType(RequestKeys.BOOLEAN_TYPE);
    }

    @Override
    public Object invoke(Object obj) {
        // An unchecked cast, so invoke accepts only an ArgumentBuilder.
        configure((ArgumentBuilder) obj);
        return Unit.INSTANCE;
    }
}

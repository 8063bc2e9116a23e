/*
 * Sets a navigation argument's type to Parcelable ScreenTab and nothing more. INSTANCE holds no
 * state, so one shared copy serves every use.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import app.model.ScreenTab;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavType;
import androidx.navigation.NavArgumentBuilder;

final class ClassArgumentSetup extends Lambda implements Function1 {
    public static final ClassArgumentSetup INSTANCE = new ClassArgumentSetup();

    ClassArgumentSetup() {
        // super(1) records the lambda's arity: it takes exactly one parameter, the argument
        // builder.
        super(1);
    }

    public final void configureArgument(NavArgumentBuilder argument) {
        argument.setType(new NavType.ParcelableType(ScreenTab.class));
    }

    @Override
    public Object invoke(Object value) {
        configureArgument((NavArgumentBuilder) value);
        return Unit.INSTANCE;
    }
}

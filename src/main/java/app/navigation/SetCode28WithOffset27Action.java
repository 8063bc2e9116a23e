/*
 * Configures a navigation action for destination id 28. It then calls
 * AppNavGraph.navigateWithPopUpToDefaults on the same builder with 27, false, 2 and null.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

final class SetCode28WithOffset27Action extends Lambda implements Function1 {
    public static final SetCode28WithOffset27Action INSTANCE = new SetCode28WithOffset27Action();

    SetCode28WithOffset27Action() {
        super(1);
    }

    public final void configureAction(NavActionBuilder action) {
        action.setDestinationId(28);
        AppNavGraph.navigateWithPopUpToDefaults(action, 27, false, 2, null);
    }

    @Override
    public Object invoke(Object value) {
        // Unit.INSTANCE is the required Function1 return value; nothing reads it.
        configureAction((NavActionBuilder) value);
        return Unit.INSTANCE;
    }
}

/*
 * Configures a navigation action that sets only destination id 89, the same effect as
 * SetCode89Action. Each class keeps its own stateless INSTANCE.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

final class SetCode89AlternateAction extends Lambda implements Function1 {
    public static final SetCode89AlternateAction INSTANCE = new SetCode89AlternateAction();

    SetCode89AlternateAction() {
        super(1);
    }

    public final void configureAction(NavActionBuilder action) {
        action.setDestinationId(89);
    }

    @Override
    public Object invoke(Object value) {
        // The cast fails with ClassCastException for any argument that is not an NavActionBuilder.
        configureAction((NavActionBuilder) value);
        // Unit.INSTANCE only satisfies Function1's object return; callers gain nothing from it.
        return Unit.INSTANCE;
    }
}

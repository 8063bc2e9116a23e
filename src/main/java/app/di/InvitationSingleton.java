/*
 * Builds an InvitationViewModel around the InviteApi resolved from a Koin scope.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.invite.InvitationViewModel;
import remote.InviteApi;

import kotlin.jvm.functions.Function2;

final class InvitationSingleton extends Lambda implements Function2 {
    /**
     * One stateless instance is shared by all callers.
     */
    public static final InvitationSingleton instance = new InvitationSingleton();

    InvitationSingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Casts both arguments; a wrong type throws a ClassCastException.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final InvitationViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // Both null checks run before the lookup; apart from this the holder is ignored.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // InviteApi is looked up by class, with no qualifier and no parameters.
        return new InvitationViewModel((InviteApi) scope.get(Reflection.getOrCreateKotlinClass(InviteApi.class), null, null));
    }
}

package app.di;

import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;

import Bh.ParametersHolder;
import Eh.Scope;
import app.invite.InvitationViewModel;
import app.invite.api.InviteApi;

import kotlin.jvm.functions.Function2;

/**
 * Builds an InvitationViewModel from the InviteApi in the scope; the parameters holder is checked
 * for null but never read.
 */
final class InvitationSingleton extends Lambda implements Function2 {
    public static final InvitationSingleton instance = new InvitationSingleton();

    InvitationSingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final InvitationViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // InviteApi is resolved with no qualifier, so an unqualified binding must exist.
        return new InvitationViewModel((InviteApi) scope.e(Reflection.b(InviteApi.class), null, null));
    }
}

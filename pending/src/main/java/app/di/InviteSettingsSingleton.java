package app.di;

import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;

import Bh.ParametersHolder;
import Eh.Scope;
import app.invite.InviteSettingsViewModel;
import app.invite.api.InviteApi;
import app.repository.SignedInUserStore;

import kotlin.jvm.functions.Function2;

/**
 * Builds an InviteSettingsViewModel from SignedInUserStore and InviteApi in the scope; the
 * parameters holder is checked for null but never read.
 */
final class InviteSettingsSingleton extends Lambda implements Function2 {
    public static final InviteSettingsSingleton instance = new InviteSettingsSingleton();

    InviteSettingsSingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final InviteSettingsViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // The store comes before the API here, the reverse of the other bindings, matching this
        // constructor.
        return new InviteSettingsViewModel((SignedInUserStore) scope.e(Reflection.b(SignedInUserStore.class), null, null), (InviteApi) scope.e(Reflection.b(InviteApi.class), null, null));
    }
}

/*
 * Builds an InviteSettingsViewModel from the signed-in user store and the InviteApi drawn from a
 * Koin scope, passed in that order.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.invite.InviteSettingsViewModel;
import remote.InviteApi;
import app.repository.SignedInUserStore;

import kotlin.jvm.functions.Function2;

final class InviteSettingsSingleton extends Lambda implements Function2 {
    /**
     * Shared instance; there are no fields that could vary.
     */
    public static final InviteSettingsSingleton instance = new InviteSettingsSingleton();

    InviteSettingsSingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Untyped bridge that casts and delegates.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final InviteSettingsViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // The parameters holder is checked for null and then left unused.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The lookups use null qualifiers and null parameters, so each default binding is taken.
        return new InviteSettingsViewModel((SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null), (InviteApi) scope.get(Reflection.getOrCreateKotlinClass(InviteApi.class), null, null));
    }
}

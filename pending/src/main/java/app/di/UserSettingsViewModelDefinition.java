package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.repository.SignedInUserStore;
import settings.SettingsRepository;
import usersettings.UserSettingsViewModel;

import kotlin.jvm.functions.Function2;

/**
 * Single-instance definition for UserSettingsViewModel.
 */
final class UserSettingsViewModelDefinition extends Lambda implements Function2 {
    public static final UserSettingsViewModelDefinition instance = new UserSettingsViewModelDefinition();

    UserSettingsViewModelDefinition() {
        super(2);
    }

    @Override public Object invoke(Object scope, Object params) {
        return this.create((Scope)scope, (ParametersHolder)params);
    }
    /**
     * Order is SettingsRepository, then SignedInUserStore. This view model is also a dependency of
     * the dashboard view model.
     */
    public final UserSettingsViewModel create(Scope scope, ParametersHolder params) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(params, "it");
        return new UserSettingsViewModel((SettingsRepository)scope.e(Reflection.b(SettingsRepository.class), null, null), (SignedInUserStore)scope.e(Reflection.b(SignedInUserStore.class), null, null));
    }
}

/*
 * Builds a NavigationMenuViewModel from a SettingsRepository and a SignedInUserStore resolved in
 * the Koin scope. invoke casts the raw arguments and forwards them to create, which performs both
 * lookups and calls the constructor.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.repository.SignedInUserStore;
import app.settings.SettingsRepository;
import menu.navigation.NavigationMenuViewModel;

import kotlin.jvm.functions.Function2;

/**
 * Single-instance definition for the home menu sheet's entries (NavigationMenuViewModel).
 */
final class UserSettingsViewModelDefinition extends Lambda implements Function2 {
    /**
     * Holds no state, so one static instance can be registered and reused.
     */
    public static final UserSettingsViewModelDefinition instance = new UserSettingsViewModelDefinition();

    UserSettingsViewModelDefinition() {
        super(2);
    }

    @Override public Object invoke(Object scope, Object params) {
        return this.create((Scope)scope, (ParametersHolder)params);
    }
    public final NavigationMenuViewModel create(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // The settings lookup runs before the user store lookup, and a failure in either leaves no
        // view model.
        return new NavigationMenuViewModel((SettingsRepository)scope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null), (SignedInUserStore)scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null));
    }
}

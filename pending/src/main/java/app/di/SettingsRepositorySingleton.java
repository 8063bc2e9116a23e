package app.di;

import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;

import Bh.ParametersHolder;
import Eh.Scope;
import app.settings.SettingsRepository;
import app.settings.api.SettingsApi;

import kotlin.jvm.functions.Function2;

/**
 * Builds a SettingsRepository from the SettingsApi in the scope; the parameters holder is checked
 * for null but never read.
 */
final class SettingsRepositorySingleton extends Lambda implements Function2 {
    public static final SettingsRepositorySingleton instance = new SettingsRepositorySingleton();

    SettingsRepositorySingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final SettingsRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // SettingsApi is resolved with no qualifier, so an unqualified binding must exist.
        return new SettingsRepository((SettingsApi) scope.e(Reflection.b(SettingsApi.class), null, null));
    }
}

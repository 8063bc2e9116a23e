/*
 * Builds a SettingsRepository around the SettingsApi resolved from a Koin scope; several other
 * builders in this package also look up SettingsRepository from their scope.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.settings.SettingsRepository;
import remote.SettingsApi;

import kotlin.jvm.functions.Function2;

final class SettingsRepositorySingleton extends Lambda implements Function2 {
    /**
     * Stateless shared instance.
     */
    public static final SettingsRepositorySingleton instance = new SettingsRepositorySingleton();

    SettingsRepositorySingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Casts the arguments and delegates to the typed invoke.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final SettingsRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // SettingsApi is resolved by class, with no qualifier and no parameters.
        return new SettingsRepository((SettingsApi) scope.get(Reflection.getOrCreateKotlinClass(SettingsApi.class), null, null));
    }
}

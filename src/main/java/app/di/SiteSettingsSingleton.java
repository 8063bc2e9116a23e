/*
 * Builds a SiteSettingsRepository around the AccessApi resolved from a Koin scope; the AccessCards
 * and AccessStatus builders here also look up SiteSettingsRepository.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import access.cards.SiteSettingsRepository;
import app.api.AccessApi;

import kotlin.jvm.functions.Function2;

final class SiteSettingsSingleton extends Lambda implements Function2 {
    /**
     * Stateless shared instance.
     */
    public static final SiteSettingsSingleton instance = new SiteSettingsSingleton();

    SiteSettingsSingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Casts both arguments; a wrong type throws a ClassCastException.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final SiteSettingsRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // AccessApi is looked up by class with a null qualifier and null parameters.
        return new SiteSettingsRepository((AccessApi) scope.get(Reflection.getOrCreateKotlinClass(AccessApi.class), null, null));
    }
}

/*
 * Builds a GuideListLiveData around an AboutApi taken from the Koin scope. invoke casts the
 * container's two raw arguments and forwards them to create, which performs the lookup and calls
 * the constructor.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.about.GuideListLiveData;
import app.about.api.AboutApi;

import kotlin.jvm.functions.Function2;

final class GuideListDefinition extends Lambda implements Function2 {
    public static final GuideListDefinition instance = new GuideListDefinition();

    GuideListDefinition() {
        super(2);
    }

    /**
     * The casts fail with ClassCastException if anything other than a Scope and a ParametersHolder
     * is passed.
     */
    @Override public Object invoke(Object scope, Object params) {
        return this.create((Scope)scope, (ParametersHolder)params);
    }
    public final GuideListLiveData create(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        return new GuideListLiveData((AboutApi)scope.get(Reflection.getOrCreateKotlinClass(AboutApi.class), null, null));
    }
}

/*
 * Builds a PagedGuideListLiveData around an AboutApi resolved from the Koin scope. invoke casts
 * the raw scope and parameter arguments and forwards them to create, which passes the fetched API
 * to the constructor.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.about.PagedGuideListLiveData;
import app.about.api.AboutApi;

import kotlin.jvm.functions.Function2;

final class PagedGuideListDefinition extends Lambda implements Function2 {
    public static final PagedGuideListDefinition instance = new PagedGuideListDefinition();

    PagedGuideListDefinition() {
        super(2);
    }

    @Override public Object invoke(Object scope, Object params) {
        return this.create((Scope)scope, (ParametersHolder)params);
    }
    public final PagedGuideListLiveData create(Scope scope, ParametersHolder params) {
        // The name in each check only labels the exception raised when that argument is null.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        return new PagedGuideListLiveData((AboutApi)scope.get(Reflection.getOrCreateKotlinClass(AboutApi.class), null, null));
    }
}

/*
 * Creates a GuideDetailLiveData for one id and wires in an AboutApi and a PagedGuideListLiveData,
 * both resolved from the Koin scope. invoke casts the raw arguments and forwards them to create.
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

final class LongSourceDefinition extends Lambda implements Function2 {
    public static final LongSourceDefinition instance = new LongSourceDefinition();

    LongSourceDefinition() {
        super(2);
    }

    @Override public Object invoke(Object scope, Object params) {
        return this.create((Scope)scope, (ParametersHolder)params);
    }
    public final app.about.GuideDetailLiveData create(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // The id must be the first parameter. It is cast to Number and narrowed with longValue, so
        // a supplied 7L gives id 7; a null element throws NullPointerException.
        long id = ((Number)params.elementAt(0, Reflection.getOrCreateKotlinClass(Long.class))).longValue();
        return new app.about.GuideDetailLiveData(id, (AboutApi)scope.get(Reflection.getOrCreateKotlinClass(AboutApi.class), null, null), (PagedGuideListLiveData)scope.get(Reflection.getOrCreateKotlinClass(PagedGuideListLiveData.class), null, null));
    }
}

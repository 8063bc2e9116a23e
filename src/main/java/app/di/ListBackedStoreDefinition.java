/*
 * Builds a PagedGalleryLiveData from a list passed by the caller and the scope's AboutApi. invoke
 * casts Koin's receiver and parameters and forwards them to create.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import app.about.PagedGalleryLiveData;
import app.about.api.AboutApi;

import java.util.List;

import kotlin.jvm.functions.Function2;

final class ListBackedStoreDefinition extends Lambda implements Function2 {
    public static final ListBackedStoreDefinition INSTANCE = new ListBackedStoreDefinition();

    ListBackedStoreDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return create((Scope) receiver, (ParametersHolder) parameters);
    }

    public final PagedGalleryLiveData create(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "<name for destructuring parameter 0>");
        // The value is taken as a raw List, so its element type is not checked here; whatever the
        // caller passed at position 0 reaches the constructor. elementAt throws if the holder is
        // empty.
        List list = (List) parametersHolder.elementAt(0, Reflection.getOrCreateKotlinClass(List.class));
        return new PagedGalleryLiveData(list, (AboutApi) scope.get(Reflection.getOrCreateKotlinClass(AboutApi.class), null, null));
    }
}

package app.di;

import Bh.a_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import app.about.PagedGalleryLiveData;
import app.about.api.AboutApi;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Factory for PagedGalleryLiveData; each request needs a List as parameter 0 and shares the
 * scope's AboutApi.
 */
final class ListBackedStoreDefinition extends Lambda implements Function2 {
    public static final ListBackedStoreDefinition INSTANCE = new ListBackedStoreDefinition();

    ListBackedStoreDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return create((Scope) receiver, (a_2) parameters);
    }

    public final PagedGalleryLiveData create(Scope scope, a_2 parametersHolder) {
        Intrinsics.h(scope, "$this$factory");
        Intrinsics.h(parametersHolder, "<name for destructuring parameter 0>");
        // The list is taken as a raw List; element types are not checked here, so a wrong element
        // type only fails inside PagedGalleryLiveData.
        List list = (List) parametersHolder.a(0, Reflection.b(List.class));
        return new PagedGalleryLiveData(list, (AboutApi) scope.e(Reflection.b(AboutApi.class), null, null));
    }
}

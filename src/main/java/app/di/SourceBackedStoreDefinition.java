/*
 * Builds an AboutLiveData backed by the calling scope's AboutApi; unlike
 * ListBackedStoreDefinition, it takes no list from the caller.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import app.about.AboutLiveData;
import app.about.api.AboutApi;

import kotlin.jvm.functions.Function2;

final class SourceBackedStoreDefinition extends Lambda implements Function2 {
    public static final SourceBackedStoreDefinition INSTANCE = new SourceBackedStoreDefinition();

    SourceBackedStoreDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        // The casts throw ClassCastException if Koin passes anything other than a Scope and a
        // ParametersHolder.
        return create((Scope) receiver, (ParametersHolder) parameters);
    }

    public final AboutLiveData create(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // AboutApi comes from the default binding, the same one PagedGalleryLiveData receives;
        // Koin throws if it is unbound.
        return new AboutLiveData((AboutApi) scope.get(Reflection.getOrCreateKotlinClass(AboutApi.class), null, null));
    }
}

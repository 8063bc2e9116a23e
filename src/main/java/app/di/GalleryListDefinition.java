/*
 * Builds a GalleryListLiveData around the AboutApi resolved in the Koin scope. invoke casts its
 * raw arguments to Scope and ParametersHolder and forwards them to create, which passes the
 * fetched API to the constructor.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.about.GalleryListLiveData;
import app.about.api.AboutApi;

import kotlin.jvm.functions.Function2;

final class GalleryListDefinition extends Lambda implements Function2 {
    public static final GalleryListDefinition instance = new GalleryListDefinition();

    GalleryListDefinition() {
        super(2);
    }

    @Override public Object invoke(Object scope, Object params) {
        return this.create((Scope)scope, (ParametersHolder)params);
    }
    public final GalleryListLiveData create(Scope scope, ParametersHolder params) {
        // Rejects a null scope or parameter holder with an exception before any lookup happens.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        return new GalleryListLiveData((AboutApi)scope.get(Reflection.getOrCreateKotlinClass(AboutApi.class), null, null));
    }
}

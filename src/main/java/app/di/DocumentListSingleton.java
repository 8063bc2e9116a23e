/*
 * Builds a DocumentListLiveData from the AboutApi found in a Koin scope.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.about.api.AboutApi;

import kotlin.jvm.functions.Function2;

final class DocumentListSingleton extends Lambda implements Function2 {
    /**
     * One instance serves every call, since no state is kept.
     */
    public static final DocumentListSingleton instance = new DocumentListSingleton();

    DocumentListSingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Casts the arguments and forwards them to the typed invoke below.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final app.about.DocumentListLiveData invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The class is named by its full package path because it is not imported; AboutApi is
        // resolved by class with no qualifier.
        return new app.about.DocumentListLiveData((AboutApi) scope.get(Reflection.getOrCreateKotlinClass(AboutApi.class), null, null));
    }
}

package app.di;

import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;

import Bh.ParametersHolder;
import Eh.Scope;
import app.about.api.AboutApi;

import kotlin.jvm.functions.Function2;

/**
 * Builds a DocumentListLiveData from the AboutApi in the scope; the parameters holder is checked
 * for null but never read.
 */
final class DocumentListSingleton extends Lambda implements Function2 {
    public static final DocumentListSingleton instance = new DocumentListSingleton();

    DocumentListSingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final app.about.DocumentListLiveData invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // The type is fully qualified because it is not imported; AboutApi is resolved with no
        // qualifier.
        return new app.about.DocumentListLiveData((AboutApi) scope.e(Reflection.b(AboutApi.class), null, null));
    }
}

/*
 * Produces a ContactListLiveData backed by the AboutApi resolved from the scope. Caller parameters
 * are ignored after the null check.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.about.ContactListLiveData;
import app.about.api.AboutApi;
import kotlin.jvm.functions.Function2;

final class ContactListLiveDataSingle extends Lambda implements Function2 {
    public static final ContactListLiveDataSingle INSTANCE = new ContactListLiveDataSingle();

    ContactListLiveDataSingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final ContactListLiveData invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // If no AboutApi definition is registered, scope.get throws and no ContactListLiveData is
        // created. NullAboutLiveDataSingle builds a different about-data type that needs no API.
        return new ContactListLiveData((AboutApi) scope.get(Reflection.getOrCreateKotlinClass(AboutApi.class), null, null));
    }
}

package app.di;

import Bh.ParametersHolder;
import Eh.Scope;
import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;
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
        // Untyped Function2 entry point. It casts both arguments and delegates to the typed
        // overload.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final ContactListLiveData invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // Needs an AboutApi binding.
        return new ContactListLiveData((AboutApi) scope.e(Reflection.b(AboutApi.class), null, null));
    }
}

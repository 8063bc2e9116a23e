package app.di;

import Bh.ParametersHolder;
import Eh.Scope;
import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;
import profile.ProfileApi;
import app.profile.usecase.PreCallElevatorsUseCase;
import kotlin.jvm.functions.Function2;

final class PreCallElevatorsUseCaseSingle extends Lambda implements Function2 {
    public static final PreCallElevatorsUseCaseSingle INSTANCE = new PreCallElevatorsUseCaseSingle();

    PreCallElevatorsUseCaseSingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Untyped Function2 entry point. It casts both arguments and delegates to the typed
        // overload.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final PreCallElevatorsUseCase invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // Needs a ProfileApi binding, resolved without a qualifier.
        return new PreCallElevatorsUseCase((ProfileApi) scope.e(Reflection.b(ProfileApi.class), null, null));
    }
}

package app.di;

import Bh.ParametersHolder;
import Eh.Scope;
import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;
import app.api.AccessApi;
import app.repository.SignedInUserStore;
import access.cards.UserPhotoRepository;
import kotlin.jvm.functions.Function2;

final class UserPhotoRepositorySingle extends Lambda implements Function2 {
    public static final UserPhotoRepositorySingle INSTANCE = new UserPhotoRepositorySingle();

    UserPhotoRepositorySingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Untyped Function2 entry point. It casts both arguments and delegates to the typed
        // overload.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final UserPhotoRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // Resolves the AccessApi imported from app.api, not the one from access used by
        // RenriVanListViewModel.
        return new UserPhotoRepository((AccessApi) scope.e(Reflection.b(AccessApi.class), null, null), (SignedInUserStore) scope.e(Reflection.b(SignedInUserStore.class), null, null));
    }
}

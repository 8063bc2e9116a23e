/*
 * Produces a UserPhotoRepository from an AccessApi and a SignedInUserStore resolved in the scope.
 * These are the same two dependency types AvailableCardsRepositorySingle uses, and the parameters
 * are only null-checked.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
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
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final UserPhotoRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        // Both checks run before either lookup, so a null scope or holder fails without resolving
        // anything.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Resolves the AccessApi imported from app.api, not the one from access used by
        // RenriVanListViewModel.
        return new UserPhotoRepository((AccessApi) scope.get(Reflection.getOrCreateKotlinClass(AccessApi.class), null, null), (SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null));
    }
}

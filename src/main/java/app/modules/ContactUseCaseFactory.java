/*
 * Supplies the UserProfileViewModel singleton from the profile API and the signed-in user store.
 * ModuleDefinition registers INSTANCE, and Koin calls invoke on first lookup.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.profile.ProfileApi;
import app.repository.SignedInUserStore;
import kotlin.jvm.functions.Function2;
import profile.UserProfileViewModel;

final class ContactUseCaseFactory extends Lambda implements Function2 {
    public static final ContactUseCaseFactory INSTANCE = new ContactUseCaseFactory();

    ContactUseCaseFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    public final UserProfileViewModel create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Constructor order is profile API, then user store, and each is looked up unqualified.
        // Because the types differ, swapping them would not compile.
        return new UserProfileViewModel((ProfileApi) scope.get(Reflection.getOrCreateKotlinClass(ProfileApi.class), null, null), (SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null));
    }
}

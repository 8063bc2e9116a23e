/*
 * Supplies the CompanyCheck singleton from the auth service alone. ModuleDefinition registers
 * INSTANCE, and Koin calls invoke on first lookup.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.auth.CompanyCheck;
import auth.AuthService;
import kotlin.jvm.functions.Function2;

final class ProfileUseCaseFactory extends Lambda implements Function2 {
    public static final ProfileUseCaseFactory INSTANCE = new ProfileUseCaseFactory();

    ProfileUseCaseFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * Runs once per container.
     */
    public final CompanyCheck create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // AuthService is looked up by class with no qualifier, the same definition the sign-in and
        // challenge code factories receive.
        return new CompanyCheck((AuthService) scope.get(Reflection.getOrCreateKotlinClass(AuthService.class), null, null));
    }
}

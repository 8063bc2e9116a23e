/*
 * Builds a CompanyDetailRepository from the calling scope's CompanyApi and SignedInUserStore.
 * invoke casts Koin's receiver and parameter holder and hands them to create, which checks the
 * holder for null but reads nothing from it.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import app.network.api.CompanyApi;
import app.repository.CompanyDetailRepository;
import app.repository.SignedInUserStore;

import kotlin.jvm.functions.Function2;

final class PairedRepositoryDefinition extends Lambda implements Function2 {
    public static final PairedRepositoryDefinition INSTANCE = new PairedRepositoryDefinition();

    PairedRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return create((Scope) receiver, (ParametersHolder) parameters);
    }

    public final CompanyDetailRepository create(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each lookup passes no qualifier and no parameters, so the default bindings are used;
        // Koin throws if either type is unbound.
        return new CompanyDetailRepository((CompanyApi) scope.get(Reflection.getOrCreateKotlinClass(CompanyApi.class), null, null), (SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null));
    }
}

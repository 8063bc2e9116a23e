/*
 * Supplies the AcceptInvitationUseCase singleton from the invite API and analytics.
 * ModuleDefinition registers INSTANCE, and Koin calls invoke when the use case is first requested.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.invitation.AcceptInvitationUseCase;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;
import remote.InviteApi;

final class ImageRepositoryFactory extends Lambda implements Function2 {
    public static final ImageRepositoryFactory INSTANCE = new ImageRepositoryFactory();

    ImageRepositoryFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * Only the scope feeds construction; the holder is null-checked and then ignored.
     */
    public final AcceptInvitationUseCase create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // InviteApi is looked up by class with no qualifier, the same definition the decline,
        // create and edit invite factories use.
        return new AcceptInvitationUseCase((InviteApi) scope.get(Reflection.getOrCreateKotlinClass(InviteApi.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }
}

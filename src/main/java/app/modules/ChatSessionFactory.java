/*
 * Supplies the DeclineInvitationUseCase singleton from the invite API and analytics.
 * ModuleDefinition registers INSTANCE, and Koin calls invoke when the use case is first requested.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.invitation.DeclineInvitationUseCase;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;
import remote.InviteApi;

final class ChatSessionFactory extends Lambda implements Function2 {
    public static final ChatSessionFactory INSTANCE = new ChatSessionFactory();

    ChatSessionFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    public final DeclineInvitationUseCase create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // InviteApi is resolved by class alone, so this use case receives the same InviteApi
        // definition as the accept, create and edit invite factories.
        return new DeclineInvitationUseCase((InviteApi) scope.get(Reflection.getOrCreateKotlinClass(InviteApi.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }
}

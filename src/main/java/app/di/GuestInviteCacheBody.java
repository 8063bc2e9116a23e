/*
 * Builds a GuestInviteCache from the InviteApi that the resolving Koin scope provides. Koin calls
 * invoke with the scope as receiver and a parameters holder. invoke casts both and hands them to
 * create, which looks up the API by class with no qualifier and no parameters.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import app.invite.GuestInviteCache;
import remote.InviteApi;

import kotlin.jvm.functions.Function2;

/**
 * Singleton definition of the user's guest invitations (the body that DependencyModule names),
 * loaded through the invitations API.
 */
final class GuestInviteCacheBody extends Lambda implements Function2 {
    public static final GuestInviteCacheBody INSTANCE = new GuestInviteCacheBody();

    GuestInviteCacheBody() {
        // The arity of 2 matches Function2: the receiver scope plus the parameters holder.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return create((Scope) receiver, (ParametersHolder) parameters);
    }

    public final GuestInviteCache create(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // If no InviteApi definition is loaded, scope.get throws and no cache is built.
        return new GuestInviteCache((InviteApi) scope.get(Reflection.getOrCreateKotlinClass(InviteApi.class), null, null));
    }
}

/*
 * Supplies the CreateInvite singleton from the invite API and analytics. ModuleDefinition
 * registers INSTANCE, and Koin calls invoke once, on first lookup.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.invite2.CreateInvite;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;
import remote.InviteApi;

final class ImageServiceFactory extends Lambda implements Function2 {
    public static final ImageServiceFactory INSTANCE = new ImageServiceFactory();

    ImageServiceFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // The casts assume Koin's argument order: receiver scope, then parameter holder.
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    public final CreateInvite create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both lookups are unqualified and resolve left to right, so a missing InviteApi binding
        // stops construction before analytics is fetched.
        return new CreateInvite((InviteApi) scope.get(Reflection.getOrCreateKotlinClass(InviteApi.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }
}

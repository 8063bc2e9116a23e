/*
 * Supplies the EditInvite singleton from the invite API and analytics. ModuleDefinition registers
 * INSTANCE, and Koin calls invoke once per container.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.invite2.EditInvite;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;
import remote.InviteApi;

final class ImageUseCaseFactory extends Lambda implements Function2 {
    public static final ImageUseCaseFactory INSTANCE = new ImageUseCaseFactory();

    ImageUseCaseFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // Raw arguments from Koin are cast here, and any other types raise ClassCastException.
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    public final EditInvite create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Uses the same dependency pair as CreateInvite but is a separate product class, so the
        // two invite objects are distinct singletons sharing one InviteApi definition.
        return new EditInvite((InviteApi) scope.get(Reflection.getOrCreateKotlinClass(InviteApi.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }
}

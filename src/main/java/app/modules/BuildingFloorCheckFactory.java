/*
 * Supplies the BuildingFloorCheck singleton, whose sole dependency is the analytics instance.
 * ModuleDefinition registers INSTANCE, and Koin runs invoke at most once per container.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.auth.BuildingFloorCheck;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;

final class BuildingFloorCheckFactory extends Lambda implements Function2 {
    public static final BuildingFloorCheckFactory INSTANCE = new BuildingFloorCheckFactory();

    BuildingFloorCheckFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    public final BuildingFloorCheck create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Analytics is resolved by class with no qualifier, so the container needs an unqualified
        // FirebaseAnalytics definition before this check is first requested.
        return new BuildingFloorCheck((FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }
}

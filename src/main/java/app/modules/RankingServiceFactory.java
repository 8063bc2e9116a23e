/*
 * Supplies the PollAnswerViewModel singleton from the poll API and analytics. ModuleDefinition
 * registers INSTANCE, and Koin calls invoke on first lookup.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.poll3.PollAnswerViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;
import poll.PollApi;

final class RankingServiceFactory extends Lambda implements Function2 {
    public static final RankingServiceFactory INSTANCE = new RankingServiceFactory();

    RankingServiceFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * The holder is null-checked only, and no parameters reach the view model.
     */
    public final PollAnswerViewModel create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // PollApi is used by no other factory here. It and analytics are both unqualified lookups
        // resolved left to right.
        return new PollAnswerViewModel((PollApi) scope.get(Reflection.getOrCreateKotlinClass(PollApi.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }
}

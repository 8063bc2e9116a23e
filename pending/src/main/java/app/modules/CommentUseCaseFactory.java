package app.modules;

import Bh.ParametersHolder;
import Eh.Scope;
import K2.WorkManager;
import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;
import app.auth2.WorkScheduler;
import kotlin.jvm.functions.Function2;

/**
 * Builds the WorkScheduler singleton, whose only dependency is the work manager.
 */
final class CommentUseCaseFactory extends Lambda implements Function2 {
    public static final CommentUseCaseFactory INSTANCE = new CommentUseCaseFactory();

    CommentUseCaseFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * A single unqualified lookup; the work manager is the instance shared with the other
     * factories.
     */
    public final WorkScheduler create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new WorkScheduler((WorkManager) scope.get(Reflection.getOrCreateKotlinClass(WorkManager.class), null, null));
    }
}

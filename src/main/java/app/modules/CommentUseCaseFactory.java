/*
 * ModuleDefinition registers INSTANCE under the app.auth2 PhotoUploadViewModel class. That key is
 * distinct from profile.PhotoUploadViewModel, so the two same-named view models never replace each
 * other.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import androidx.work.WorkManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.auth2.PhotoUploadViewModel;
import kotlin.jvm.functions.Function2;

/**
 * Builds the PhotoUploadViewModel singleton (the photo upload that runs on the work manager), whose
 * only dependency is the work manager.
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

    public final PhotoUploadViewModel create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // WorkManager is looked up by class with no qualifier. Because the definition is a
        // singleton, this runs once and every consumer shares the resulting view model.
        return new PhotoUploadViewModel((WorkManager) scope.get(Reflection.getOrCreateKotlinClass(WorkManager.class), null, null));
    }
}

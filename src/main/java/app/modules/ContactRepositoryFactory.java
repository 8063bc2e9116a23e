/*
 * Supplies the profile.PhotoUploadViewModel singleton from the signed-in user store and the work
 * manager. ModuleDefinition registers INSTANCE under that package's class.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import androidx.work.WorkManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.repository.SignedInUserStore;
import kotlin.jvm.functions.Function2;
import profile.PhotoUploadViewModel;

final class ContactRepositoryFactory extends Lambda implements Function2 {
    public static final ContactRepositoryFactory INSTANCE = new ContactRepositoryFactory();

    ContactRepositoryFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    public final PhotoUploadViewModel create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The app.auth2 class with the same simple name is a separate key built by
        // CommentUseCaseFactory, so the profile import decides which view model is returned here.
        return new PhotoUploadViewModel((SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null), (WorkManager) scope.get(Reflection.getOrCreateKotlinClass(WorkManager.class), null, null));
    }
}

/*
 * Assembles a HomeViewModel from six dependencies resolved in the calling Koin scope. Koin passes
 * the scope and a parameters holder to invoke, which casts them and delegates to create. The
 * holder is only checked for null and never read, so the view model takes no per-call arguments. A
 * single instance is shared wherever HomeViewModel is injected.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import app.canteen2.PagedCanteenSource;
import app.home.HomeViewModel;
import app.navigation.ActivityNavigator;
import app.repository.AppStateRepository;
import app.repository.CustomLinkListRepository;
import app.repository.SignedInUserStore;
import app.settings.SettingsRepository;

import kotlin.jvm.functions.Function2;

/**
 * Singleton definition of the home menu's HomeViewModel (the body that DependencyModule names),
 * built from the app state, the canteens, the custom links, the activity navigator, the settings
 * and the signed-in user.
 */
final class HomeViewModelDefinition extends Lambda implements Function2 {
    public static final HomeViewModelDefinition INSTANCE = new HomeViewModelDefinition();

    HomeViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return create((Scope) receiver, (ParametersHolder) parameters);
    }

    public final HomeViewModel create(Scope scope, ParametersHolder parametersHolder) {
        // Both checks throw before any lookup if Koin hands in a null scope or a null holder, so
        // the view model is never partly wired.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each dependency is looked up by class with no qualifier and no parameters, in
        // constructor order. If any one of the six has no definition in the scope, Koin throws and
        // no view model is created.
        return new HomeViewModel((AppStateRepository) scope.get(Reflection.getOrCreateKotlinClass(AppStateRepository.class), null, null), (PagedCanteenSource) scope.get(Reflection.getOrCreateKotlinClass(PagedCanteenSource.class), null, null), (CustomLinkListRepository) scope.get(Reflection.getOrCreateKotlinClass(CustomLinkListRepository.class), null, null), (ActivityNavigator) scope.get(Reflection.getOrCreateKotlinClass(ActivityNavigator.class), null, null), (SettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null), (SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null));
    }
}

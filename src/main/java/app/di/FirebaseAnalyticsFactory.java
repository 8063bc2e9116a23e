/*
 * Two-argument factory that Koin calls to build the FirebaseAnalytics singleton registered by
 * AnalyticsModuleDefinition. It obtains the shared analytics instance for the app context and tags
 * it with two user properties before returning it. Because the definition is a singleton, these
 * properties are set once per Koin application.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.config.FeatureFlags;

import org.koin.core.scope.Scope;

import analytics.AnalyticsParams;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;

final class FirebaseAnalyticsFactory extends Lambda implements Function2 {
    public static final FirebaseAnalyticsFactory INSTANCE = new FirebaseAnalyticsFactory();

    FirebaseAnalyticsFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return createFirebaseAnalytics((Scope) o, (ParametersHolder) o1);
    }

    public final FirebaseAnalytics createFirebaseAnalytics(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // getInstance takes the Android context that was registered with Koin, so Koin must have
        // been started with one.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(ModuleExtKt.androidContext(scope));
        // The variant user property takes its value from FeatureFlags at creation time. A later
        // change to the flag does not update it.
        firebaseAnalytics.setUserProperty(AnalyticsParams.Variant.INSTANCE.getName(), FeatureFlags.INSTANCE.getVariant());
        // The environment property is always the literal "prod", regardless of build or flags.
        firebaseAnalytics.setUserProperty(AnalyticsParams.Environment.INSTANCE.getName(), "prod");
        return firebaseAnalytics;
    }
}

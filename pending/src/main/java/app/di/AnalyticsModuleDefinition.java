package app.di;

import Ah.Module;

import Be.Unit;

import Ce.CollectionsKt;

import Ch.StringQualifier;

import Dh.ScopeRegistry;

import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import kotlin.jvm.functions.Function1;

import vh.BeanDefinition;
import vh.Kind;
import vh.KoinDefinition;

import yh.SingleInstanceFactory;

final class AnalyticsModuleDefinition extends Lambda implements Function1 {
    public static final AnalyticsModuleDefinition INSTANCE = new AnalyticsModuleDefinition();

    AnalyticsModuleDefinition() {
        super(1);
    }

    /**
     * Registers FirebaseAnalytics as a root-scope singleton with no secondary bound types.
     */
    public final void defineModule(Module moduleBuilder) {
        Intrinsics.h(moduleBuilder, "$this$module");
        FirebaseAnalyticsFactory firebaseAnalyticsFactory = FirebaseAnalyticsFactory.INSTANCE;
        StringQualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        List secondaryTypes = CollectionsKt.n();
        BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, Reflection.b(FirebaseAnalytics.class), null, firebaseAnalyticsFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
        // Registers the factory with the module. The override check below must run afterward,
        // because it refers to this same factory.
        moduleBuilder.f(instanceFactory);
        // Adds the factory to the eager list only when the module is flagged for it, so creation
        // then happens at start rather than on first request.
        if (moduleBuilder.e()) {
            moduleBuilder.g(instanceFactory);
        }
        // The KoinDefinition result is not kept here. The registration above is what takes effect.
        new KoinDefinition(moduleBuilder, instanceFactory);
    }

    @Override
    public Object invoke(Object o) {
        defineModule((Module) o);
        return Unit.INSTANCE;
    }
}

/*
 * Defines what goes into the analytics Koin module. When the module DSL runs this one-argument
 * function object with the Module being built, invoke forwards to defineModule. defineModule
 * registers one root-scope singleton of type FirebaseAnalytics, and FirebaseAnalyticsFactory
 * supplies that instance. AnalyticsModuleKt is what hands INSTANCE to the DSL.
 */
package app.di;

import org.koin.core.module.Module;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import org.koin.core.qualifier.StringQualifier;

import org.koin.core.registry.ScopeRegistry;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;

import org.koin.core.instance.SingleInstanceFactory;

final class AnalyticsModuleDefinition extends Lambda implements Function1 {
    /**
     * Stateless shared instance that AnalyticsModuleKt passes to the module DSL.
     */
    public static final AnalyticsModuleDefinition INSTANCE = new AnalyticsModuleDefinition();

    AnalyticsModuleDefinition() {
        super(1);
    }

    public final void defineModule(Module moduleBuilder) {
        Intrinsics.checkNotNullParameter(moduleBuilder, "$this$module");
        FirebaseAnalyticsFactory firebaseAnalyticsFactory = FirebaseAnalyticsFactory.INSTANCE;
        StringQualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        List secondaryTypes = CollectionsKt.emptyList();
        // The qualifier is null and the secondary-type list is empty, so the definition is keyed
        // only by the FirebaseAnalytics type in the root scope.
        BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, firebaseAnalyticsFactory, kind, secondaryTypes);
        // A Singleton kind backed by SingleInstanceFactory runs FirebaseAnalyticsFactory at most
        // once and reuses that instance for later lookups.
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
        moduleBuilder.indexPrimaryType(instanceFactory);
        // Eager creation happens only when the module was built with createdAtStart.
        // AnalyticsModuleKt builds it with false, so this branch is skipped there.
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory);
        }
        // The KoinDefinition is not kept, because indexPrimaryType has already registered the
        // factory.
        new KoinDefinition(moduleBuilder, instanceFactory);
    }

    @Override
    public Object invoke(Object o) {
        defineModule((Module) o);
        return Unit.INSTANCE;
    }
}

package app.di;

import Ah.Module;

import Be.Unit;

import Ce.CollectionsKt;

import Ch.StringQualifier;

import Dh.ScopeRegistry;

import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;

import ne.e_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import vh.BeanDefinition;
import vh.Kind;
import vh.KoinDefinition;

import yh.SingleInstanceFactory;

final class CoreModuleDefinition extends Lambda implements Function1 {
    public static final CoreModuleDefinition INSTANCE = new CoreModuleDefinition();

    CoreModuleDefinition() {
        super(1);
    }

    /**
     * Registers e_2 as a root-scope singleton built by CoreServiceFactory.
     */
    public final void defineModule(Module moduleBuilder) {
        Intrinsics.h(moduleBuilder, "$this$module");
        CoreServiceFactory coreServiceFactory = CoreServiceFactory.INSTANCE;
        StringQualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        List secondaryTypes = CollectionsKt.n();
        BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, Reflection.b(e_2.class), null, coreServiceFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
        // Must run before the eager check, which passes the same factory again.
        moduleBuilder.f(instanceFactory);
        // Only eager-flagged modules create this bean at start. Otherwise it is created on first
        // request.
        if (moduleBuilder.e()) {
            moduleBuilder.g(instanceFactory);
        }
        new KoinDefinition(moduleBuilder, instanceFactory);
    }

    @Override
    public Object invoke(Object o) {
        defineModule((Module) o);
        return Unit.INSTANCE;
    }
}

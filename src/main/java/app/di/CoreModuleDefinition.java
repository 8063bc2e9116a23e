/*
 * Defines what goes into the core Koin module. The module DSL runs this one-argument function
 * object with the Module being built, and invoke forwards to defineModule. defineModule registers
 * a root-scope singleton of type Markwon whose instance CoreServiceFactory creates. CoreModuleKt
 * passes INSTANCE to the DSL. The registration steps follow the same order as the analytics
 * module.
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

import io.noties.markwon.Markwon;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;

import org.koin.core.instance.SingleInstanceFactory;

final class CoreModuleDefinition extends Lambda implements Function1 {
    /**
     * Stateless shared instance that CoreModuleKt passes to the module DSL.
     */
    public static final CoreModuleDefinition INSTANCE = new CoreModuleDefinition();

    CoreModuleDefinition() {
        super(1);
    }

    /**
     * Registers Markwon as a root-scope singleton built by CoreServiceFactory.
     */
    public final void defineModule(Module moduleBuilder) {
        Intrinsics.checkNotNullParameter(moduleBuilder, "$this$module");
        CoreServiceFactory coreServiceFactory = CoreServiceFactory.INSTANCE;
        StringQualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        List secondaryTypes = CollectionsKt.emptyList();
        // With no qualifier and no secondary types, the bean can be resolved only by asking for
        // Markwon itself, not for a supertype or a named variant.
        BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(Markwon.class), null, coreServiceFactory, kind, secondaryTypes);
        // SingleInstanceFactory calls CoreServiceFactory on the first lookup and hands back that
        // same Markwon on every later lookup.
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
        moduleBuilder.indexPrimaryType(instanceFactory);
        // CoreModuleKt creates the module with createdAtStart false, so for that module the
        // Markwon instance is not created when Koin starts.
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory);
        }
        // The returned KoinDefinition is discarded because no further options are chained onto it.
        new KoinDefinition(moduleBuilder, instanceFactory);
    }

    @Override
    public Object invoke(Object o) {
        // The DSL supplies the Module being built as an untyped argument, and the Unit return
        // satisfies Function1.
        defineModule((Module) o);
        return Unit.INSTANCE;
    }
}

// The rest of app/modules/ModuleDefinition.java (first commit): the definition of GetUserUseCase,
// which waits in pending/ (app/access/badge) with the card view models that take it. Move the block
// back into ModuleDefinition.define, where it stood (after instanceFactory37), once its class
// compiles, with TrackingServiceFactory beside it; then delete this file.

import app.access.badge.GetUserUseCase;

        TrackingServiceFactory trackingServiceFactory = TrackingServiceFactory.INSTANCE;
        StringQualifier rootQualifier38 = builder.getRootScopeQualifier();
        List emptyList38 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition38 = new BeanDefinition(rootQualifier38, Reflection.getOrCreateKotlinClass(GetUserUseCase.class), null, trackingServiceFactory, kind, emptyList38);
        SingleInstanceFactory instanceFactory38 = new SingleInstanceFactory(beanDefinition38);
        moduleBuilder.indexPrimaryType(instanceFactory38);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory38);
        }
        new KoinDefinition(moduleBuilder, instanceFactory38);

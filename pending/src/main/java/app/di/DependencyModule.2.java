// The rest of app/di/DependencyModule.java (first commit): the definitions whose classes (or
// their bodies) still wait in pending/ or are defined nowhere yet (README, "DI"). Move each block
// back into DependencyModule.declareDefinitions, where it stood, once its class compiles; then
// delete this file.

import booking.BookingStore;
import entity.ParameterizedEntityRepository;
import extras.ExtrasRepository;
import listing.ListingSource;
import panel.PanelBinder;
import panel.PanelRepository;

        /**
         * Every block below makes the same five calls: a BeanDefinition with a null qualifier,
         * Kind.Singleton and an empty secondary type list, a SingleInstanceFactory around it,
         * indexPrimaryType, an optional prepareForCreationAtStart, and a KoinDefinition over
         * module and factory. Registering builds nothing. ExtrasBody.INSTANCE runs only when
         * ExtrasRepository is first resolved, or at start if eager creation applies.
         */
        ExtrasBody extrasBody = ExtrasBody.INSTANCE;
        /**
         * With a null qualifier and no secondary types, this definition is found only by asking
         * for ExtrasRepository itself, with no name and not through any other type.
         */
        BeanDefinition beanDefinition6 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ExtrasRepository.class), null, extrasBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory extras = new SingleInstanceFactory(beanDefinition6);
        /**
         * indexPrimaryType stores the factory under a key made from ExtrasRepository, the null
         * qualifier and the root scope qualifier, which is the key a later get() looks up.
         */
        moduleBuilder.indexPrimaryType(extras);
        /**
         * The factory is queued for creation at start only when the module itself asks for that;
         * otherwise the first get() builds the instance and every later get() returns it.
         */
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(extras);
        }
        /**
         * The KoinDefinition is not kept, so no bind or option is added to it; the indexing above
         * already completes the registration.
         */
        new KoinDefinition(moduleBuilder, extras);
        BookingStoreBody bookingStoreBody = BookingStoreBody.INSTANCE;
        BeanDefinition beanDefinition36 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BookingStore.class), null, bookingStoreBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory bookingStore = new SingleInstanceFactory(beanDefinition36);
        moduleBuilder.indexPrimaryType(bookingStore);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(bookingStore);
        }
        new KoinDefinition(moduleBuilder, bookingStore);
        /**
         * A SingleInstanceFactory keeps the instance it built first, so parameters given to any
         * later get() for ParameterizedEntityRepository never reach its builder.
         */
        ParameterizedEntityRepositoryBody parameterizedEntityRepositoryBody = ParameterizedEntityRepositoryBody.INSTANCE;
        BeanDefinition beanDefinition48 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ParameterizedEntityRepository.class), null, parameterizedEntityRepositoryBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory parameterizedEntityRepository = new SingleInstanceFactory(beanDefinition48);
        moduleBuilder.indexPrimaryType(parameterizedEntityRepository);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(parameterizedEntityRepository);
        }
        new KoinDefinition(moduleBuilder, parameterizedEntityRepository);
        /**
         * The last three blocks take the scope qualifier from ro2 instead of ro and pass the
         * builder INSTANCE inline; the steps are otherwise the same as above.
         */
        BeanDefinition beanDefinition59 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PanelRepository.class), null, PanelRepositoryBody.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory panelRepository = new SingleInstanceFactory(beanDefinition59);
        moduleBuilder.indexPrimaryType(panelRepository);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(panelRepository);
        }
        new KoinDefinition(moduleBuilder, panelRepository);
        BeanDefinition beanDefinition60 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PanelBinder.class), null, PanelBinderBody.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory panelBinder = new SingleInstanceFactory(beanDefinition60);
        moduleBuilder.indexPrimaryType(panelBinder);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(panelBinder);
        }
        new KoinDefinition(moduleBuilder, panelBinder);
        BeanDefinition beanDefinition63 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ListingSource.class), null, ListingSourceBody.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory listingSource = new SingleInstanceFactory(beanDefinition63);
        moduleBuilder.indexPrimaryType(listingSource);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(listingSource);
        }
        new KoinDefinition(moduleBuilder, listingSource);

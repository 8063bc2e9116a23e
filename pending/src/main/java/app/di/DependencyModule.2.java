// The rest of app/di/DependencyModule.java (first commit): the definitions whose classes (or
// their bodies) still wait in pending/ or are defined nowhere yet. Move each block back into
// DependencyModule.declareDefinitions, where it stood, once its class compiles; then delete this file.
import app.reservation.ReservationDetailViewModel;

import booking.BookingStore;
import clarification.ClarificationDetailStore;
import clarification.ClarificationListStore;
import destination.DestinationStore;
import entity.ParameterizedEntity;
import entity.ParameterizedEntityRepository;
import extras.ExtrasRepository;
import app.home.HomeViewModel;
import info.AdditionalInfoSource;
import app.invite.GuestInviteCache;
import listing.ListingSource;
import panel.PanelBinder;
import panel.PanelRepository;

        HomeViewModelDefinition homeViewModelDefinition = HomeViewModelDefinition.INSTANCE;
        // Unqualified, so HomeViewModel is found by type alone. A second unqualified HomeViewModel
        // binding would occupy the same key.
        BeanDefinition beanDefinition3 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, homeViewModelDefinition, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory home = new SingleInstanceFactory(beanDefinition3);
        moduleBuilder.indexPrimaryType(home);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(home);
        }
        new KoinDefinition(moduleBuilder, home);
        ExtrasBody extrasBody = ExtrasBody.INSTANCE;
        BeanDefinition beanDefinition6 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ExtrasRepository.class), null, extrasBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory extras = new SingleInstanceFactory(beanDefinition6);
        moduleBuilder.indexPrimaryType(extras);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(extras);
        }
        new KoinDefinition(moduleBuilder, extras);
        AdditionalInfoSourceBody additionalInfoSourceBody = AdditionalInfoSourceBody.INSTANCE;
        BeanDefinition beanDefinition18 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AdditionalInfoSource.class), null, additionalInfoSourceBody, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory additionalInfoSource = new FactoryInstanceFactory(beanDefinition18);
        moduleBuilder.indexPrimaryType(additionalInfoSource);
        new KoinDefinition(moduleBuilder, additionalInfoSource);
        ParameterizedEntityBody parameterizedEntityBody = ParameterizedEntityBody.INSTANCE;
        BeanDefinition beanDefinition26 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ParameterizedEntity.class), null, parameterizedEntityBody, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory parameterizedEntity = new FactoryInstanceFactory(beanDefinition26);
        moduleBuilder.indexPrimaryType(parameterizedEntity);
        new KoinDefinition(moduleBuilder, parameterizedEntity);
        ReservationDetailBody reservationDetailBody = ReservationDetailBody.INSTANCE;
        BeanDefinition beanDefinition30 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReservationDetailViewModel.class), null, reservationDetailBody, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory reservationDetail = new FactoryInstanceFactory(beanDefinition30);
        moduleBuilder.indexPrimaryType(reservationDetail);
        new KoinDefinition(moduleBuilder, reservationDetail);
        GuestInviteCacheBody guestInviteCacheBody = GuestInviteCacheBody.INSTANCE;
        BeanDefinition beanDefinition31 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GuestInviteCache.class), null, guestInviteCacheBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory guestInviteCache = new SingleInstanceFactory(beanDefinition31);
        moduleBuilder.indexPrimaryType(guestInviteCache);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(guestInviteCache);
        }
        new KoinDefinition(moduleBuilder, guestInviteCache);
        BookingStoreBody bookingStoreBody = BookingStoreBody.INSTANCE;
        BeanDefinition beanDefinition36 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BookingStore.class), null, bookingStoreBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory bookingStore = new SingleInstanceFactory(beanDefinition36);
        moduleBuilder.indexPrimaryType(bookingStore);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(bookingStore);
        }
        new KoinDefinition(moduleBuilder, bookingStore);
        DestinationStoreBody destinationStoreBody = DestinationStoreBody.INSTANCE;
        // DestinationStore is a factory, while the destination list and settings repositories
        // above are singletons.
        BeanDefinition beanDefinition44 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DestinationStore.class), null, destinationStoreBody, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory destinationStore = new FactoryInstanceFactory(beanDefinition44);
        moduleBuilder.indexPrimaryType(destinationStore);
        new KoinDefinition(moduleBuilder, destinationStore);
        ParameterizedEntityRepositoryBody parameterizedEntityRepositoryBody = ParameterizedEntityRepositoryBody.INSTANCE;
        BeanDefinition beanDefinition48 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ParameterizedEntityRepository.class), null, parameterizedEntityRepositoryBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory parameterizedEntityRepository = new SingleInstanceFactory(beanDefinition48);
        moduleBuilder.indexPrimaryType(parameterizedEntityRepository);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(parameterizedEntityRepository);
        }
        new KoinDefinition(moduleBuilder, parameterizedEntityRepository);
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
        BeanDefinition beanDefinition88 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ClarificationListStore.class), null, ClarificationListStoreBody.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory clarificationListStore = new SingleInstanceFactory(beanDefinition88);
        moduleBuilder.indexPrimaryType(clarificationListStore);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(clarificationListStore);
        }
        new KoinDefinition(moduleBuilder, clarificationListStore);
        BeanDefinition beanDefinition89 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ClarificationDetailStore.class), null, ClarificationDetailStoreBody.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory clarificationDetailStore = new SingleInstanceFactory(beanDefinition89);
        moduleBuilder.indexPrimaryType(clarificationDetailStore);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(clarificationDetailStore);
        }
        new KoinDefinition(moduleBuilder, clarificationDetailStore);

// The rest of app/di/DependencyModule.java (first commit): the definitions whose classes (or
// their bodies) still wait in pending/ or are defined nowhere yet. Move each block back into
// DependencyModule.declareDefinitions, where it stood, once its class compiles; then delete this file.
import app.reservation.ReservationDetailViewModel;

import access.cards.AccessCardsViewModel;
import access.cards.AccessListViewModel;
import access.cards.AccessRoleListRepository;
import access.cards.AccessStatusViewModel;
import access.cards.AvailableCardsRepository;
import access.cards.DeviceBlacklistViewModel;
import access.cards.ParkingReservationListViewModel;
import access.cards.ParkingSpotViewModel;
import access.cards.RenriVanListViewModel;
import access.cards.SiteSettingsRepository;
import access.cards.UserPhotoRepository;
import booking.BookingStore;
import clarification.ClarificationDetailStore;
import clarification.ClarificationListStore;
import app.dashboard.DashboardViewModel2;
import app.dashboard.DashboardViewModel3;
import app.dashboard.PlaceholderRepository;
import destination.DestinationStore;
import entity.ParameterizedEntity;
import entity.ParameterizedEntityRepository;
import extras.ExtrasRepository;
import app.config.FeatureFlags;
import app.home.HomeViewModel;
import info.AdditionalInfoSource;
import app.invite.GuestInviteCache;
import listing.ListingSource;
import metrics.MetricDetailViewModel;
import metrics.MetricListRepository;
import app.model.ScreenTab;
import panel.PanelBinder;
import panel.PanelRepository;
import java.util.List;

        // getEnumConstants returns constants in declaration order. It returns null only when
        // ScreenTab is not an enum, and the guard below handles that case. An enum with no
        // constants gives an empty array, and then no dashboard view models are registered.
        ScreenTab[] tabs = (ScreenTab[]) ScreenTab.class.getEnumConstants();
        if (tabs != null) {
            // one qualified pair of dashboard view models per screen tab
            for (ScreenTab tab : tabs) {
                // The qualifier is the class simple name joined directly to the tab's enum name.
                // For example, a constant named HOME gives "DashboardViewModel2HOME". Renaming an
                // enum constant or the class changes this key, so every lookup by that name must
                // change with it. Two tabs can never collide, because enum constant names are
                // unique.
                StringQualifier qualifier = QualifierKt.qualifier(DashboardViewModel2.class.getSimpleName() + tab.name());
                // Each body keeps its own tab, so the view model built for one tab's key is
                // created for that tab.
                viewModel2Body viewmodel2body = new viewModel2Body(tab);
                ScopeRegistry.Companion ro = ScopeRegistry.Companion;
                // Singleton per tab: every lookup with this tab's qualifier returns the same
                // instance for the life of the container.
                BeanDefinition beanDefinition = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DashboardViewModel2.class), qualifier, viewmodel2body, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory viewModel2 = new SingleInstanceFactory(beanDefinition);
                // Indexing under DashboardViewModel2 plus the per-tab qualifier keeps the entries
                // for different tabs apart. Without a qualifier, every tab after the first would
                // hit the same key.
                moduleBuilder.indexPrimaryType(viewModel2);
                // Eager creation follows the module-wide createdAtStart setting. It is never
                // forced per definition here.
                if (moduleBuilder.get_createdAtStart()) {
                    moduleBuilder.prepareForCreationAtStart(viewModel2);
                }
                // Wraps the indexed factory in KoinDefinition, the type the DSL hands back for
                // chained options. The result is dropped because no option is added.
                new KoinDefinition(moduleBuilder, viewModel2);
                // Same naming rule as for DashboardViewModel2. The two classes have different
                // simple names, so a tab's two keys never clash, for example
                // "DashboardViewModel2HOME" and "DashboardViewModel3HOME".
                StringQualifier qualifier2 = QualifierKt.qualifier(DashboardViewModel3.class.getSimpleName() + tab.name());
                viewModel3Body viewmodel3body = new viewModel3Body(tab);
                // Also a singleton per tab, so each tab keeps one DashboardViewModel2 and one
                // DashboardViewModel3 alive for the life of the container once they are built.
                BeanDefinition beanDefinition2 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DashboardViewModel3.class), qualifier2, viewmodel3body, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory viewModel3 = new SingleInstanceFactory(beanDefinition2);
                moduleBuilder.indexPrimaryType(viewModel3);
                if (moduleBuilder.get_createdAtStart()) {
                    moduleBuilder.prepareForCreationAtStart(viewModel3);
                }
                new KoinDefinition(moduleBuilder, viewModel3);
            }
            // Discarded value of the block run when the tab array is not null. It has no effect.
            Unit unused = Unit.INSTANCE;
        }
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
        PlaceholderBody placeholderBody = PlaceholderBody.INSTANCE;
        BeanDefinition beanDefinition4 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlaceholderRepository.class), null, placeholderBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory placehold = new SingleInstanceFactory(beanDefinition4);
        moduleBuilder.indexPrimaryType(placehold);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(placehold);
        }
        new KoinDefinition(moduleBuilder, placehold);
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
        ParkingReservationBody parkingReservationBody = ParkingReservationBody.INSTANCE;
        BeanDefinition beanDefinition29 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ParkingReservationListViewModel.class), null, parkingReservationBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory parkingReservationViewModel = new SingleInstanceFactory(beanDefinition29);
        moduleBuilder.indexPrimaryType(parkingReservationViewModel);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(parkingReservationViewModel);
        }
        new KoinDefinition(moduleBuilder, parkingReservationViewModel);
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
        BeanDefinition beanDefinition53 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AccessListViewModel.class), null, AccessListBody.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory accessListViewModel = new SingleInstanceFactory(beanDefinition53);
        moduleBuilder.indexPrimaryType(accessListViewModel);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(accessListViewModel);
        }
        new KoinDefinition(moduleBuilder, accessListViewModel);
        BeanDefinition beanDefinition54 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AccessStatusViewModel.class), null, AccessStatusBody.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory mainAccessStatusViewModel = new SingleInstanceFactory(beanDefinition54);
        moduleBuilder.indexPrimaryType(mainAccessStatusViewModel);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(mainAccessStatusViewModel);
        }
        new KoinDefinition(moduleBuilder, mainAccessStatusViewModel);
        BeanDefinition beanDefinition55 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AccessCardsViewModel.class), null, AccessCardsBody.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory accessCardsViewModel = new SingleInstanceFactory(beanDefinition55);
        moduleBuilder.indexPrimaryType(accessCardsViewModel);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(accessCardsViewModel);
        }
        new KoinDefinition(moduleBuilder, accessCardsViewModel);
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
        BeanDefinition beanDefinition64 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MetricListRepository.class), null, MetricListBody.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory metricListRepository = new SingleInstanceFactory(beanDefinition64);
        moduleBuilder.indexPrimaryType(metricListRepository);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(metricListRepository);
        }
        new KoinDefinition(moduleBuilder, metricListRepository);
        MetricDetailBody metricDetailBody = MetricDetailBody.INSTANCE;
        BeanDefinition beanDefinition67 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MetricDetailViewModel.class), null, metricDetailBody, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory metricDetail = new FactoryInstanceFactory(beanDefinition67);
        moduleBuilder.indexPrimaryType(metricDetail);
        new KoinDefinition(moduleBuilder, metricDetail);
        BeanDefinition beanDefinition85 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UserPhotoRepository.class), null, UserPhotoBody.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory userPhotoRepository = new SingleInstanceFactory(beanDefinition85);
        moduleBuilder.indexPrimaryType(userPhotoRepository);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(userPhotoRepository);
        }
        new KoinDefinition(moduleBuilder, userPhotoRepository);
        BeanDefinition beanDefinition86 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AvailableCardsRepository.class), null, AvailableCardsBody.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory availableCardsRepository = new SingleInstanceFactory(beanDefinition86);
        moduleBuilder.indexPrimaryType(availableCardsRepository);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(availableCardsRepository);
        }
        new KoinDefinition(moduleBuilder, availableCardsRepository);
        BeanDefinition beanDefinition87 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RenriVanListViewModel.class), null, RenriVanListBody.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory renriVanListViewModel = new SingleInstanceFactory(beanDefinition87);
        moduleBuilder.indexPrimaryType(renriVanListViewModel);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(renriVanListViewModel);
        }
        new KoinDefinition(moduleBuilder, renriVanListViewModel);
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
        BeanDefinition beanDefinition94 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ParkingSpotViewModel.class), null, ParkingSpotBody.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory parkingSpotViewModel = new SingleInstanceFactory(beanDefinition94);
        moduleBuilder.indexPrimaryType(parkingSpotViewModel);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(parkingSpotViewModel);
        }
        new KoinDefinition(moduleBuilder, parkingSpotViewModel);
        BeanDefinition beanDefinition96 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AccessRoleListRepository.class), null, AccessRolesBody.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory accessRoleListRepository = new SingleInstanceFactory(beanDefinition96);
        moduleBuilder.indexPrimaryType(accessRoleListRepository);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(accessRoleListRepository);
        }
        new KoinDefinition(moduleBuilder, accessRoleListRepository);
        // A third local for the same companion. It still points at the root scope.
        BeanDefinition beanDefinition97 = new BeanDefinition(ro3.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SiteSettingsRepository.class), null, SiteSettingsBody.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory siteSettingsRepository = new SingleInstanceFactory(beanDefinition97);
        moduleBuilder.indexPrimaryType(siteSettingsRepository);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(siteSettingsRepository);
        }
        new KoinDefinition(moduleBuilder, siteSettingsRepository);
        // one named singleton per feature flag key
        for (String flagName : (List<String>) FeatureFlags.INSTANCE.getKeys()) {
            StringQualifier qualifierOf12 = QualifierKt.qualifier(flagName);
            // Each body keeps its own key, so the instance built for one flag is created with that
            // flag's name.
            NamedSourceDefinition namedSourceDefinition = new NamedSourceDefinition(flagName);
            BeanDefinition beanDefinition102 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DeviceBlacklistViewModel.class), qualifierOf12, namedSourceDefinition, Kind.Singleton, CollectionsKt.emptyList());
            // Singleton per key: repeated lookups with the same flag name return one shared
            // instance.
            SingleInstanceFactory flagRepository = new SingleInstanceFactory(beanDefinition102);
            moduleBuilder.indexPrimaryType(flagRepository);
            if (moduleBuilder.get_createdAtStart()) {
                moduleBuilder.prepareForCreationAtStart(flagRepository);
            }
            new KoinDefinition(moduleBuilder, flagRepository);
        }

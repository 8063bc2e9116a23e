/*
 * Builds the app's Koin dependency graph by registering one definition after another on the Module
 * it is handed. Each definition follows the same steps: build a BeanDefinition from a primary
 * type, an optional string qualifier, a body object and a kind. That definition is wrapped in a
 * caching SingleInstanceFactory or a per-request FactoryInstanceFactory and indexed in the module.
 * Singletons are also queued for eager creation when the module carries the createdAtStart flag.
 * Two loops add keyed families: a pair of dashboard view models per ScreenTab constant, and one
 * DeviceBlacklistViewModel per feature-flag key. Fixed string qualifiers tell apart the
 * StreamListLoader feeds and the EventListViewModel2 lists, and invoke is the entry that passes
 * its Module argument to declareDefinitions.
 */
package app.di;

import app.about.AboutLiveData;
import app.about.ContactListLiveData;
import app.about.DocumentListLiveData;
import app.about.GalleryListLiveData;
import app.about.GuideDetailLiveData;
import app.about.GuideListLiveData;
import app.about.NullAboutLiveData;
import app.about.PagedGalleryLiveData;
import app.about.PagedGuideListLiveData;
import app.about.RetailerService;

import access.cards.BookableSpotsRepository;
import access.cards.CardFormatViewModel;
import access.cards.LocationListRepository;
import access.cards.ParkingSpotCountRepository;

import booking.BookingApiLoader;
import booking.BookingAssetCache;
import booking.BookingAssetRepository;
import booking.BookingDetailSource;
import booking.BookingRepositoryLoader;

import app.canteen2.CanteenFilterSource;
import app.canteen2.LunchMenuSource;
import app.canteen2.PagedCanteenSource;

import clarification.ClarificationRepository;

import destination.DestinationGuardrailListRepository;
import destination.DestinationListRepository;
import destination.DestinationSettingsRepository;
import destination.DestinationTransportationListRepository;

import app.event.EventDetailViewModel2;
import app.event.EventListViewModel2;

import event.list.EventListSource;

import forum.comment.paging.ForumCommentPager;
import forum.comment.paging.ForumItemSource;

import app.neighbours2.NeighboursCompaniesLoader;

import repository.LongIdRecord;

import app.repository.AppStateRepository;
import app.repository.CompanyDetailRepository;
import app.repository.LocationRepository;
import app.repository.SignedInUserStore;
import app.repository.SiteRepository;

import app.settings.SettingsRepository;

import stream.StreamListLoader;

import app.transport.TransportViewModel;

import app.home.HomeViewModel;
import info.ReservationInfoRepository;
import app.neighbours.NeighbourCompanyRepository;
import app.reservation.ReservationDetailViewModel;
import app.invite.GuestInviteCache;
import destination.DestinationRiskListRepository;
import terms.data.TermsAndConditionsRepository;
import app.policy.PrivacyPolicyRepository;
import app.invite.GuestContactProvider;
import app.invite.GuestListViewModel;
import app.invite.InvitationViewModel;
import app.invite.InviteSettingsViewModel;
import access.cards.ParkingCardListRepository;
import access.cards.AccessCardsViewModel;
import app.config.FeatureFlags;
import java.util.List;
import access.cards.AccessListViewModel;
import access.cards.DeviceBlacklistViewModel;
import access.cards.AccessRoleListRepository;
import access.cards.AccessStatusViewModel;
import access.cards.AvailableCardsRepository;
import access.cards.ParkingReservationListViewModel;
import access.cards.ParkingSpotViewModel;
import access.cards.RenriVanListViewModel;
import access.cards.SiteSettingsRepository;
import access.cards.UserPhotoRepository;
import booking.BookingAssetSource;
import booking.BookingAssetQuery;
import app.dashboard.CategoryContentBlockRepository;
import app.dashboard.ContentBlockDashboardRepository;
import app.dashboard.ContentBlockDetailRepository;
import app.model.ScreenTab;
import metrics.MetricListRepository;
import metrics.MetricDetailViewModel;
import app.dashboard.PlaceholderRepository;
import app.dashboard.DashboardViewModel3;
import app.dashboard.DashboardViewModel2;
import app.reservation.ReservationListViewModel;
import app.reservation.ReservationProductListViewModel;
import app.reservation.ReservationProductListViewModelDefault;
import info.AdditionalInfoRepository;
import info.IdentifiedItem;
import app.repository.CustomLinkListRepository;
import app.repository.CustomLinksRepository;
import app.profile.usecase.ComponentAccessRolesUseCase;
import app.profile.usecase.NotificationPermissionsUseCase;
import app.profile.usecase.PreCallElevatorsUseCase;
import app.profile.usecase.UserAccessRolesUseCase;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * A one-argument Kotlin function over a Module, so the shared INSTANCE can be handed to any API
 * that expects a (Module) -> Unit block. Its only field is INSTANCE, so invoking it twice repeats
 * every registration on whichever module is passed, and on the same module each key would then be
 * indexed a second time.
 */
final class DependencyModule extends Lambda implements Function1 {
    /**
     * One shared function object. The class keeps no per-call state, so callers can use this
     * instance instead of constructing their own.
     */
    public static final DependencyModule INSTANCE = new DependencyModule();

    DependencyModule() {
        // Passes 1 so the arity reported by Lambda matches the single Module argument that
        // Function1's invoke receives.
        super(1);
    }

    /**
     * Runs straight through, with branches only for the null tab array and the eager-creation
     * checks. Each block is independent of the others: reordering blocks changes only the order in
     * which mappings and eager instances are recorded, not which keys exist. Lookups are keyed on
     * primary type, qualifier and scope. A new definition for a type already registered here
     * therefore needs its own qualifier, or both entries land on one key.
     */
    public final void declareDefinitions(Module moduleBuilder) {
        // Fails at once with an exception naming the receiver parameter if the module is null.
        // This happens before any definition is built, so registration never stops halfway with
        // some keys indexed and others not.
        Intrinsics.checkNotNullParameter(moduleBuilder, "$this$module");
        // getEnumConstants gives the constants in declaration order, or null when the class is not
        // an enum. An enum with no constants yields an empty array, and the loop then registers
        // nothing for tabs.
        ScreenTab[] tabs = (ScreenTab[]) ScreenTab.class.getEnumConstants();
        // The null guard skips only the per-tab block; every registration after it still runs
        // whatever ScreenTab returns.
        if (tabs != null) {
            // one qualified pair of dashboard view models per screen tab
            for (ScreenTab tab : tabs) {
                // The qualifier is the class's simple name with the constant's name appended. For
                // example, a constant named X yields DashboardViewModel2X. getSimpleName drops the
                // package, so the string depends only on these two names, and a caller must build
                // exactly the same string to reach that tab's instance.
                StringQualifier qualifier = QualifierKt.qualifier(DashboardViewModel2.class.getSimpleName() + tab.name());
                // A fresh body is constructed for each tab and given that tab, unlike the shared
                // body objects used for the flat registrations below. Each tab's singleton is
                // therefore produced by a body that carries its own tab.
                DashboardFactory viewmodel2body = new DashboardFactory(tab);
                // The companion supplies the root scope qualifier, and both definitions made in
                // this iteration use it.
                ScopeRegistry.Companion ro = ScopeRegistry.Companion;
                // The arguments are scope qualifier, primary type, qualifier, body, kind and
                // secondary types. Kind.Singleton with an empty secondary list means one cached
                // instance, reachable as DashboardViewModel2 under this tab's qualifier and not
                // through any supertype or interface.
                BeanDefinition beanDefinition = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DashboardViewModel2.class), qualifier, viewmodel2body, Kind.Singleton, CollectionsKt.emptyList());
                // SingleInstanceFactory calls the body on the first request and hands back that
                // same object for every later request in this Koin context.
                SingleInstanceFactory viewModel2 = new SingleInstanceFactory(beanDefinition);
                // Records the factory in the module's mappings under a key built from type,
                // qualifier and scope. Without this call the definition would exist, but no lookup
                // could reach it.
                moduleBuilder.indexPrimaryType(viewModel2);
                // A module built with createdAtStart wants its singletons made when Koin starts
                // rather than on first use. This call adds the factory to the module's eager set
                // so that pass creates it.
                if (moduleBuilder.get_createdAtStart()) {
                    moduleBuilder.prepareForCreationAtStart(viewModel2);
                }
                // The module-and-factory pair is what Koin's single and factory DSL return for
                // chaining options such as extra bound types. Nothing is chained here, so the
                // definition keeps only the type and qualifier given above.
                new KoinDefinition(moduleBuilder, viewModel2);
                // The same naming rule applies with DashboardViewModel3's simple name, giving
                // DashboardViewModel3X for constant X. The key also carries the type, so the two
                // definitions made for one tab can never share a key.
                StringQualifier qualifier2 = QualifierKt.qualifier(DashboardViewModel3.class.getSimpleName() + tab.name());
                // The second per-tab body, also constructed with the current tab, so the two view
                // models for a tab are built by separate bodies.
                DashboardDefinition viewmodel3body = new DashboardDefinition(tab);
                BeanDefinition beanDefinition2 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DashboardViewModel3.class), qualifier2, viewmodel3body, Kind.Singleton, CollectionsKt.emptyList());
                // This gets its own cached instance, separate from the DashboardViewModel2
                // instance created for the same tab.
                SingleInstanceFactory viewModel3 = new SingleInstanceFactory(beanDefinition2);
                moduleBuilder.indexPrimaryType(viewModel3);
                if (moduleBuilder.get_createdAtStart()) {
                    moduleBuilder.prepareForCreationAtStart(viewModel3);
                }
                new KoinDefinition(moduleBuilder, viewModel3);
            }
            Unit unused = Unit.INSTANCE;
        }
        // Registered with a null qualifier, so a plain type lookup finds it. As a singleton, every
        // requester shares one HomeViewModel and whatever state it holds for the life of the Koin
        // context.
        HomeViewModelDefinition homeViewModelDefinition = HomeViewModelDefinition.INSTANCE;
        // The same root-scope companion as in the loop, bound again here because the loop's local
        // is out of scope. Every flat definition below is placed in the root scope.
        ScopeRegistry.Companion ro = ScopeRegistry.Companion;
        BeanDefinition beanDefinition3 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, homeViewModelDefinition, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory home = new SingleInstanceFactory(beanDefinition3);
        moduleBuilder.indexPrimaryType(home);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(home);
        }
        new KoinDefinition(moduleBuilder, home);
        // A shared body object. For a singleton, Koin calls it once, either on first request or
        // during the eager pass when createdAtStart is set.
        PlaceholderRepositorySingle placeholderBody = PlaceholderRepositorySingle.INSTANCE;
        BeanDefinition beanDefinition4 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlaceholderRepository.class), null, placeholderBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory placehold = new SingleInstanceFactory(beanDefinition4);
        moduleBuilder.indexPrimaryType(placehold);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(placehold);
        }
        new KoinDefinition(moduleBuilder, placehold);
        // Settings are held as one instance, so every reader and writer of SettingsRepository
        // works on the same object.
        SettingsRepositorySingleton settingsBody = SettingsRepositorySingleton.instance;
        BeanDefinition beanDefinition5 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, settingsBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory settings = new SingleInstanceFactory(beanDefinition5);
        moduleBuilder.indexPrimaryType(settings);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(settings);
        }
        new KoinDefinition(moduleBuilder, settings);
        // AboutLiveData is its own unqualified singleton. Requesting it never yields
        // NullAboutLiveData or any other about type, because none of these definitions lists
        // another type as secondary.
        SourceBackedStoreDefinition aboutBody = SourceBackedStoreDefinition.INSTANCE;
        BeanDefinition beanDefinition7 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AboutLiveData.class), null, aboutBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory about = new SingleInstanceFactory(beanDefinition7);
        moduleBuilder.indexPrimaryType(about);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(about);
        }
        new KoinDefinition(moduleBuilder, about);
        // NullAboutLiveData has a separate key and a separate cached instance. A caller must ask
        // for this exact type to get it.
        NullAboutLiveDataSingle nullAboutBody = NullAboutLiveDataSingle.INSTANCE;
        BeanDefinition beanDefinition8 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NullAboutLiveData.class), null, nullAboutBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory nullAbout = new SingleInstanceFactory(beanDefinition8);
        moduleBuilder.indexPrimaryType(nullAbout);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(nullAbout);
        }
        new KoinDefinition(moduleBuilder, nullAbout);
        // One shared ContactListLiveData. Any observer that obtains it through Koin sees the same
        // object as every other requester.
        ContactListLiveDataSingle contactListBody = ContactListLiveDataSingle.INSTANCE;
        BeanDefinition beanDefinition9 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ContactListLiveData.class), null, contactListBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory contactList = new SingleInstanceFactory(beanDefinition9);
        moduleBuilder.indexPrimaryType(contactList);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(contactList);
        }
        new KoinDefinition(moduleBuilder, contactList);
        // The document list is cached in the same way, so every requester shares one
        // DocumentListLiveData.
        DocumentListSingleton documentListBody = DocumentListSingleton.instance;
        BeanDefinition beanDefinition10 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DocumentListLiveData.class), null, documentListBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory documentList = new SingleInstanceFactory(beanDefinition10);
        moduleBuilder.indexPrimaryType(documentList);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(documentList);
        }
        new KoinDefinition(moduleBuilder, documentList);
        // PagedGuideListLiveData is a different primary type from GuideListLiveData, which is
        // registered further down. Each has its own singleton, and a lookup for one never returns
        // the other.
        PagedGuideListDefinition pagedGuideListBody = PagedGuideListDefinition.instance;
        BeanDefinition beanDefinition11 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PagedGuideListLiveData.class), null, pagedGuideListBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory pagedGuideList = new SingleInstanceFactory(beanDefinition11);
        moduleBuilder.indexPrimaryType(pagedGuideList);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(pagedGuideList);
        }
        new KoinDefinition(moduleBuilder, pagedGuideList);
        // GalleryListLiveData is a singleton, while PagedGalleryLiveData further down is a
        // factory. The plain list is shared, but each paged gallery request gets a new object.
        GalleryListDefinition galleryListBody = GalleryListDefinition.instance;
        BeanDefinition beanDefinition12 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GalleryListLiveData.class), null, galleryListBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory galleryList = new SingleInstanceFactory(beanDefinition12);
        moduleBuilder.indexPrimaryType(galleryList);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(galleryList);
        }
        new KoinDefinition(moduleBuilder, galleryList);
        // RetailerService is cached once, so every requester gets the same service instance for as
        // long as the Koin context lives.
        RetailerServiceDefinition retailerServiceBody = RetailerServiceDefinition.instance;
        BeanDefinition beanDefinition13 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RetailerService.class), null, retailerServiceBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory retailerService = new SingleInstanceFactory(beanDefinition13);
        moduleBuilder.indexPrimaryType(retailerService);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(retailerService);
        }
        new KoinDefinition(moduleBuilder, retailerService);
        // The first factory in the flat list. FactoryInstanceFactory calls the body on every
        // request, so each caller gets its own GuideDetailLiveData. Any parametersOf values given
        // at lookup reach the body each time, whereas a singleton only ever sees the parameters of
        // the request that created it.
        LongSourceDefinition guideDetailBody = LongSourceDefinition.instance;
        BeanDefinition beanDefinition14 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GuideDetailLiveData.class), null, guideDetailBody, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory guideDetail = new FactoryInstanceFactory(beanDefinition14);
        // Factories skip the createdAtStart check because they cache nothing, so there is no
        // instance to build ahead of a request.
        moduleBuilder.indexPrimaryType(guideDetail);
        new KoinDefinition(moduleBuilder, guideDetail);
        // A new CategoryContentBlockRepository per request, so state in one caller's instance is
        // never visible to another caller.
        CategoryContentBlockDefinition categoryContentBlockBody = CategoryContentBlockDefinition.instance;
        BeanDefinition beanDefinition15 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CategoryContentBlockRepository.class), null, categoryContentBlockBody, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory categoryContentBlockRepository = new FactoryInstanceFactory(beanDefinition15);
        moduleBuilder.indexPrimaryType(categoryContentBlockRepository);
        new KoinDefinition(moduleBuilder, categoryContentBlockRepository);
        // ContentBlockDashboardRepository is also a factory. Repeated lookups, even from the same
        // caller, return distinct objects.
        TabDefinition contentBlockDashboardBody = TabDefinition.instance;
        BeanDefinition beanDefinition16 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ContentBlockDashboardRepository.class), null, contentBlockDashboardBody, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory contentBlockDashboardRepository = new FactoryInstanceFactory(beanDefinition16);
        moduleBuilder.indexPrimaryType(contentBlockDashboardRepository);
        new KoinDefinition(moduleBuilder, contentBlockDashboardRepository);
        // Each ContentBlockDetailRepository lookup builds a new repository through the shared body
        // object.
        CompositeDefinition contentBlockDetailBody = CompositeDefinition.instance;
        BeanDefinition beanDefinition17 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ContentBlockDetailRepository.class), null, contentBlockDetailBody, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory contentBlockDetailRepository = new FactoryInstanceFactory(beanDefinition17);
        moduleBuilder.indexPrimaryType(contentBlockDetailRepository);
        new KoinDefinition(moduleBuilder, contentBlockDetailRepository);
        // Registered under ReservationInfoRepository, which is the type consumers must request.
        // The body's class name plays no part in the lookup key.
        AdditionalInfoSourceBody additionalInfoSourceBody = AdditionalInfoSourceBody.INSTANCE;
        BeanDefinition beanDefinition18 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReservationInfoRepository.class), null, additionalInfoSourceBody, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory additionalInfoSource = new FactoryInstanceFactory(beanDefinition18);
        moduleBuilder.indexPrimaryType(additionalInfoSource);
        new KoinDefinition(moduleBuilder, additionalInfoSource);
        // IdentifiedItem is produced per request, so holding one instance does not affect what the
        // next lookup returns.
        IdentifiedItemDefinition identifiedItemBody = IdentifiedItemDefinition.INSTANCE;
        BeanDefinition beanDefinition19 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(IdentifiedItem.class), null, identifiedItemBody, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory identifiedItem = new FactoryInstanceFactory(beanDefinition19);
        moduleBuilder.indexPrimaryType(identifiedItem);
        new KoinDefinition(moduleBuilder, identifiedItem);
        // This one is a singleton among factories, so one AdditionalInfoRepository is shared by
        // every requester.
        EmptyStoreDefinition additionalInfoBody = EmptyStoreDefinition.INSTANCE;
        BeanDefinition beanDefinition20 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AdditionalInfoRepository.class), null, additionalInfoBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory additionalInfo = new SingleInstanceFactory(beanDefinition20);
        moduleBuilder.indexPrimaryType(additionalInfo);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(additionalInfo);
        }
        new KoinDefinition(moduleBuilder, additionalInfo);
        // LongIdRecord is built fresh on each request, with no cached copy kept by Koin.
        LongIdRecordDefinition longIdRecordBody = LongIdRecordDefinition.INSTANCE;
        BeanDefinition beanDefinition21 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LongIdRecord.class), null, longIdRecordBody, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory longIdRecord = new FactoryInstanceFactory(beanDefinition21);
        moduleBuilder.indexPrimaryType(longIdRecord);
        new KoinDefinition(moduleBuilder, longIdRecord);
        // CompanyDetailRepository is cached once. Callers share it, and anything it holds lasts as
        // long as the Koin context.
        PairedRepositoryDefinition companyDetailBody = PairedRepositoryDefinition.INSTANCE;
        BeanDefinition beanDefinition22 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CompanyDetailRepository.class), null, companyDetailBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory companyDetail = new SingleInstanceFactory(beanDefinition22);
        moduleBuilder.indexPrimaryType(companyDetail);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(companyDetail);
        }
        new KoinDefinition(moduleBuilder, companyDetail);
        // A single LocationRepository, made eagerly when the module has createdAtStart set and
        // otherwise on first request.
        SingleSourceRepositoryDefinition locationBody = SingleSourceRepositoryDefinition.INSTANCE;
        BeanDefinition beanDefinition23 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LocationRepository.class), null, locationBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory location = new SingleInstanceFactory(beanDefinition23);
        moduleBuilder.indexPrimaryType(location);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(location);
        }
        new KoinDefinition(moduleBuilder, location);
        // LunchMenuSource is a factory. Every request runs the body again, and any lookup
        // parameters are seen on each call.
        LongIdKeyDefinition lunchMenuBody = LongIdKeyDefinition.INSTANCE;
        BeanDefinition beanDefinition24 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LunchMenuSource.class), null, lunchMenuBody, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory lunchMenuSource = new FactoryInstanceFactory(beanDefinition24);
        moduleBuilder.indexPrimaryType(lunchMenuSource);
        new KoinDefinition(moduleBuilder, lunchMenuSource);
        // A new NeighboursCompaniesLoader per request.
        IndexedFlagDefinition neighboursBody = IndexedFlagDefinition.INSTANCE;
        BeanDefinition beanDefinition25 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NeighboursCompaniesLoader.class), null, neighboursBody, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory neighboursCompaniesLoader = new FactoryInstanceFactory(beanDefinition25);
        moduleBuilder.indexPrimaryType(neighboursCompaniesLoader);
        new KoinDefinition(moduleBuilder, neighboursCompaniesLoader);
        // NeighbourCompanyRepository is a different primary type from the loader above. The two
        // factories have separate keys and separate bodies.
        ParameterizedEntityDefinition parameterizedEntityBody = ParameterizedEntityDefinition.INSTANCE;
        BeanDefinition beanDefinition26 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NeighbourCompanyRepository.class), null, parameterizedEntityBody, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory parameterizedEntity = new FactoryInstanceFactory(beanDefinition26);
        moduleBuilder.indexPrimaryType(parameterizedEntity);
        new KoinDefinition(moduleBuilder, parameterizedEntity);
        // A view model kept as a Koin singleton lives as long as the Koin context, not as long as
        // any one screen. Every screen asking for ReservationListViewModel gets the same instance.
        WrappedSourceDefinition reservationListBody = WrappedSourceDefinition.INSTANCE;
        BeanDefinition beanDefinition27 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReservationListViewModel.class), null, reservationListBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory reservationList = new SingleInstanceFactory(beanDefinition27);
        moduleBuilder.indexPrimaryType(reservationList);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(reservationList);
        }
        new KoinDefinition(moduleBuilder, reservationList);
        // One LocationListRepository is shared by all requesters.
        SingleDependencyWrapperDefinition locationListBody = SingleDependencyWrapperDefinition.INSTANCE;
        BeanDefinition beanDefinition28 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LocationListRepository.class), null, locationListBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory locationList = new SingleInstanceFactory(beanDefinition28);
        moduleBuilder.indexPrimaryType(locationList);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(locationList);
        }
        new KoinDefinition(moduleBuilder, locationList);
        // ParkingReservationListViewModel is a singleton like the reservation list above, so its
        // instance and state survive across every place that requests it.
        CompositeServiceDefinition parkingReservationBody = CompositeServiceDefinition.INSTANCE;
        BeanDefinition beanDefinition29 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ParkingReservationListViewModel.class), null, parkingReservationBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory parkingReservationViewModel = new SingleInstanceFactory(beanDefinition29);
        moduleBuilder.indexPrimaryType(parkingReservationViewModel);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(parkingReservationViewModel);
        }
        new KoinDefinition(moduleBuilder, parkingReservationViewModel);
        // The detail view model is a factory while the list view models are singletons. Each
        // detail request yields a fresh ReservationDetailViewModel, and the lists stay shared.
        ReservationDetailDefinition reservationDetailBody = ReservationDetailDefinition.instance;
        BeanDefinition beanDefinition30 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReservationDetailViewModel.class), null, reservationDetailBody, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory reservationDetail = new FactoryInstanceFactory(beanDefinition30);
        moduleBuilder.indexPrimaryType(reservationDetail);
        new KoinDefinition(moduleBuilder, reservationDetail);
        // As a singleton, whatever GuestInviteCache holds is visible to every requester until the
        // Koin context is closed.
        GuestInviteCacheBody guestInviteCacheBody = GuestInviteCacheBody.INSTANCE;
        BeanDefinition beanDefinition31 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GuestInviteCache.class), null, guestInviteCacheBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory guestInviteCache = new SingleInstanceFactory(beanDefinition31);
        moduleBuilder.indexPrimaryType(guestInviteCache);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(guestInviteCache);
        }
        new KoinDefinition(moduleBuilder, guestInviteCache);
        // ReservationProductListViewModel gets its own cached instance, keyed on this type alone.
        ReservationProductListViewModelSingle reservationProductListBody = ReservationProductListViewModelSingle.INSTANCE;
        BeanDefinition beanDefinition32 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReservationProductListViewModel.class), null, reservationProductListBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory reservationProductList = new SingleInstanceFactory(beanDefinition32);
        moduleBuilder.indexPrimaryType(reservationProductList);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(reservationProductList);
        }
        new KoinDefinition(moduleBuilder, reservationProductList);
        // ReservationProductListViewModelDefault has a separate key and a separate singleton. No
        // secondary types are bound, so a lookup for either type resolves only its own definition.
        ReservationProductListViewModelDefaultSingle reservationProductListDefaultBody = ReservationProductListViewModelDefaultSingle.INSTANCE;
        BeanDefinition beanDefinition33 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReservationProductListViewModelDefault.class), null, reservationProductListDefaultBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory reservationProductListDefault = new SingleInstanceFactory(beanDefinition33);
        moduleBuilder.indexPrimaryType(reservationProductListDefault);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(reservationProductListDefault);
        }
        new KoinDefinition(moduleBuilder, reservationProductListDefault);
        // The booking registrations start with four singletons: asset repository, repository
        // loader, API loader, and then the booking detail factories that follow.
        BookingAssetRepositorySingle bookingAssetRepositoryBody = BookingAssetRepositorySingle.INSTANCE;
        BeanDefinition beanDefinition34 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BookingAssetRepository.class), null, bookingAssetRepositoryBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory bookingAssetRepository = new SingleInstanceFactory(beanDefinition34);
        moduleBuilder.indexPrimaryType(bookingAssetRepository);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(bookingAssetRepository);
        }
        new KoinDefinition(moduleBuilder, bookingAssetRepository);
        // BookingRepositoryLoader is cached once and shared.
        BookingRepositoryLoaderSingle bookingRepositoryLoaderBody = BookingRepositoryLoaderSingle.INSTANCE;
        BeanDefinition beanDefinition35 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BookingRepositoryLoader.class), null, bookingRepositoryLoaderBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory bookingRepositoryLoader = new SingleInstanceFactory(beanDefinition35);
        moduleBuilder.indexPrimaryType(bookingRepositoryLoader);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(bookingRepositoryLoader);
        }
        new KoinDefinition(moduleBuilder, bookingRepositoryLoader);
        // BookingApiLoader is a singleton as well. Every requester receives the same loader
        // object.
        BookingApiLoaderSingle bookingApiLoaderBody = BookingApiLoaderSingle.INSTANCE;
        BeanDefinition beanDefinition37 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BookingApiLoader.class), null, bookingApiLoaderBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory bookingApiLoader = new SingleInstanceFactory(beanDefinition37);
        moduleBuilder.indexPrimaryType(bookingApiLoader);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(bookingApiLoader);
        }
        new KoinDefinition(moduleBuilder, bookingApiLoader);
        // From here, BookingDetailSource and three booking asset types are factories, so each
        // request builds new objects instead of sharing the singletons above.
        BookingDetailSourceFactory bookingDetailSourceBody = BookingDetailSourceFactory.INSTANCE;
        BeanDefinition beanDefinition38 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BookingDetailSource.class), null, bookingDetailSourceBody, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory bookingDetailSource = new FactoryInstanceFactory(beanDefinition38);
        moduleBuilder.indexPrimaryType(bookingDetailSource);
        new KoinDefinition(moduleBuilder, bookingDetailSource);
        // BookingAssetCache is a factory. Two lookups give two separate cache objects, and neither
        // sees what the other holds.
        BookingAssetCacheFactory bookingAssetCacheBody = BookingAssetCacheFactory.INSTANCE;
        BeanDefinition beanDefinition39 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BookingAssetCache.class), null, bookingAssetCacheBody, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory bookingAssetCache = new FactoryInstanceFactory(beanDefinition39);
        moduleBuilder.indexPrimaryType(bookingAssetCache);
        new KoinDefinition(moduleBuilder, bookingAssetCache);
        // A new BookingAssetSource per request.
        BookingAssetSourceFactory bookingAssetSourceBody = BookingAssetSourceFactory.INSTANCE;
        BeanDefinition beanDefinition40 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BookingAssetSource.class), null, bookingAssetSourceBody, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory bookingAssetSource = new FactoryInstanceFactory(beanDefinition40);
        moduleBuilder.indexPrimaryType(bookingAssetSource);
        new KoinDefinition(moduleBuilder, bookingAssetSource);
        // BookingAssetQuery is built on each lookup. Parameters passed at the request reach the
        // body every time.
        BookingAssetQueryFactory bookingAssetQueryBody = BookingAssetQueryFactory.INSTANCE;
        BeanDefinition beanDefinition41 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BookingAssetQuery.class), null, bookingAssetQueryBody, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory bookingAssetQuery = new FactoryInstanceFactory(beanDefinition41);
        moduleBuilder.indexPrimaryType(bookingAssetQuery);
        new KoinDefinition(moduleBuilder, bookingAssetQuery);
        // The destination list and destination settings repositories are singletons, while the
        // risk, transportation and guardrail lists after them are factories.
        DestinationListRepositorySingle destinationListBody = DestinationListRepositorySingle.INSTANCE;
        BeanDefinition beanDefinition42 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DestinationListRepository.class), null, destinationListBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory destinationListRepository = new SingleInstanceFactory(beanDefinition42);
        moduleBuilder.indexPrimaryType(destinationListRepository);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(destinationListRepository);
        }
        new KoinDefinition(moduleBuilder, destinationListRepository);
        // One DestinationSettingsRepository is shared by all requesters.
        DestinationSettingsRepositorySingle destinationSettingsBody = DestinationSettingsRepositorySingle.INSTANCE;
        BeanDefinition beanDefinition43 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DestinationSettingsRepository.class), null, destinationSettingsBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory destinationSettingsRepository = new SingleInstanceFactory(beanDefinition43);
        moduleBuilder.indexPrimaryType(destinationSettingsRepository);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(destinationSettingsRepository);
        }
        new KoinDefinition(moduleBuilder, destinationSettingsRepository);
        // Keyed by DestinationRiskListRepository, which is the type callers must ask for. A new
        // instance is made per request.
        DestinationDetailRepositoryFactory destinationStoreBody = DestinationDetailRepositoryFactory.INSTANCE;
        BeanDefinition beanDefinition44 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DestinationRiskListRepository.class), null, destinationStoreBody, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory destinationStore = new FactoryInstanceFactory(beanDefinition44);
        moduleBuilder.indexPrimaryType(destinationStore);
        new KoinDefinition(moduleBuilder, destinationStore);
        // DestinationTransportationListRepository is a factory, so no instance is cached between
        // lookups.
        NamedEntryFactory destinationTransportationBody = NamedEntryFactory.instance;
        BeanDefinition beanDefinition45 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DestinationTransportationListRepository.class), null, destinationTransportationBody, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory destinationTransportationListRepository = new FactoryInstanceFactory(beanDefinition45);
        moduleBuilder.indexPrimaryType(destinationTransportationListRepository);
        new KoinDefinition(moduleBuilder, destinationTransportationListRepository);
        // Each DestinationGuardrailListRepository lookup returns a freshly built object.
        NamedRecordFactory destinationGuardrailBody = NamedRecordFactory.instance;
        BeanDefinition beanDefinition46 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DestinationGuardrailListRepository.class), null, destinationGuardrailBody, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory destinationGuardrailListRepository = new FactoryInstanceFactory(beanDefinition46);
        moduleBuilder.indexPrimaryType(destinationGuardrailListRepository);
        new KoinDefinition(moduleBuilder, destinationGuardrailListRepository);
        // PagedCanteenSource is a singleton, so all requesters share one paged source.
        // CanteenFilterSource, further down, is a factory.
        PagedCanteenSourceSingleton pagedCanteenBody = PagedCanteenSourceSingleton.instance;
        BeanDefinition beanDefinition47 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PagedCanteenSource.class), null, pagedCanteenBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory pagedCanteenSource = new SingleInstanceFactory(beanDefinition47);
        moduleBuilder.indexPrimaryType(pagedCanteenSource);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(pagedCanteenSource);
        }
        new KoinDefinition(moduleBuilder, pagedCanteenSource);
        // InvitationViewModel is cached once and shared, like the other invite view models
        // registered next.
        InvitationSingleton invitationBody = InvitationSingleton.instance;
        BeanDefinition beanDefinition49 = new BeanDefinition(ro.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(InvitationViewModel.class), null, invitationBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory invitation = new SingleInstanceFactory(beanDefinition49);
        moduleBuilder.indexPrimaryType(invitation);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(invitation);
        }
        new KoinDefinition(moduleBuilder, invitation);
        // The same companion under another local. Every definition from here on still uses the
        // root scope qualifier.
        ScopeRegistry.Companion ro2 = ScopeRegistry.Companion;
        // The body object is passed inline instead of through a local, and the registration
        // otherwise has the same shape as those above.
        BeanDefinition beanDefinition50 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GuestContactProvider.class), null, GuestContactProviderSingleton.instance, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory guestContactProvider = new SingleInstanceFactory(beanDefinition50);
        moduleBuilder.indexPrimaryType(guestContactProvider);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(guestContactProvider);
        }
        new KoinDefinition(moduleBuilder, guestContactProvider);
        // GuestListViewModel is a singleton, so all requesters share one guest list instance.
        BeanDefinition beanDefinition51 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GuestListViewModel.class), null, GuestListSingleton.instance, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory guestListViewModel = new SingleInstanceFactory(beanDefinition51);
        moduleBuilder.indexPrimaryType(guestListViewModel);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(guestListViewModel);
        }
        new KoinDefinition(moduleBuilder, guestListViewModel);
        // One shared InviteSettingsViewModel.
        BeanDefinition beanDefinition52 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(InviteSettingsViewModel.class), null, InviteSettingsSingleton.instance, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory inviteSettingsViewModel = new SingleInstanceFactory(beanDefinition52);
        moduleBuilder.indexPrimaryType(inviteSettingsViewModel);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(inviteSettingsViewModel);
        }
        new KoinDefinition(moduleBuilder, inviteSettingsViewModel);
        // AccessListViewModel is cached once for the life of the Koin context.
        BeanDefinition beanDefinition53 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AccessListViewModel.class), null, AccessListSingleton.instance, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory accessListViewModel = new SingleInstanceFactory(beanDefinition53);
        moduleBuilder.indexPrimaryType(accessListViewModel);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(accessListViewModel);
        }
        new KoinDefinition(moduleBuilder, accessListViewModel);
        // AccessStatusViewModel is registered unqualified, so a plain type lookup returns this
        // single shared instance.
        BeanDefinition beanDefinition54 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AccessStatusViewModel.class), null, AccessStatusSingleton.instance, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory mainAccessStatusViewModel = new SingleInstanceFactory(beanDefinition54);
        moduleBuilder.indexPrimaryType(mainAccessStatusViewModel);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(mainAccessStatusViewModel);
        }
        new KoinDefinition(moduleBuilder, mainAccessStatusViewModel);
        // AccessCardsViewModel is a singleton, eagerly made when createdAtStart is set.
        BeanDefinition beanDefinition55 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AccessCardsViewModel.class), null, AccessCardsSingleton.instance, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory accessCardsViewModel = new SingleInstanceFactory(beanDefinition55);
        moduleBuilder.indexPrimaryType(accessCardsViewModel);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(accessCardsViewModel);
        }
        new KoinDefinition(moduleBuilder, accessCardsViewModel);
        // ForumCommentPager is a factory. Each request gets its own pager, so no two callers share
        // one instance's state.
        TimedFactory forumCommentPagerBody = TimedFactory.instance;
        BeanDefinition beanDefinition56 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ForumCommentPager.class), null, forumCommentPagerBody, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory forumCommentPager = new FactoryInstanceFactory(beanDefinition56);
        moduleBuilder.indexPrimaryType(forumCommentPager);
        new KoinDefinition(moduleBuilder, forumCommentPager);
        // EventListSource is a singleton, while the EventListViewModel2 lists below are separate
        // qualified singletons of another type.
        EventListSourceDefinition eventListBody = EventListSourceDefinition.instance;
        BeanDefinition beanDefinition57 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EventListSource.class), null, eventListBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory eventListSource = new SingleInstanceFactory(beanDefinition57);
        moduleBuilder.indexPrimaryType(eventListSource);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(eventListSource);
        }
        new KoinDefinition(moduleBuilder, eventListSource);
        // CanteenFilterSource is built new on each request.
        FlagDefinition canteenFilterBody = FlagDefinition.instance;
        BeanDefinition beanDefinition58 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CanteenFilterSource.class), null, canteenFilterBody, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory canteenFilterSource = new FactoryInstanceFactory(beanDefinition58);
        moduleBuilder.indexPrimaryType(canteenFilterSource);
        new KoinDefinition(moduleBuilder, canteenFilterSource);
        // TransportViewModel is cached once and shared.
        BeanDefinition beanDefinition61 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TransportViewModel.class), null, TransportDefinition.instance, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory transportViewModel = new SingleInstanceFactory(beanDefinition61);
        moduleBuilder.indexPrimaryType(transportViewModel);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(transportViewModel);
        }
        new KoinDefinition(moduleBuilder, transportViewModel);
        // GuideListLiveData has its own key, separate from PagedGuideListLiveData above, so the
        // two lists are independent instances.
        BeanDefinition beanDefinition62 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GuideListLiveData.class), null, GuideListDefinition.instance, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory guideListLiveData = new SingleInstanceFactory(beanDefinition62);
        moduleBuilder.indexPrimaryType(guideListLiveData);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(guideListLiveData);
        }
        new KoinDefinition(moduleBuilder, guideListLiveData);
        // MetricListRepository is a singleton, while MetricDetailViewModel below is a factory. The
        // list is shared, but each detail request gets a new view model.
        BeanDefinition beanDefinition64 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MetricListRepository.class), null, MetricListDefinition.instance, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory metricListRepository = new SingleInstanceFactory(beanDefinition64);
        moduleBuilder.indexPrimaryType(metricListRepository);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(metricListRepository);
        }
        new KoinDefinition(moduleBuilder, metricListRepository);
        // One ParkingSpotCountRepository is shared by all requesters.
        BeanDefinition beanDefinition65 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ParkingSpotCountRepository.class), null, ParkingSpotCountDefinition.instance, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory parkingSpotCountRepository = new SingleInstanceFactory(beanDefinition65);
        moduleBuilder.indexPrimaryType(parkingSpotCountRepository);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(parkingSpotCountRepository);
        }
        new KoinDefinition(moduleBuilder, parkingSpotCountRepository);
        // BookableSpotsRepository is a singleton with no qualifier.
        BeanDefinition beanDefinition66 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BookableSpotsRepository.class), null, PairServiceDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory bookableSpotsRepository = new SingleInstanceFactory(beanDefinition66);
        moduleBuilder.indexPrimaryType(bookableSpotsRepository);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(bookableSpotsRepository);
        }
        new KoinDefinition(moduleBuilder, bookableSpotsRepository);
        // A new MetricDetailViewModel per request, so any lookup parameters reach the body on
        // every call.
        KeyedPairDefinition metricDetailBody = KeyedPairDefinition.INSTANCE;
        BeanDefinition beanDefinition67 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MetricDetailViewModel.class), null, metricDetailBody, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory metricDetail = new FactoryInstanceFactory(beanDefinition67);
        moduleBuilder.indexPrimaryType(metricDetail);
        new KoinDefinition(moduleBuilder, metricDetail);
        // PagedGalleryLiveData is a factory, unlike the GalleryListLiveData singleton, so each
        // paged gallery lookup creates a new object.
        ListBackedStoreDefinition pagedGalleryBody = ListBackedStoreDefinition.INSTANCE;
        BeanDefinition beanDefinition68 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PagedGalleryLiveData.class), null, pagedGalleryBody, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory pagedGalleryLiveData = new FactoryInstanceFactory(beanDefinition68);
        moduleBuilder.indexPrimaryType(pagedGalleryLiveData);
        new KoinDefinition(moduleBuilder, pagedGalleryLiveData);
        // The six StreamListLoader singletons below share one primary type and differ only by
        // string qualifier. Each is a separate cached instance, and none is registered
        // unqualified, so a caller must name the qualifier exactly, for example FORUM_ALL.
        StringQualifier qualifierOf = QualifierKt.qualifier("FORUM_ALL");
        ForumAllFeedDefinition forumAllFeedBody = ForumAllFeedDefinition.INSTANCE;
        // The qualifier goes in the slot where the unqualified definitions pass null. That makes
        // the key StreamListLoader plus FORUM_ALL in the root scope.
        BeanDefinition beanDefinition69 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StreamListLoader.class), qualifierOf, forumAllFeedBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory forum = new SingleInstanceFactory(beanDefinition69);
        moduleBuilder.indexPrimaryType(forum);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(forum);
        }
        new KoinDefinition(moduleBuilder, forum);
        // NEWS gives a key distinct from FORUM_ALL despite the same type, so this body builds a
        // second, independent loader.
        StringQualifier qualifierOf2 = QualifierKt.qualifier("NEWS");
        NewsFeedDefinition newsFeedBody = NewsFeedDefinition.INSTANCE;
        BeanDefinition beanDefinition70 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StreamListLoader.class), qualifierOf2, newsFeedBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory news = new SingleInstanceFactory(beanDefinition70);
        moduleBuilder.indexPrimaryType(news);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(news);
        }
        new KoinDefinition(moduleBuilder, news);
        // SPECIAL_OFFER adds a third loader. A misspelt qualifier at the request site does not
        // fall back to another feed: Koin finds no definition for that key and the lookup fails.
        StringQualifier qualifierOf3 = QualifierKt.qualifier("SPECIAL_OFFER");
        SpecialOfferFeedDefinition specialOfferFeedBody = SpecialOfferFeedDefinition.INSTANCE;
        BeanDefinition beanDefinition71 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StreamListLoader.class), qualifierOf3, specialOfferFeedBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory special_offer = new SingleInstanceFactory(beanDefinition71);
        moduleBuilder.indexPrimaryType(special_offer);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(special_offer);
        }
        new KoinDefinition(moduleBuilder, special_offer);
        // POST is a fourth separate StreamListLoader instance with its own body and key.
        StringQualifier qualifierOf4 = QualifierKt.qualifier("POST");
        PostFeedDefinition postFeedBody = PostFeedDefinition.INSTANCE;
        BeanDefinition beanDefinition72 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StreamListLoader.class), qualifierOf4, postFeedBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory posts = new SingleInstanceFactory(beanDefinition72);
        moduleBuilder.indexPrimaryType(posts);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(posts);
        }
        new KoinDefinition(moduleBuilder, posts);
        // MARKET is a fifth loader. Its body is a separate object from the other feed bodies.
        StringQualifier qualifierOf5 = QualifierKt.qualifier("MARKET");
        MarketFeedDefinition marketFeedBody = MarketFeedDefinition.INSTANCE;
        BeanDefinition beanDefinition73 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StreamListLoader.class), qualifierOf5, marketFeedBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory market = new SingleInstanceFactory(beanDefinition73);
        moduleBuilder.indexPrimaryType(market);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(market);
        }
        new KoinDefinition(moduleBuilder, market);
        // DASHBOARD is a plain string qualifier for StreamListLoader. It has no relation to the
        // per-tab dashboard view model qualifiers, which belong to other types.
        StringQualifier qualifierOf6 = QualifierKt.qualifier("DASHBOARD");
        DashboardFeedDefinition dashboardFeedBody = DashboardFeedDefinition.INSTANCE;
        BeanDefinition beanDefinition74 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StreamListLoader.class), qualifierOf6, dashboardFeedBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory dashboard = new SingleInstanceFactory(beanDefinition74);
        moduleBuilder.indexPrimaryType(dashboard);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(dashboard);
        }
        new KoinDefinition(moduleBuilder, dashboard);
        // ForumItemSource is an unqualified factory, so each request yields a new source.
        BeanDefinition beanDefinition75 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ForumItemSource.class), null, FeedTabsDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory feedTabSource = new FactoryInstanceFactory(beanDefinition75);
        moduleBuilder.indexPrimaryType(feedTabSource);
        new KoinDefinition(moduleBuilder, feedTabSource);
        // EventListViewModel2 gets five singletons keyed by qualifier, EVENT_ALL here. A caller
        // must pass the matching name, because no unqualified EventListViewModel2 is registered.
        StringQualifier qualifierOf7 = QualifierKt.qualifier("EVENT_ALL");
        EventAllDefinition eventAllBody = EventAllDefinition.INSTANCE;
        BeanDefinition beanDefinition76 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EventListViewModel2.class), qualifierOf7, eventAllBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory eventAll = new SingleInstanceFactory(beanDefinition76);
        moduleBuilder.indexPrimaryType(eventAll);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(eventAll);
        }
        new KoinDefinition(moduleBuilder, eventAll);
        // TODAY is a second cached EventListViewModel2, separate from the EVENT_ALL instance.
        StringQualifier qualifierOf8 = QualifierKt.qualifier("TODAY");
        EventTodayBody eventTodayBody = EventTodayBody.INSTANCE;
        BeanDefinition beanDefinition77 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EventListViewModel2.class), qualifierOf8, eventTodayBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory today = new SingleInstanceFactory(beanDefinition77);
        moduleBuilder.indexPrimaryType(today);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(today);
        }
        new KoinDefinition(moduleBuilder, today);
        // THIS_WEEK gets its own instance and body, and shares no state with the other event lists
        // through Koin.
        StringQualifier qualifierOf9 = QualifierKt.qualifier("THIS_WEEK");
        EventThisWeekBody eventThisWeekBody = EventThisWeekBody.INSTANCE;
        BeanDefinition beanDefinition78 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EventListViewModel2.class), qualifierOf9, eventThisWeekBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory thisWeek = new SingleInstanceFactory(beanDefinition78);
        moduleBuilder.indexPrimaryType(thisWeek);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(thisWeek);
        }
        new KoinDefinition(moduleBuilder, thisWeek);
        // MY_COMPANY is a fourth qualified event list singleton.
        StringQualifier qualifierOf10 = QualifierKt.qualifier("MY_COMPANY");
        EventMyCompanyBody eventMyCompanyBody = EventMyCompanyBody.INSTANCE;
        BeanDefinition beanDefinition79 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EventListViewModel2.class), qualifierOf10, eventMyCompanyBody, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory myCompany = new SingleInstanceFactory(beanDefinition79);
        moduleBuilder.indexPrimaryType(myCompany);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(myCompany);
        }
        new KoinDefinition(moduleBuilder, myCompany);
        // MY_BUILDING is the fifth and last qualified EventListViewModel2.
        StringQualifier qualifierOf11 = QualifierKt.qualifier("MY_BUILDING");
        BuildingEventSingle buildingEventSingle = BuildingEventSingle.INSTANCE;
        BeanDefinition beanDefinition80 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EventListViewModel2.class), qualifierOf11, buildingEventSingle, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory myBuilding = new SingleInstanceFactory(beanDefinition80);
        moduleBuilder.indexPrimaryType(myBuilding);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(myBuilding);
        }
        new KoinDefinition(moduleBuilder, myBuilding);
        // EventDetailViewModel2 is a factory, so each detail request gets a new view model while
        // the event lists stay shared.
        EventFactory eventDetailBody = EventFactory.INSTANCE;
        BeanDefinition beanDefinition81 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EventDetailViewModel2.class), null, eventDetailBody, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory eventDetail = new FactoryInstanceFactory(beanDefinition81);
        moduleBuilder.indexPrimaryType(eventDetail);
        new KoinDefinition(moduleBuilder, eventDetail);
        // AppStateRepository is a singleton, so the app state it holds is shared by every
        // requester.
        BeanDefinition beanDefinition82 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppStateRepository.class), null, AppStateRepositorySingle.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory appStateRepository = new SingleInstanceFactory(beanDefinition82);
        moduleBuilder.indexPrimaryType(appStateRepository);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(appStateRepository);
        }
        new KoinDefinition(moduleBuilder, appStateRepository);
        // One SiteRepository for the whole Koin context.
        BeanDefinition beanDefinition83 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SiteRepository.class), null, SiteRepositorySingle.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory siteRepository = new SingleInstanceFactory(beanDefinition83);
        moduleBuilder.indexPrimaryType(siteRepository);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(siteRepository);
        }
        new KoinDefinition(moduleBuilder, siteRepository);
        // SignedInUserStore is cached once, so every requester sees the same store object.
        BeanDefinition beanDefinition84 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, SignedInUserStoreSingle.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory signedInUserStore = new SingleInstanceFactory(beanDefinition84);
        moduleBuilder.indexPrimaryType(signedInUserStore);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(signedInUserStore);
        }
        new KoinDefinition(moduleBuilder, signedInUserStore);
        // UserPhotoRepository is a singleton.
        BeanDefinition beanDefinition85 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UserPhotoRepository.class), null, UserPhotoRepositorySingle.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory userPhotoRepository = new SingleInstanceFactory(beanDefinition85);
        moduleBuilder.indexPrimaryType(userPhotoRepository);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(userPhotoRepository);
        }
        new KoinDefinition(moduleBuilder, userPhotoRepository);
        // One shared AvailableCardsRepository.
        BeanDefinition beanDefinition86 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AvailableCardsRepository.class), null, AvailableCardsRepositorySingle.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory availableCardsRepository = new SingleInstanceFactory(beanDefinition86);
        moduleBuilder.indexPrimaryType(availableCardsRepository);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(availableCardsRepository);
        }
        new KoinDefinition(moduleBuilder, availableCardsRepository);
        // RenriVanListViewModel is cached once and shared.
        BeanDefinition beanDefinition87 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RenriVanListViewModel.class), null, RenriVanListViewModelSingle.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory renriVanListViewModel = new SingleInstanceFactory(beanDefinition87);
        moduleBuilder.indexPrimaryType(renriVanListViewModel);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(renriVanListViewModel);
        }
        new KoinDefinition(moduleBuilder, renriVanListViewModel);
        // Keyed by TermsAndConditionsRepository, which is the type callers must request. The body
        // object does not affect the key.
        BeanDefinition beanDefinition88 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TermsAndConditionsRepository.class), null, ClarificationStoreSingle.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory clarificationListStore = new SingleInstanceFactory(beanDefinition88);
        moduleBuilder.indexPrimaryType(clarificationListStore);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(clarificationListStore);
        }
        new KoinDefinition(moduleBuilder, clarificationListStore);
        // Keyed by PrivacyPolicyRepository as a separate singleton, so it never shares an instance
        // with the terms repository above.
        BeanDefinition beanDefinition89 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PrivacyPolicyRepository.class), null, ClarificationItemStoreSingle.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory clarificationDetailStore = new SingleInstanceFactory(beanDefinition89);
        moduleBuilder.indexPrimaryType(clarificationDetailStore);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(clarificationDetailStore);
        }
        new KoinDefinition(moduleBuilder, clarificationDetailStore);
        // ClarificationRepository gets its own singleton, distinct from the two repositories just
        // registered.
        BeanDefinition beanDefinition90 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ClarificationRepository.class), null, ClarificationRepositorySingle.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory clarificationRepository = new SingleInstanceFactory(beanDefinition90);
        moduleBuilder.indexPrimaryType(clarificationRepository);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(clarificationRepository);
        }
        new KoinDefinition(moduleBuilder, clarificationRepository);
        // PreCallElevatorsUseCase is a singleton, so one use-case object serves every requester.
        BeanDefinition beanDefinition91 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PreCallElevatorsUseCase.class), null, PreCallElevatorsUseCaseSingle.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory preCallElevatorsUseCase = new SingleInstanceFactory(beanDefinition91);
        moduleBuilder.indexPrimaryType(preCallElevatorsUseCase);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(preCallElevatorsUseCase);
        }
        new KoinDefinition(moduleBuilder, preCallElevatorsUseCase);
        // One shared NotificationPermissionsUseCase.
        BeanDefinition beanDefinition92 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NotificationPermissionsUseCase.class), null, NotificationPermissionsSingleton.instance, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory notificationPermissionsUseCase = new SingleInstanceFactory(beanDefinition92);
        moduleBuilder.indexPrimaryType(notificationPermissionsUseCase);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(notificationPermissionsUseCase);
        }
        new KoinDefinition(moduleBuilder, notificationPermissionsUseCase);
        // ParkingCardListRepository is cached once.
        BeanDefinition beanDefinition93 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ParkingCardListRepository.class), null, SingleDependencySingleton.instance, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory parkingCardListRepository = new SingleInstanceFactory(beanDefinition93);
        moduleBuilder.indexPrimaryType(parkingCardListRepository);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(parkingCardListRepository);
        }
        new KoinDefinition(moduleBuilder, parkingCardListRepository);
        // ParkingSpotViewModel is a singleton and lives as long as the Koin context.
        BeanDefinition beanDefinition94 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ParkingSpotViewModel.class), null, DualDependencySingleton.instance, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory parkingSpotViewModel = new SingleInstanceFactory(beanDefinition94);
        moduleBuilder.indexPrimaryType(parkingSpotViewModel);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(parkingSpotViewModel);
        }
        new KoinDefinition(moduleBuilder, parkingSpotViewModel);
        // CustomLinkListRepository is a singleton, while CustomLinksRepository at the end is a
        // factory with a different key.
        BeanDefinition beanDefinition95 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CustomLinkListRepository.class), null, CustomLinkListSingleton.instance, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory customLinkListRepository = new SingleInstanceFactory(beanDefinition95);
        moduleBuilder.indexPrimaryType(customLinkListRepository);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(customLinkListRepository);
        }
        new KoinDefinition(moduleBuilder, customLinkListRepository);
        // One AccessRoleListRepository is shared by all requesters.
        BeanDefinition beanDefinition96 = new BeanDefinition(ro2.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AccessRoleListRepository.class), null, AccessRoleListSingleton.instance, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory accessRoleListRepository = new SingleInstanceFactory(beanDefinition96);
        moduleBuilder.indexPrimaryType(accessRoleListRepository);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(accessRoleListRepository);
        }
        new KoinDefinition(moduleBuilder, accessRoleListRepository);
        // The same companion again under a third local. The remaining flat definitions also go to
        // the root scope.
        ScopeRegistry.Companion ro3 = ScopeRegistry.Companion;
        // SiteSettingsRepository is cached once and shared.
        BeanDefinition beanDefinition97 = new BeanDefinition(ro3.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SiteSettingsRepository.class), null, SiteSettingsSingleton.instance, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory siteSettingsRepository = new SingleInstanceFactory(beanDefinition97);
        moduleBuilder.indexPrimaryType(siteSettingsRepository);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(siteSettingsRepository);
        }
        new KoinDefinition(moduleBuilder, siteSettingsRepository);
        // CardFormatViewModel is a singleton.
        BeanDefinition beanDefinition98 = new BeanDefinition(ro3.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CardFormatViewModel.class), null, CardFormatSingleton.instance, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory cardFormatViewModel = new SingleInstanceFactory(beanDefinition98);
        moduleBuilder.indexPrimaryType(cardFormatViewModel);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(cardFormatViewModel);
        }
        new KoinDefinition(moduleBuilder, cardFormatViewModel);
        // One ComponentAccessRolesUseCase for the whole context.
        BeanDefinition beanDefinition99 = new BeanDefinition(ro3.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ComponentAccessRolesUseCase.class), null, ComponentAccessRolesSingleton.instance, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory componentAccessRolesUseCase = new SingleInstanceFactory(beanDefinition99);
        moduleBuilder.indexPrimaryType(componentAccessRolesUseCase);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(componentAccessRolesUseCase);
        }
        new KoinDefinition(moduleBuilder, componentAccessRolesUseCase);
        // UserAccessRolesUseCase is a separate singleton from the component roles use case above.
        BeanDefinition beanDefinition100 = new BeanDefinition(ro3.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UserAccessRolesUseCase.class), null, UserAccessRolesSingleton.instance, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory userAccessRolesUseCase = new SingleInstanceFactory(beanDefinition100);
        moduleBuilder.indexPrimaryType(userAccessRolesUseCase);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(userAccessRolesUseCase);
        }
        new KoinDefinition(moduleBuilder, userAccessRolesUseCase);
        // CustomLinksRepository is the last flat registration and a factory, so each lookup builds
        // a new repository.
        BeanDefinition beanDefinition101 = new BeanDefinition(ro3.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CustomLinksRepository.class), null, NamedEntryDefinition.instance, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory customLinksRepository = new FactoryInstanceFactory(beanDefinition101);
        moduleBuilder.indexPrimaryType(customLinksRepository);
        new KoinDefinition(moduleBuilder, customLinksRepository);
        // one named singleton per feature flag key
        for (String flagName : (List<String>) FeatureFlags.INSTANCE.getKeys()) {
            // For example, a key K becomes qualifier K for type DeviceBlacklistViewModel, and a
            // requester must pass K to get that flag's instance.
            StringQualifier qualifierOf12 = QualifierKt.qualifier(flagName);
            // A new body per key, constructed with the key itself, so each singleton is built by a
            // body that carries its own flag name.
            NamedSourceDefinition namedSourceDefinition = new NamedSourceDefinition(flagName);
            // The companion is read directly rather than through a local, but it is still the root
            // scope used by every other definition.
            BeanDefinition beanDefinition102 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DeviceBlacklistViewModel.class), qualifierOf12, namedSourceDefinition, Kind.Singleton, CollectionsKt.emptyList());
            // Each flag gets its own cached DeviceBlacklistViewModel.
            SingleInstanceFactory flagRepository = new SingleInstanceFactory(beanDefinition102);
            moduleBuilder.indexPrimaryType(flagRepository);
            if (moduleBuilder.get_createdAtStart()) {
                moduleBuilder.prepareForCreationAtStart(flagRepository);
            }
            new KoinDefinition(moduleBuilder, flagRepository);
        }
    }

    /**
     * The entry point for Function1 callers. It casts the argument to Module, so any other type
     * fails with ClassCastException before registration starts, then registers everything and
     * returns Unit as a Unit-returning Kotlin function must.
     */
    @Override
    public Object invoke(Object obj) {
        Module moduleBuilder = (Module) obj;
        // All registration work happens here, so invoke and a direct call to declareDefinitions
        // index exactly the same definitions.
        declareDefinitions(moduleBuilder);
        return Unit.INSTANCE;
    }
}

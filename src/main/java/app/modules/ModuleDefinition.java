/*
 * Registers each use case and view model of the app's Koin module as a root-scoped singleton, each
 * backed by one factory object from this package. AppModules hands INSTANCE to the module DSL,
 * which calls invoke on the new Module; invoke forwards to define and returns Unit. Each block of
 * define builds a BeanDefinition keyed by the product class, wraps it in a SingleInstanceFactory,
 * indexes it, and queues eager creation only if the module asks for it. No factory depends on
 * another product defined here, so the order of the blocks sets no creation order.
 */
package app.modules;

import org.koin.core.module.Module;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.access.badge.AddLicensePlateUseCase;
import app.access.badge.BadgeAccessViewModel;
import app.access.badge.GetUserUseCase;
import app.access.badge.PinUpdateInteractor;
import app.auth.BuildingFloorCheck;
import app.auth.ChallengeCodeViewModel;
import app.auth.CompanyCheck;
import app.auth.LoginWithUuid;
import app.auth.PrivacyPolicyAcceptance;
import app.auth.RequestChallengeCodeAction;
import app.auth.ResendChallengeCode;
import app.auth.ResetAppState;
import app.auth.SubmitVerification;
import app.auth.TermsAcceptance;
import app.poll3.PollAnswerViewModel;
import report.ticket.CreateServiceTicketUseCase;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;

import app.access.badge.EditLicensePlatesAction;
import app.access.badge.CardFormatViewModel;
import app.access.badge.DeactivateCardAction;
import app.access.badge.LicensePlateReservationFetcher;
import app.access.badge.ParkingReservationCanceller;
import app.access.badge.ReleaseParkingInteractor;
import app.auth2.LogoutUseCase;
import app.forum2.CreateCommentAction;
import app.forum2.ForumEditAction;
import app.forum2.ForumItemAction;
import app.forum2.ForumItemCreator;
import app.forum2.ForumItemDeleter;
import app.forum2.MarketEndAction;
import app.forum2.SpecialOfferRedeemAction;
import app.invite2.CreateInvite;
import app.invite2.EditInvite;
import app.invitation.AcceptInvitationUseCase;
import app.invitation.DeclineInvitationUseCase;
import app.booking.BookingCancelAction;
import app.booking.CreateBookingUseCase;
import app.booking.CreateBookingUseCase2;
import app.reservation3.CreateReservationUseCase;
import app.reservation3.CreateReservation;
import app.reservation3.CancelReservation;
import app.notification.EnableNotificationUseCase;
import app.auth.SignInViewModel2;
import app.auth2.SessionRefreshUseCase;
import profile.PhotoUploadViewModel;
import profile.UserProfileViewModel;
import java.util.List;

import kotlin.jvm.functions.Function1;

import tutorial.FinishTutorialUseCase;

final class ModuleDefinition extends Lambda implements Function1 {
    /**
     * Shared stateless instance that AppModules passes to the module DSL during its own static
     * initialisation.
     */
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    ModuleDefinition() {
        // Arity 1, because the DSL callback receives only the Module being filled.
        super(1);
    }

    /**
     * Adds 48 definitions, each with the root scope qualifier, no qualifier of its own, singleton
     * kind and no secondary types. Only the factory and the product class change from block to
     * block.
     */
    public final void define(Module moduleBuilder) {
        // Fails fast on a null module; the string names the Kotlin receiver of the module lambda.
        Intrinsics.checkNotNullParameter(moduleBuilder, "$this$module");
        // FinishTutorialUseCase, built by ContentStoreFactory from the app state repository and
        // analytics, is the first definition. The steps of this block are repeated for every
        // product below.
        ContentStoreFactory contentStoreFactory = ContentStoreFactory.INSTANCE;
        // The companion supplies the root scope qualifier, so every definition lives in the root
        // scope rather than in a named scope.
        ScopeRegistry.Companion builder = ScopeRegistry.Companion;
        // Fetched again for each block but always the same root qualifier. A different qualifier
        // would place that product outside the root scope.
        StringQualifier rootQualifier = builder.getRootScopeQualifier();
        // Singleton kind, shared by all blocks: each product is built at most once per Koin
        // container and then reused.
        Kind kind = Kind.Singleton;
        // No secondary types, so a product resolves only through its own class, never through an
        // interface or supertype it implements.
        List emptyList = CollectionsKt.emptyList();
        // The arguments are scope qualifier, primary type, qualifier, factory, kind and secondary
        // types. The null qualifier means lookups must also pass none, as every factory in this
        // package does.
        BeanDefinition beanDefinition = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(FinishTutorialUseCase.class), null, contentStoreFactory, kind, emptyList);
        // Calls the factory lazily on the first lookup, then returns the cached instance on every
        // later one.
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
        // Stores the factory under a key built from primary type, qualifier and scope qualifier. A
        // second definition with the same key would clash with this one.
        moduleBuilder.indexPrimaryType(instanceFactory);
        // AppModules creates the module with createdAtStart false, so this branch is skipped and
        // the instance waits for its first lookup.
        if (moduleBuilder.get_createdAtStart()) {
            // Would add the factory to the module's eager list, so the container built it at
            // startup.
            moduleBuilder.prepareForCreationAtStart(instanceFactory);
        }
        // The handle only matters for chained calls such as bind. The registration is already
        // complete, so discarding it loses nothing.
        new KoinDefinition(moduleBuilder, instanceFactory);

        // SignInViewModel2, from ProfileSyncFactory, resolves the auth service, clarification
        // repository, analytics, and settings and site repositories. None of these are products of
        // this module, so they must come from other definitions loaded into the same container
        // before the first lookup.
        ProfileSyncFactory profileSyncFactory = ProfileSyncFactory.INSTANCE;
        StringQualifier rootQualifier2 = builder.getRootScopeQualifier();
        List emptyList2 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition2 = new BeanDefinition(rootQualifier2, Reflection.getOrCreateKotlinClass(SignInViewModel2.class), null, profileSyncFactory, kind, emptyList2);
        SingleInstanceFactory instanceFactory2 = new SingleInstanceFactory(beanDefinition2);
        moduleBuilder.indexPrimaryType(instanceFactory2);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory2);
        }
        new KoinDefinition(moduleBuilder, instanceFactory2);

        // LogoutUseCase is built by MarketServiceFactory from the app state repository, user
        // store, encrypted shared preferences, main API and analytics. The preferences binding
        // must be registered under that exact class, since lookups match the declared type.
        MarketServiceFactory marketServiceFactory = MarketServiceFactory.INSTANCE ;
        StringQualifier rootQualifier3 = builder.getRootScopeQualifier();
        List emptyList3 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition3 = new BeanDefinition(rootQualifier3, Reflection.getOrCreateKotlinClass(LogoutUseCase.class), null, marketServiceFactory, kind, emptyList3);
        SingleInstanceFactory instanceFactory3 = new SingleInstanceFactory(beanDefinition3);
        moduleBuilder.indexPrimaryType(instanceFactory3);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory3);
        }
        new KoinDefinition(moduleBuilder, instanceFactory3);

        // SubmitVerification comes from DashboardUseCaseFactory. It takes the same four
        // dependencies as ChallengeCodeViewModel but has a separate key, so the two are distinct
        // singletons with their own lifecycles.
        DashboardUseCaseFactory dashboardUseCaseFactory = DashboardUseCaseFactory.INSTANCE;
        StringQualifier rootQualifier4 = builder.getRootScopeQualifier();
        List emptyList4 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition4 = new BeanDefinition(rootQualifier4, Reflection.getOrCreateKotlinClass(SubmitVerification.class), null, dashboardUseCaseFactory, kind, emptyList4);
        SingleInstanceFactory instanceFactory4 = new SingleInstanceFactory(beanDefinition4);
        moduleBuilder.indexPrimaryType(instanceFactory4);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory4);
        }
        new KoinDefinition(moduleBuilder, instanceFactory4);

        // BuildingFloorCheck comes from BuildingFloorCheckFactory and needs only analytics, so it
        // can be built as soon as an unqualified FirebaseAnalytics binding exists in the
        // container.
        BuildingFloorCheckFactory buildingFloorCheckFactory = BuildingFloorCheckFactory.INSTANCE;
        StringQualifier rootQualifier5 = builder.getRootScopeQualifier();
        List emptyList5 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition5 = new BeanDefinition(rootQualifier5, Reflection.getOrCreateKotlinClass(BuildingFloorCheck.class), null, buildingFloorCheckFactory, kind, emptyList5);
        SingleInstanceFactory instanceFactory5 = new SingleInstanceFactory(beanDefinition5);
        moduleBuilder.indexPrimaryType(instanceFactory5);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory5);
        }
        new KoinDefinition(moduleBuilder, instanceFactory5);

        // ChallengeCodeViewModel comes from DashboardRepositoryFactory: auth service, app state
        // repository, user store and analytics, resolved in that order at first lookup and cached
        // afterwards.
        DashboardRepositoryFactory dashboardRepositoryFactory = DashboardRepositoryFactory.INSTANCE;
        StringQualifier rootQualifier6 = builder.getRootScopeQualifier();
        List emptyList6 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition6 = new BeanDefinition(rootQualifier6, Reflection.getOrCreateKotlinClass(ChallengeCodeViewModel.class), null, dashboardRepositoryFactory, kind, emptyList6);
        SingleInstanceFactory instanceFactory6 = new SingleInstanceFactory(beanDefinition6);
        moduleBuilder.indexPrimaryType(instanceFactory6);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory6);
        }
        new KoinDefinition(moduleBuilder, instanceFactory6);

        // ResendChallengeCode comes from ForumRepositoryFactory, built from the auth service and
        // analytics. Like every block here, creation waits until something first asks for this
        // class.
        ForumRepositoryFactory forumRepositoryFactory = ForumRepositoryFactory.INSTANCE;
        StringQualifier rootQualifier7 = builder.getRootScopeQualifier();
        List emptyList7 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition7 = new BeanDefinition(rootQualifier7, Reflection.getOrCreateKotlinClass(ResendChallengeCode.class), null, forumRepositoryFactory, kind, emptyList7);
        SingleInstanceFactory instanceFactory7 = new SingleInstanceFactory(beanDefinition7);
        moduleBuilder.indexPrimaryType(instanceFactory7);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory7);
        }
        new KoinDefinition(moduleBuilder, instanceFactory7);

        // ResetAppState comes from ThreadRepositoryFactory, built from the app state repository
        // and analytics. It uses the same AppStateRepository binding the logout, login and
        // tutorial use cases receive.
        ThreadRepositoryFactory threadRepositoryFactory = ThreadRepositoryFactory.INSTANCE;
        StringQualifier rootQualifier8 = builder.getRootScopeQualifier();
        List emptyList8 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition8 = new BeanDefinition(rootQualifier8, Reflection.getOrCreateKotlinClass(ResetAppState.class), null, threadRepositoryFactory, kind, emptyList8);
        SingleInstanceFactory instanceFactory8 = new SingleInstanceFactory(beanDefinition8);
        moduleBuilder.indexPrimaryType(instanceFactory8);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory8);
        }
        new KoinDefinition(moduleBuilder, instanceFactory8);

        // RequestChallengeCodeAction comes from MarketUseCaseFactory, whose constructor takes the
        // auth service, analytics, then the site repository. SiteRepository is also needed by
        // SignInViewModel2 above.
        MarketUseCaseFactory marketUseCaseFactory = MarketUseCaseFactory.INSTANCE;
        StringQualifier rootQualifier9 = builder.getRootScopeQualifier();
        List emptyList9 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition9 = new BeanDefinition(rootQualifier9, Reflection.getOrCreateKotlinClass(RequestChallengeCodeAction.class), null, marketUseCaseFactory, kind, emptyList9);
        SingleInstanceFactory instanceFactory9 = new SingleInstanceFactory(beanDefinition9);
        moduleBuilder.indexPrimaryType(instanceFactory9);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory9);
        }
        new KoinDefinition(moduleBuilder, instanceFactory9);

        // PrivacyPolicyAcceptance comes from FeedUseCaseFactory, built from the auth service and
        // analytics. TermsAcceptance in the next block uses the same pair but keeps its own key
        // and instance.
        FeedUseCaseFactory feedUseCaseFactory = FeedUseCaseFactory.INSTANCE;
        StringQualifier rootQualifier10 = builder.getRootScopeQualifier();
        List emptyList10 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition10 = new BeanDefinition(rootQualifier10, Reflection.getOrCreateKotlinClass(PrivacyPolicyAcceptance.class), null, feedUseCaseFactory, kind, emptyList10);
        SingleInstanceFactory instanceFactory10 = new SingleInstanceFactory(beanDefinition10);
        moduleBuilder.indexPrimaryType(instanceFactory10);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory10);
        }
        new KoinDefinition(moduleBuilder, instanceFactory10);

        // TermsAcceptance comes from ThreadUseCaseFactory. As a distinct product class, its
        // singleton is separate from PrivacyPolicyAcceptance despite identical dependencies.
        ThreadUseCaseFactory threadUseCaseFactory = ThreadUseCaseFactory.INSTANCE;
        StringQualifier rootQualifier11 = builder.getRootScopeQualifier();
        List emptyList11 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition11 = new BeanDefinition(rootQualifier11, Reflection.getOrCreateKotlinClass(TermsAcceptance.class), null, threadUseCaseFactory, kind, emptyList11);
        SingleInstanceFactory instanceFactory11 = new SingleInstanceFactory(beanDefinition11);
        moduleBuilder.indexPrimaryType(instanceFactory11);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory11);
        }
        new KoinDefinition(moduleBuilder, instanceFactory11);

        // CompanyCheck comes from ProfileUseCaseFactory, whose only dependency is the auth
        // service, so no analytics binding is touched when it is created.
        ProfileUseCaseFactory profileUseCaseFactory = ProfileUseCaseFactory.INSTANCE;
        StringQualifier rootQualifier12 = builder.getRootScopeQualifier();
        List emptyList12 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition12 = new BeanDefinition(rootQualifier12, Reflection.getOrCreateKotlinClass(CompanyCheck.class), null, profileUseCaseFactory, kind, emptyList12);
        SingleInstanceFactory instanceFactory12 = new SingleInstanceFactory(beanDefinition12);
        moduleBuilder.indexPrimaryType(instanceFactory12);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory12);
        }
        new KoinDefinition(moduleBuilder, instanceFactory12);

        // LoginWithUuid comes from NotificationUseCaseFactory: auth service, analytics and app
        // state repository, in that constructor order.
        NotificationUseCaseFactory notificationUseCaseFactory = NotificationUseCaseFactory.INSTANCE;
        StringQualifier rootQualifier13 = builder.getRootScopeQualifier();
        List emptyList13 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition13 = new BeanDefinition(rootQualifier13, Reflection.getOrCreateKotlinClass(LoginWithUuid.class), null, notificationUseCaseFactory, kind, emptyList13);
        SingleInstanceFactory instanceFactory13 = new SingleInstanceFactory(beanDefinition13);
        moduleBuilder.indexPrimaryType(instanceFactory13);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory13);
        }
        new KoinDefinition(moduleBuilder, instanceFactory13);

        // ForumItemCreator comes from ForumViewModelFactory, the largest factory here: market and
        // post APIs, work manager, analytics, and loaders named FORUM_ALL, DASHBOARD, MARKET and
        // POST. Each named loader must be defined in the container, or the first lookup of this
        // class fails.
        ForumViewModelFactory forumViewModelFactory = ForumViewModelFactory.INSTANCE;
        StringQualifier rootQualifier14 = builder.getRootScopeQualifier();
        List emptyList14 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition14 = new BeanDefinition(rootQualifier14, Reflection.getOrCreateKotlinClass(ForumItemCreator.class), null, forumViewModelFactory, kind, emptyList14);
        SingleInstanceFactory instanceFactory14 = new SingleInstanceFactory(beanDefinition14);
        moduleBuilder.indexPrimaryType(instanceFactory14);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory14);
        }
        new KoinDefinition(moduleBuilder, instanceFactory14);

        // ForumEditAction comes from ForumUseCaseFactory and takes the same inputs as
        // ForumItemCreator minus the DASHBOARD loader. The named loaders are matched by qualifier
        // string, not by position.
        ForumUseCaseFactory forumUseCaseFactory = ForumUseCaseFactory.INSTANCE;
        StringQualifier rootQualifier15 = builder.getRootScopeQualifier();
        List emptyList15 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition15 = new BeanDefinition(rootQualifier15, Reflection.getOrCreateKotlinClass(ForumEditAction.class), null, forumUseCaseFactory, kind, emptyList15);
        SingleInstanceFactory instanceFactory15 = new SingleInstanceFactory(beanDefinition15);
        moduleBuilder.indexPrimaryType(instanceFactory15);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory15);
        }
        new KoinDefinition(moduleBuilder, instanceFactory15);

        // ForumItemDeleter comes from MarketUseCaseSetFactory. It takes no work manager, and its
        // loaders arrive in MARKET, FORUM_ALL, POST order, which differs from the other two forum
        // item factories.
        MarketUseCaseSetFactory marketUseCaseSetFactory = MarketUseCaseSetFactory.INSTANCE ;
        StringQualifier rootQualifier16 = builder.getRootScopeQualifier();
        List emptyList16 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition16 = new BeanDefinition(rootQualifier16, Reflection.getOrCreateKotlinClass(ForumItemDeleter.class), null, marketUseCaseSetFactory, kind, emptyList16);
        SingleInstanceFactory instanceFactory16 = new SingleInstanceFactory(beanDefinition16);
        moduleBuilder.indexPrimaryType(instanceFactory16);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory16);
        }
        new KoinDefinition(moduleBuilder, instanceFactory16);

        // SpecialOfferRedeemAction comes from MarketViewModelFactory, built from the offer API and
        // analytics. OfferApi is needed by no other definition in this module.
        MarketViewModelFactory marketViewModelFactory = MarketViewModelFactory.INSTANCE;
        StringQualifier rootQualifier17 = builder.getRootScopeQualifier();
        List emptyList17 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition17 = new BeanDefinition(rootQualifier17, Reflection.getOrCreateKotlinClass(SpecialOfferRedeemAction.class), null, marketViewModelFactory, kind, emptyList17);
        SingleInstanceFactory instanceFactory17 = new SingleInstanceFactory(beanDefinition17);
        moduleBuilder.indexPrimaryType(instanceFactory17);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory17);
        }
        new KoinDefinition(moduleBuilder, instanceFactory17);

        // MarketEndAction comes from PostUseCaseFactory, built from the market API alone. It uses
        // the same unqualified MarketApi binding as the three forum item factories.
        PostUseCaseFactory postUseCaseFactory = PostUseCaseFactory.INSTANCE;
        StringQualifier rootQualifier18 = builder.getRootScopeQualifier();
        List emptyList18 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition18 = new BeanDefinition(rootQualifier18, Reflection.getOrCreateKotlinClass(MarketEndAction.class), null, postUseCaseFactory, kind, emptyList18);
        SingleInstanceFactory instanceFactory18 = new SingleInstanceFactory(beanDefinition18);
        moduleBuilder.indexPrimaryType(instanceFactory18);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory18);
        }
        new KoinDefinition(moduleBuilder, instanceFactory18);

        // ForumItemAction comes from PostRepositoryHolderFactory, built from the forum comment API
        // only. CreateCommentAction in the next block receives the same binding plus analytics.
        PostRepositoryHolderFactory postRepositoryHolderFactory = PostRepositoryHolderFactory.INSTANCE ;
        StringQualifier rootQualifier19 = builder.getRootScopeQualifier();
        List emptyList19 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition19 = new BeanDefinition(rootQualifier19, Reflection.getOrCreateKotlinClass(ForumItemAction.class), null, postRepositoryHolderFactory, kind, emptyList19);
        SingleInstanceFactory instanceFactory19 = new SingleInstanceFactory(beanDefinition19);
        moduleBuilder.indexPrimaryType(instanceFactory19);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory19);
        }
        new KoinDefinition(moduleBuilder, instanceFactory19);

        // CreateCommentAction comes from MarketStoreFactory: forum comment API and analytics,
        // resolved when the action is first requested.
        MarketStoreFactory marketStoreFactory = MarketStoreFactory.INSTANCE;
        StringQualifier rootQualifier20 = builder.getRootScopeQualifier();
        List emptyList20 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition20 = new BeanDefinition(rootQualifier20, Reflection.getOrCreateKotlinClass(CreateCommentAction.class), null, marketStoreFactory, kind, emptyList20);
        SingleInstanceFactory instanceFactory20 = new SingleInstanceFactory(beanDefinition20);
        moduleBuilder.indexPrimaryType(instanceFactory20);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory20);
        }
        new KoinDefinition(moduleBuilder, instanceFactory20);

        // CreateServiceTicketUseCase comes from ProfileDataFactory: report API, signed-in user
        // store, work manager and analytics. ReportApi is needed by no other definition here.
        ProfileDataFactory profileDataFactory = ProfileDataFactory.INSTANCE;
        StringQualifier rootQualifier21 = builder.getRootScopeQualifier();
        List emptyList21 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition21 = new BeanDefinition(rootQualifier21, Reflection.getOrCreateKotlinClass(CreateServiceTicketUseCase.class), null, profileDataFactory, kind, emptyList21);
        SingleInstanceFactory instanceFactory21 = new SingleInstanceFactory(beanDefinition21);
        moduleBuilder.indexPrimaryType(instanceFactory21);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory21);
        }
        new KoinDefinition(moduleBuilder, instanceFactory21);

        // profile.PhotoUploadViewModel comes from ContactRepositoryFactory, built from the user
        // store and work manager. Because it is imported by simple name, this block refers to the
        // profile package's class.
        ContactRepositoryFactory contactRepositoryFactory = ContactRepositoryFactory.INSTANCE;
        StringQualifier rootQualifier22 = builder.getRootScopeQualifier();
        List emptyList22 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition22 = new BeanDefinition(rootQualifier22, Reflection.getOrCreateKotlinClass(PhotoUploadViewModel.class), null, contactRepositoryFactory, kind, emptyList22);
        SingleInstanceFactory instanceFactory22 = new SingleInstanceFactory(beanDefinition22);
        moduleBuilder.indexPrimaryType(instanceFactory22);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory22);
        }
        new KoinDefinition(moduleBuilder, instanceFactory22);

        // UserProfileViewModel comes from ContactUseCaseFactory: profile API and signed-in user
        // store. Its ProfileApi binding is shared with EnableNotificationUseCase in the next
        // block.
        ContactUseCaseFactory contactUseCaseFactory = ContactUseCaseFactory.INSTANCE;
        StringQualifier rootQualifier23 = builder.getRootScopeQualifier();
        List emptyList23 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition23 = new BeanDefinition(rootQualifier23, Reflection.getOrCreateKotlinClass(UserProfileViewModel.class), null, contactUseCaseFactory, kind, emptyList23);
        SingleInstanceFactory instanceFactory23 = new SingleInstanceFactory(beanDefinition23);
        moduleBuilder.indexPrimaryType(instanceFactory23);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory23);
        }
        new KoinDefinition(moduleBuilder, instanceFactory23);

        // EnableNotificationUseCase comes from ContactServiceFactory, which needs only the profile
        // API.
        ContactServiceFactory contactServiceFactory = ContactServiceFactory.INSTANCE;
        StringQualifier rootQualifier24 = builder.getRootScopeQualifier();
        List emptyList24 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition24 = new BeanDefinition(rootQualifier24, Reflection.getOrCreateKotlinClass(EnableNotificationUseCase.class), null, contactServiceFactory, kind, emptyList24);
        SingleInstanceFactory instanceFactory24 = new SingleInstanceFactory(beanDefinition24);
        moduleBuilder.indexPrimaryType(instanceFactory24);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory24);
        }
        new KoinDefinition(moduleBuilder, instanceFactory24);

        // SessionRefreshUseCase comes from SearchUseCaseFactory, which resolves MainApi twice plus
        // the user store and app state repository. Both MainApi slots receive whatever the one
        // unqualified definition yields.
        SearchUseCaseFactory searchUseCaseFactory = SearchUseCaseFactory.INSTANCE;
        StringQualifier rootQualifier25 = builder.getRootScopeQualifier();
        List emptyList25 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition25 = new BeanDefinition(rootQualifier25, Reflection.getOrCreateKotlinClass(SessionRefreshUseCase.class), null, searchUseCaseFactory, kind, emptyList25);
        SingleInstanceFactory instanceFactory25 = new SingleInstanceFactory(beanDefinition25);
        moduleBuilder.indexPrimaryType(instanceFactory25);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory25);
        }
        new KoinDefinition(moduleBuilder, instanceFactory25);

        // PollAnswerViewModel comes from RankingServiceFactory, built from the poll API and
        // analytics. PollApi is used by no other block.
        RankingServiceFactory rankingServiceFactory = RankingServiceFactory.INSTANCE;
        StringQualifier rootQualifier26 = builder.getRootScopeQualifier();
        List emptyList26 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition26 = new BeanDefinition(rootQualifier26, Reflection.getOrCreateKotlinClass(PollAnswerViewModel.class), null, rankingServiceFactory, kind, emptyList26);
        SingleInstanceFactory instanceFactory26 = new SingleInstanceFactory(beanDefinition26);
        moduleBuilder.indexPrimaryType(instanceFactory26);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory26);
        }
        new KoinDefinition(moduleBuilder, instanceFactory26);

        // The app.reservation3 CreateReservationUseCase comes from ArticleServiceFactory, built
        // from the reservation API and analytics. The app.access.badge class of the same name is
        // registered later under its own key.
        ArticleServiceFactory articleServiceFactory = ArticleServiceFactory.INSTANCE;
        StringQualifier rootQualifier27 = builder.getRootScopeQualifier();
        List emptyList27 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition27 = new BeanDefinition(rootQualifier27, Reflection.getOrCreateKotlinClass(CreateReservationUseCase.class), null, articleServiceFactory, kind, emptyList27);
        SingleInstanceFactory instanceFactory27 = new SingleInstanceFactory(beanDefinition27);
        moduleBuilder.indexPrimaryType(instanceFactory27);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory27);
        }
        new KoinDefinition(moduleBuilder, instanceFactory27);

        // CreateReservation comes from ArticleUseCaseFactory. It uses the same reservation API and
        // analytics pair as the block above but is a separate product class.
        ArticleUseCaseFactory articleUseCaseFactory = ArticleUseCaseFactory.INSTANCE;
        StringQualifier rootQualifier28 = builder.getRootScopeQualifier();
        List emptyList28 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition28 = new BeanDefinition(rootQualifier28, Reflection.getOrCreateKotlinClass(CreateReservation.class), null, articleUseCaseFactory, kind, emptyList28);
        SingleInstanceFactory instanceFactory28 = new SingleInstanceFactory(beanDefinition28);
        moduleBuilder.indexPrimaryType(instanceFactory28);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory28);
        }
        new KoinDefinition(moduleBuilder, instanceFactory28);

        // CancelReservation comes from ArticleRepositoryFactory, the third product built from
        // ReservationApi and analytics. All three resolve one unqualified ReservationApi
        // definition.
        ArticleRepositoryFactory articleRepositoryFactory = ArticleRepositoryFactory.INSTANCE ;
        StringQualifier rootQualifier29 = builder.getRootScopeQualifier();
        List emptyList29 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition29 = new BeanDefinition(rootQualifier29, Reflection.getOrCreateKotlinClass(CancelReservation.class), null, articleRepositoryFactory, kind, emptyList29);
        SingleInstanceFactory instanceFactory29 = new SingleInstanceFactory(beanDefinition29);
        moduleBuilder.indexPrimaryType(instanceFactory29);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory29);
        }
        new KoinDefinition(moduleBuilder, instanceFactory29);

        // The second PhotoUploadViewModel comes from CommentUseCaseFactory and is built from the
        // work manager alone.
        CommentUseCaseFactory commentUseCaseFactory = CommentUseCaseFactory.INSTANCE;
        StringQualifier rootQualifier30 = builder.getRootScopeQualifier();
        List emptyList30 = CollectionsKt.emptyList();
        // Fully qualified because profile.PhotoUploadViewModel is imported. The two classes give
        // two keys, so neither definition replaces the other.
        BeanDefinition beanDefinition30 = new BeanDefinition(rootQualifier30, Reflection.getOrCreateKotlinClass(app.auth2.PhotoUploadViewModel.class), null, commentUseCaseFactory, kind, emptyList30);
        SingleInstanceFactory instanceFactory30 = new SingleInstanceFactory(beanDefinition30);
        moduleBuilder.indexPrimaryType(instanceFactory30);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory30);
        }
        new KoinDefinition(moduleBuilder, instanceFactory30);

        // CreateInvite comes from ImageServiceFactory, the first of four invite products built
        // from the invite API and analytics.
        ImageServiceFactory imageServiceFactory = ImageServiceFactory.INSTANCE;
        StringQualifier rootQualifier31 = builder.getRootScopeQualifier();
        List emptyList31 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition31 = new BeanDefinition(rootQualifier31, Reflection.getOrCreateKotlinClass(CreateInvite.class), null, imageServiceFactory, kind, emptyList31);
        SingleInstanceFactory instanceFactory31 = new SingleInstanceFactory(beanDefinition31);
        moduleBuilder.indexPrimaryType(instanceFactory31);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory31);
        }
        new KoinDefinition(moduleBuilder, instanceFactory31);

        // EditInvite comes from ImageUseCaseFactory. It has the same dependency pair as
        // CreateInvite but its own singleton.
        ImageUseCaseFactory imageUseCaseFactory = ImageUseCaseFactory.INSTANCE;
        StringQualifier rootQualifier32 = builder.getRootScopeQualifier();
        List emptyList32 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition32 = new BeanDefinition(rootQualifier32, Reflection.getOrCreateKotlinClass(EditInvite.class), null, imageUseCaseFactory, kind, emptyList32);
        SingleInstanceFactory instanceFactory32 = new SingleInstanceFactory(beanDefinition32);
        moduleBuilder.indexPrimaryType(instanceFactory32);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory32);
        }
        new KoinDefinition(moduleBuilder, instanceFactory32);

        // AcceptInvitationUseCase comes from ImageRepositoryFactory and again takes the invite API
        // plus analytics.
        ImageRepositoryFactory imageRepositoryFactory = ImageRepositoryFactory.INSTANCE;
        StringQualifier rootQualifier33 = builder.getRootScopeQualifier();
        List emptyList33 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition33 = new BeanDefinition(rootQualifier33, Reflection.getOrCreateKotlinClass(AcceptInvitationUseCase.class), null, imageRepositoryFactory, kind, emptyList33);
        SingleInstanceFactory instanceFactory33 = new SingleInstanceFactory(beanDefinition33);
        moduleBuilder.indexPrimaryType(instanceFactory33);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory33);
        }
        new KoinDefinition(moduleBuilder, instanceFactory33);

        // DeclineInvitationUseCase comes from ChatSessionFactory, the last of the four products
        // sharing the InviteApi definition.
        ChatSessionFactory chatSessionFactory = ChatSessionFactory.INSTANCE ;
        StringQualifier rootQualifier34 = builder.getRootScopeQualifier();
        List emptyList34 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition34 = new BeanDefinition(rootQualifier34, Reflection.getOrCreateKotlinClass(DeclineInvitationUseCase.class), null, chatSessionFactory, kind, emptyList34);
        SingleInstanceFactory instanceFactory34 = new SingleInstanceFactory(beanDefinition34);
        moduleBuilder.indexPrimaryType(instanceFactory34);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory34);
        }
        new KoinDefinition(moduleBuilder, instanceFactory34);

        // AddLicensePlateUseCase comes from UserSettingsFactory: parking API and analytics, the
        // same pair the next two blocks use.
        UserSettingsFactory userSettingsFactory = UserSettingsFactory.INSTANCE ;
        StringQualifier rootQualifier35 = builder.getRootScopeQualifier();
        List emptyList35 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition35 = new BeanDefinition(rootQualifier35, Reflection.getOrCreateKotlinClass(AddLicensePlateUseCase.class), null, userSettingsFactory, kind, emptyList35);
        SingleInstanceFactory instanceFactory35 = new SingleInstanceFactory(beanDefinition35);
        moduleBuilder.indexPrimaryType(instanceFactory35);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory35);
        }
        new KoinDefinition(moduleBuilder, instanceFactory35);

        // EditLicensePlatesAction comes from AccountRepositoryFactory, built from the parking API
        // and analytics.
        AccountRepositoryFactory accountRepositoryFactory = AccountRepositoryFactory.INSTANCE;
        StringQualifier rootQualifier36 = builder.getRootScopeQualifier();
        List emptyList36 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition36 = new BeanDefinition(rootQualifier36, Reflection.getOrCreateKotlinClass(EditLicensePlatesAction.class), null, accountRepositoryFactory, kind, emptyList36);
        SingleInstanceFactory instanceFactory36 = new SingleInstanceFactory(beanDefinition36);
        moduleBuilder.indexPrimaryType(instanceFactory36);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory36);
        }
        new KoinDefinition(moduleBuilder, instanceFactory36);

        // LicensePlateReservationFetcher comes from SessionRepositoryFactory, built from the
        // parking API and analytics.
        SessionRepositoryFactory sessionRepositoryFactory = SessionRepositoryFactory.INSTANCE ;
        StringQualifier rootQualifier37 = builder.getRootScopeQualifier();
        List emptyList37 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition37 = new BeanDefinition(rootQualifier37, Reflection.getOrCreateKotlinClass(LicensePlateReservationFetcher.class), null, sessionRepositoryFactory, kind, emptyList37);
        SingleInstanceFactory instanceFactory37 = new SingleInstanceFactory(beanDefinition37);
        moduleBuilder.indexPrimaryType(instanceFactory37);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory37);
        }
        new KoinDefinition(moduleBuilder, instanceFactory37);

        // DeactivateCardAction comes from ForumServiceFactory: access SDK API, signed-in user
        // store and analytics, the same trio BadgeAccessViewModel receives further down.
        ForumServiceFactory forumServiceFactory = ForumServiceFactory.INSTANCE ;
        StringQualifier rootQualifier39 = builder.getRootScopeQualifier();
        List emptyList39 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition39 = new BeanDefinition(rootQualifier39, Reflection.getOrCreateKotlinClass(DeactivateCardAction.class), null, forumServiceFactory, kind, emptyList39);
        SingleInstanceFactory instanceFactory39 = new SingleInstanceFactory(beanDefinition39);
        moduleBuilder.indexPrimaryType(instanceFactory39);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory39);
        }
        new KoinDefinition(moduleBuilder, instanceFactory39);

        // The app.access.badge CreateReservationUseCase comes from NotificationServiceFactory,
        // which also needs the parking reservation list view model.
        NotificationServiceFactory notificationServiceFactory = NotificationServiceFactory.INSTANCE ;
        StringQualifier rootQualifier40 = builder.getRootScopeQualifier();
        List emptyList40 = CollectionsKt.emptyList();
        // Fully qualified because app.reservation3.CreateReservationUseCase is imported. The
        // classes are distinct, so the two definitions have separate keys.
        BeanDefinition beanDefinition40 = new BeanDefinition(rootQualifier40, Reflection.getOrCreateKotlinClass(app.access.badge.CreateReservationUseCase.class), null, notificationServiceFactory, kind, emptyList40);
        SingleInstanceFactory instanceFactory40 = new SingleInstanceFactory(beanDefinition40);
        moduleBuilder.indexPrimaryType(instanceFactory40);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory40);
        }
        new KoinDefinition(moduleBuilder, instanceFactory40);

        // ParkingReservationCanceller comes from PostServiceFactory, built from the parking API
        // and analytics.
        PostServiceFactory postServiceFactory = PostServiceFactory.INSTANCE ;
        StringQualifier rootQualifier41 = builder.getRootScopeQualifier();
        List emptyList41 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition41 = new BeanDefinition(rootQualifier41, Reflection.getOrCreateKotlinClass(ParkingReservationCanceller.class), null, postServiceFactory, kind, emptyList41);
        SingleInstanceFactory instanceFactory41 = new SingleInstanceFactory(beanDefinition41);
        moduleBuilder.indexPrimaryType(instanceFactory41);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory41);
        }
        new KoinDefinition(moduleBuilder, instanceFactory41);

        // ReleaseParkingInteractor comes from ProfileServiceFactory: parking API, the parking
        // reservation list view model and analytics, the same trio as the badge reservation use
        // case.
        ProfileServiceFactory profileServiceFactory = ProfileServiceFactory.INSTANCE ;
        StringQualifier rootQualifier42 = builder.getRootScopeQualifier();
        List emptyList42 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition42 = new BeanDefinition(rootQualifier42, Reflection.getOrCreateKotlinClass(ReleaseParkingInteractor.class), null, profileServiceFactory, kind, emptyList42);
        SingleInstanceFactory instanceFactory42 = new SingleInstanceFactory(beanDefinition42);
        moduleBuilder.indexPrimaryType(instanceFactory42);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory42);
        }
        new KoinDefinition(moduleBuilder, instanceFactory42);

        // GetUserUseCase comes from TrackingServiceFactory. Its variables carry suffix 38 though
        // the block follows 42; this has no effect, because keys are independent and instances are
        // built lazily.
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

        // BadgeAccessViewModel comes from FeedServiceFactory: access SDK API, signed-in user store
        // and analytics.
        FeedServiceFactory feedServiceFactory = FeedServiceFactory.INSTANCE ;
        StringQualifier rootQualifier43 = builder.getRootScopeQualifier();
        List emptyList43 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition43 = new BeanDefinition(rootQualifier43, Reflection.getOrCreateKotlinClass(BadgeAccessViewModel.class), null, feedServiceFactory, kind, emptyList43);
        SingleInstanceFactory instanceFactory43 = new SingleInstanceFactory(beanDefinition43);
        moduleBuilder.indexPrimaryType(instanceFactory43);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory43);
        }
        new KoinDefinition(moduleBuilder, instanceFactory43);

        // CardFormatViewModel comes from CacheServiceFactory, built from the access API and user
        // store with no analytics.
        CacheServiceFactory cacheServiceFactory = CacheServiceFactory.INSTANCE;
        StringQualifier rootQualifier44 = builder.getRootScopeQualifier();
        List emptyList44 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition44 = new BeanDefinition(rootQualifier44, Reflection.getOrCreateKotlinClass(CardFormatViewModel.class), null, cacheServiceFactory, kind, emptyList44);
        SingleInstanceFactory instanceFactory44 = new SingleInstanceFactory(beanDefinition44);
        moduleBuilder.indexPrimaryType(instanceFactory44);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory44);
        }
        new KoinDefinition(moduleBuilder, instanceFactory44);

        // PinUpdateInteractor comes from ConfigServiceFactory, built from the same access API and
        // user store pair as the card format block above.
        ConfigServiceFactory configServiceFactory = ConfigServiceFactory.INSTANCE;
        StringQualifier rootQualifier45 = builder.getRootScopeQualifier();
        List emptyList45 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition45 = new BeanDefinition(rootQualifier45, Reflection.getOrCreateKotlinClass(PinUpdateInteractor.class), null, configServiceFactory, kind, emptyList45);
        SingleInstanceFactory instanceFactory45 = new SingleInstanceFactory(beanDefinition45);
        moduleBuilder.indexPrimaryType(instanceFactory45);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory45);
        }
        new KoinDefinition(moduleBuilder, instanceFactory45);

        // CreateBookingUseCase comes from MarketDataFactory: booking API and analytics, the pair
        // shared by both remaining blocks.
        MarketDataFactory marketDataFactory = MarketDataFactory.INSTANCE;
        StringQualifier rootQualifier46 = builder.getRootScopeQualifier();
        List emptyList46 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition46 = new BeanDefinition(rootQualifier46, Reflection.getOrCreateKotlinClass(CreateBookingUseCase.class), null, marketDataFactory, kind, emptyList46);
        SingleInstanceFactory instanceFactory46 = new SingleInstanceFactory(beanDefinition46);
        moduleBuilder.indexPrimaryType(instanceFactory46);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory46);
        }
        new KoinDefinition(moduleBuilder, instanceFactory46);

        // BookingCancelAction comes from MarketRepositoryFactory, built from the booking API and
        // analytics.
        MarketRepositoryFactory marketRepositoryFactory = MarketRepositoryFactory.INSTANCE ;
        StringQualifier rootQualifier47 = builder.getRootScopeQualifier();
        List emptyList47 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition47 = new BeanDefinition(rootQualifier47, Reflection.getOrCreateKotlinClass(BookingCancelAction.class), null, marketRepositoryFactory, kind, emptyList47);
        SingleInstanceFactory instanceFactory47 = new SingleInstanceFactory(beanDefinition47);
        moduleBuilder.indexPrimaryType(instanceFactory47);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory47);
        }
        new KoinDefinition(moduleBuilder, instanceFactory47);

        // CreateBookingUseCase2 comes from PostRepositoryFactory and is the last definition. As a
        // distinct class from CreateBookingUseCase, it gets its own singleton despite identical
        // dependencies.
        PostRepositoryFactory postRepositoryFactory = PostRepositoryFactory.INSTANCE;
        StringQualifier rootQualifier48 = builder.getRootScopeQualifier();
        List emptyList48 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition48 = new BeanDefinition(rootQualifier48, Reflection.getOrCreateKotlinClass(CreateBookingUseCase2.class), null, postRepositoryFactory, kind, emptyList48);
        SingleInstanceFactory instanceFactory48 = new SingleInstanceFactory(beanDefinition48);
        moduleBuilder.indexPrimaryType(instanceFactory48);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory48);
        }
        new KoinDefinition(moduleBuilder, instanceFactory48);
    }

    /**
     * Entry point for the module DSL; casting to Module fails with ClassCastException if anything
     * else is passed.
     */
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The DSL passes the Module being built as the single argument.
        define((Module) obj);
        // Unit satisfies the Kotlin callback's return type; the useful work is the side effect on
        // the module.
        return Unit.INSTANCE;
    }
}

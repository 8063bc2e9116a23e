// The rest of app/modules/ModuleDefinition.java (first commit): the definitions whose classes still
// wait in pending/ or are defined nowhere yet. Move each block back into ModuleDefinition.define,
// where it stood, once its class compiles; then delete this file.

import app.access.badge.CardFormatViewModel;
import app.access.badge.CreateParkingReservationUseCase;
import app.access.badge.DeactivateCardAction;
import app.access.badge.LicensePlateReservationFetcher;
import app.access.badge.ParkingReservationCanceller;
import app.access.badge.ReleaseParkingInteractor;
import app.auth2.LogoutUseCase;
import app.auth2.WorkScheduler;
import app.forum2.CreateCommentAction;
import app.forum2.ForumEditAction;
import app.forum2.ForumItemAction;
import app.forum2.ForumItemCreator;
import app.forum2.ForumItemDeleter;
import app.forum2.MarketEndAction;
import app.forum2.SpecialOfferRedeemAction;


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

        CommentUseCaseFactory commentUseCaseFactory = CommentUseCaseFactory.INSTANCE;
        StringQualifier rootQualifier30 = builder.getRootScopeQualifier();
        List emptyList30 = CollectionsKt.emptyList();
        // The registered type here must match the return type of the factory's create method, or a
        // cast fails when the bean is first resolved.
        BeanDefinition beanDefinition30 = new BeanDefinition(rootQualifier30, Reflection.getOrCreateKotlinClass(WorkScheduler.class), null, commentUseCaseFactory, kind, emptyList30);
        SingleInstanceFactory instanceFactory30 = new SingleInstanceFactory(beanDefinition30);
        moduleBuilder.indexPrimaryType(instanceFactory30);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory30);
        }
        new KoinDefinition(moduleBuilder, instanceFactory30);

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

        NotificationServiceFactory notificationServiceFactory = NotificationServiceFactory.INSTANCE ;
        StringQualifier rootQualifier40 = builder.getRootScopeQualifier();
        List emptyList40 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition40 = new BeanDefinition(rootQualifier40, Reflection.getOrCreateKotlinClass(CreateParkingReservationUseCase.class), null, notificationServiceFactory, kind, emptyList40);
        SingleInstanceFactory instanceFactory40 = new SingleInstanceFactory(beanDefinition40);
        moduleBuilder.indexPrimaryType(instanceFactory40);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(instanceFactory40);
        }
        new KoinDefinition(moduleBuilder, instanceFactory40);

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

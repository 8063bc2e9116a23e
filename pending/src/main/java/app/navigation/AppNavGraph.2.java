// Lines of AppNavGraph.java for the screens that still wait in pending/. Each block goes back into
// AppNavGraph.buildNavGraph after the line named above it, and each import with it, once its
// screen compiles.

import com.mitanix.feature_forum.ui.view.ForumDetailFragment;

// after: graph2.destination(fragment5);
        FragmentNavigatorDestinationBuilder fragmentWithArgs3 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph2.getProvider().getNavigator(FragmentNavigator.class), 31, Reflection.getOrCreateKotlinClass(ForumDetailFragment.class));
        addIdArgument(fragmentWithArgs3, "forumItemId");
        fragmentWithArgs3.argument("forumItemType", ArgumentNullableString.INSTANCE);
        addListPositionArguments(fragmentWithArgs3);
        fragmentWithArgs3.action(905, ActionType33Two.INSTANCE);
        fragmentWithArgs3.action(906, ActionType23.INSTANCE);
        fragmentWithArgs3.action(907, ActionIdResetThree.INSTANCE);
        // The deep link on this nested detail screen can only reach it because the nested graph
        // itself is added to the root graph below.
        fragmentWithArgs3.deepLink(deepLinkHelper.buildDeepLink("forumDetail"));
        graph2.destination(fragmentWithArgs3);

// after: graph.destination(fragment6);
        // ForumDetailFragment appears again here as id 32 at the root level, in addition to id 31
        // inside the nested forum graph. The two differ in the forumItemType default and in their
        // action targets.
        FragmentNavigatorDestinationBuilder fragmentWithArgs4 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 32, Reflection.getOrCreateKotlinClass(ForumDetailFragment.class));
        addIdArgument(fragmentWithArgs4, "forumItemId");
        fragmentWithArgs4.argument("forumItemType", ArgumentStringTypeOnlyAlt.INSTANCE);
        addListPositionArguments(fragmentWithArgs4);
        fragmentWithArgs4.action(905, ActionCode33Alt.INSTANCE);
        fragmentWithArgs4.action(906, ActionId23Block.INSTANCE);
        fragmentWithArgs4.action(907, ActionResPopUpBlockOne.INSTANCE);
        graph.destination(fragmentWithArgs4);


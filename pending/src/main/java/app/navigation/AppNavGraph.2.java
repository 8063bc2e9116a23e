// Lines of AppNavGraph.java for the screens that still wait in pending/. Each block goes back into
// AppNavGraph.buildNavGraph after the line named above it, and each import with it, once its
// screen compiles.

import com.mitanix.component_access.ui.view.fragment.WalletDialogFragment;
import com.mitanix.feature_forum.ui.view.CreateEditForumItemFragment;

// after: graph.destination(fragment6);
        NavDestinationBuilder fragment7 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 33, Reflection.getOrCreateKotlinClass(CreateEditForumItemFragment.class));
        fragment7.argument("forumItemId", ArgumentTypeGBlockTwo.INSTANCE);
        fragment7.argument("forumItemType", ArgumentTypeMTrueBlock.INSTANCE);
        fragment7.action(909, ActionResPopUpBlockFour.INSTANCE);
        fragment7.deepLink(deepLinkHelper.buildDeepLink("createForumItem"));
        graph.destination(fragment7);

// after: graph.destination(dialogWithArgs5);
        NavDestinationBuilder dialogWithArgs6 = new DialogFragmentNavigatorDestinationBuilder((DialogFragmentNavigator) graph.getProvider().getNavigator(DialogFragmentNavigator.class), 75, Reflection.getOrCreateKotlinClass(WalletDialogFragment.class));
        dialogWithArgs6.argument("badgeId", ArgumentDefaultKeyCopy2.INSTANCE);
        dialogWithArgs6.argument("cardFormat", ArgumentCardFormatNew2.INSTANCE);
        graph.destination(dialogWithArgs6);

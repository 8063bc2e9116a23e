/*
 * Builds the app's navigation graph in code: a root graph with id 1 whose start destination is the
 * dashboard, plus two nested graphs for forums and events. buildNavGraph works through a fixed
 * sequence. For each screen it makes a fragment or dialog destination builder from the
 * controller's navigator provider, attaches arguments, actions and deep-link patterns, then hands
 * it to the root or a nested graph, which builds it on the spot. The private helpers add argument
 * sets that many screens share. navigateWithPopUpTo and its mask variant give an action builder
 * pop-up options, and the mask's default relies on the root id 1. The finished NavGraph is
 * returned to the caller and is not installed on the controller here.
 */
package app.navigation;

import kotlin.Unit;

import booking.ui.fragment.BookingAssetDetailFragment;
import booking.ui.fragment.BookingAssetListFragment;
import booking.ui.fragment.BookingDetailFragment;
import booking.ui.fragment.BookingListFragment;
import booking.ui.fragment.BookingSuccessFragment;

import access.pin.dialog.AccessCameraDialogFragment;
import access.AccessInfoDialogFragment;
import access.pin.dialog.AccessPinDialogFragment;
import access.pin.dialog.AccessShowroomDialogFragment;
import access.pin.dialog.AlertsListFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.navigation2.DeepLinkHelper;

import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.DialogFragmentNavigatorDestinationBuilder;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;

import com.mitanix.baseapp.ui.view.view.InternetConnectionErrorDialogFragment;
import com.mitanix.component_access.ui.view.fragment.AddLicensePlateDialogFragment;
import com.mitanix.component_access.ui.view.fragment.IssueCardDialogFragment;
import com.mitanix.component_access.ui.view.fragment.LicensePlateDialogFragment;
import com.mitanix.component_access.ui.view.fragment.ParkingCustomReleaseFragment;
import com.mitanix.component_access.ui.view.fragment.ParkingReservationFinishedFragment;
import com.mitanix.component_access.ui.view.fragment.ParkingReservationFragment;
import com.mitanix.component_access.ui.view.fragment.ParkingUserReservationListFragment;
import com.mitanix.component_access.ui.view.fragment.RenriVanDialogFragment;
import com.mitanix.component_access.ui.view.fragment.SettingsCardDialogFragment;
import com.mitanix.component_access.ui.view.fragment.SingleBadgeDialogFragment;
import com.mitanix.component_access.ui.view.fragment.UpdatedAppDialogFragment;
import com.mitanix.component_access.ui.view.fragment.VirtualCardDialogFragment;
import com.mitanix.component_access.ui.view.fragment.WalletDialogFragment;
import com.mitanix.feature_about.ui.view.AboutAppFragment;
import com.mitanix.feature_about.ui.view.AmenitiesFilterFragment;
import com.mitanix.feature_about.ui.view.AmenitiesMapFragment;
import com.mitanix.feature_about.ui.view.BuildingInfoFragment;
import com.mitanix.feature_about.ui.view.GalleryListFragment;
import com.mitanix.feature_about.ui.view.GuideDetailFragment;
import com.mitanix.feature_about.ui.view.GuideListFragment;
import com.mitanix.feature_about.ui.view.RetailerDetailFragment;
import com.mitanix.feature_about.ui.view.RetailerListFragment;
import com.mitanix.feature_auth.ui.view.BuildingClarificationFragment;
import com.mitanix.feature_auth.ui.view.CodeVerificationFragment;
import com.mitanix.feature_auth.ui.view.ForbiddenEmailFragment;
import com.mitanix.feature_auth.ui.view.PrivacyPolicyFragment;
import com.mitanix.feature_auth.ui.view.QrCodeDialogFragment;
import com.mitanix.feature_auth.ui.view.SignInFragment;
import com.mitanix.feature_auth.ui.view.SignUpFragment;
import com.mitanix.feature_auth.ui.view.SignUpSuccessFragment;
import com.mitanix.feature_auth.ui.view.TermsAndConditionsFragment;
import com.mitanix.feature_auth.ui.view.WebViewDialogFragment;
import com.mitanix.feature_canteen.ui.view.CanteenDetailFragment;
import com.mitanix.feature_canteen.ui.view.CanteenListFragment;
import com.mitanix.feature_dashboard.ui.view.ContentBlockDetailFragment;
import com.mitanix.feature_dashboard.ui.view.ContentBlockListFragment;
import com.mitanix.feature_dashboard.ui.view.DashboardFragment;
import com.mitanix.feature_dashboard.ui.view.MainboardFragment;
import com.mitanix.feature_dashboard.ui.view.ProfileMainboardFragment;
import com.mitanix.feature_event.ui.view.EventDetailFragment;
import com.mitanix.feature_event.ui.view.EventListsFragment;
import com.mitanix.feature_forum.ui.view.CreateEditForumItemFragment;
import com.mitanix.feature_forum.ui.view.ForumDetailFragment;
import com.mitanix.feature_forum.ui.view.ForumListFragment;
import com.mitanix.feature_forum.ui.view.ForumListsFragment;
import com.mitanix.feature_invite.ui.view.AddGuestFragment;
import com.mitanix.feature_invite.ui.view.InviteGuestFinishedFragment;
import com.mitanix.feature_invite.ui.view.InviteGuestFragment;
import com.mitanix.feature_metrics.ui.view.MetricsDetailFragment;
import com.mitanix.feature_neighbours.ui.view.NeighbourDetailFragment;
import com.mitanix.feature_neighbours.ui.view.NeighbourListsFragment;
import com.mitanix.feature_poll.ui.view.PollDetailFragment;
import com.mitanix.feature_poll.ui.view.PollListFragment;
import com.mitanix.feature_profile.ui.view.MyInvitationListFragment;
import com.mitanix.feature_profile.ui.view.MyProfileFragment;
import com.mitanix.feature_profile.ui.view.MyReservationListFragment;
import com.mitanix.feature_profile.ui.view.ProfileFragment;
import com.mitanix.feature_profile.ui.view.SpecialOfferPermissionFragment;
import com.mitanix.feature_report.ui.view.CreateReportFragment;
import com.mitanix.feature_report.ui.view.CreateReportSuccessFragment;
import com.mitanix.feature_reservation.ui.view.AdditionalInfoFragment;
import com.mitanix.feature_reservation.ui.view.EditReservationFragment;
import com.mitanix.feature_reservation.ui.view.ProductDetailFragment;
import com.mitanix.feature_reservation.ui.view.ProductListFragment;
import com.mitanix.feature_reservation.ui.view.ReservationSuccessFragment;
import com.mitanix.feature_tutorial.ui.fragment.NewTutorialFragment;
import com.mitanix.feature_tutorial.ui.fragment.SwpTutorialFragment;
import com.mitanix.swp.ui.fragment.DeveloperModeFragment;

import destination.ui.DestinationAccessFragment;
import destination.ui.DestinationDetailFragment;
import destination.ui.DestinationListFragment;
import destination.ui.DestinationRiskActionDetailFragment;
import destination.ui.DestinationRiskActionListFragment;
import destination.ui.DestinationTransportFragment;
import destination.ui.DestinationTravelFragment;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;
import androidx.navigation.NavController;
import androidx.navigation.NavDestinationBuilder;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavigatorProvider;

/**
 * Has only static members and is abstract, so it serves as a namespace and cannot be instantiated
 * directly; callers reach the graph builder and the pop-up helpers through the class itself.
 */
public abstract class AppNavGraph {
    /**
     * Creates a fresh graph tree on every call and caches nothing. The controller's current graph
     * is left as it is, so the caller must install the result. Two calls give two independent
     * NavGraph objects with identical ids.
     */
    public static final NavGraph buildNavGraph(final NavController navController) {
        // Fails fast on a null controller, before any navigator lookup, so a missing controller
        // surfaces here rather than as a later failure inside the builders.
        Intrinsics.checkNotNullParameter(navController, "<this>");
        // Every destination below asks this provider for FragmentNavigator or
        // DialogFragmentNavigator, so both must already be registered on it. getNavigator throws
        // IllegalStateException for a navigator type the provider does not hold.
        NavigatorProvider navigatorProvider = navController.getNavigatorProvider();
        // The root graph gets id 1 and starts at 2131362489, the dashboard destination added next.
        // A start id must name a direct child of this graph. The id 1 must stay as it is, because
        // navigateWithPopUpToDefaults substitutes 1 as the pop-up target when bit 1 of its mask is
        // set.
        NavGraphBuilder graph = new NavGraphBuilder(navigatorProvider, 1, 2131362489);

        // The dashboard destination has the same id as the graph's start, so it is the screen
        // shown when the graph is first opened. Reflection.getOrCreateKotlinClass turns the Java
        // class into the KClass the builder constructor takes, and the builder keeps the class
        // name for creating the fragment later.
        NavDestinationBuilder fragmentWithArgs = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 2131362489, Reflection.getOrCreateKotlinClass(DashboardFragment.class));
        // An argument block runs on a NavArgumentBuilder and fixes the type, nullability and any
        // default of one name on this destination only. The two Mainboard registrations below
        // declare the same name with blocks of their own.
        fragmentWithArgs.argument("dashboardType", ArgumentMainboardType.INSTANCE);
        // Each action id maps to a block that runs on a NavActionBuilder to set the target and
        // options. Ids are scoped to their destination: 702 also appears on both Mainboard
        // destinations with other blocks. A navigate(702) call therefore resolves against
        // whichever destination is current and falls back to the enclosing graph's actions only
        // when the current one lacks that id.
        fragmentWithArgs.action(702, ActionCode5Arg0.INSTANCE);
        fragmentWithArgs.action(701, ActionId5PopUpBlock.INSTANCE);
        fragmentWithArgs.action(703, ActionId24Block.INSTANCE);
        fragmentWithArgs.action(704, ActionId24Block2.INSTANCE);
        fragmentWithArgs.action(705, ActionId54Block.INSTANCE);
        fragmentWithArgs.action(706, ActionId32Block.INSTANCE);
        fragmentWithArgs.action(707, ActionResId2131362491Block.INSTANCE);
        fragmentWithArgs.action(708, ActionId20Block.INSTANCE);
        fragmentWithArgs.action(709, ActionType33Plain.INSTANCE);
        fragmentWithArgs.action(710, ActionType21.INSTANCE);
        fragmentWithArgs.action(711, ActionType42.INSTANCE);
        fragmentWithArgs.action(713, ActionType17.INSTANCE);
        fragmentWithArgs.action(714, ActionType16.INSTANCE);
        fragmentWithArgs.action(715, ActionType14.INSTANCE);
        fragmentWithArgs.action(716, ActionType15.INSTANCE);
        fragmentWithArgs.action(719, ActionType28Two.INSTANCE);
        fragmentWithArgs.action(722, ActionType25Two.INSTANCE);
        fragmentWithArgs.action(723, ActionCode26.INSTANCE);
        fragmentWithArgs.action(724, ActionCode45.INSTANCE);
        fragmentWithArgs.action(725, ActionCode39.INSTANCE);
        fragmentWithArgs.action(726, ActionCode48.INSTANCE);
        fragmentWithArgs.action(727, ActionCode40.INSTANCE);
        fragmentWithArgs.action(728, ActionCode37.INSTANCE);
        fragmentWithArgs.action(729, ActionCode51.INSTANCE);
        fragmentWithArgs.action(730, ActionCode50.INSTANCE);
        fragmentWithArgs.action(732, ActionCode77.INSTANCE);
        fragmentWithArgs.action(733, ActionCode76.INSTANCE);
        fragmentWithArgs.action(734, ActionCode81.INSTANCE);
        // Actions are kept by id, not by position, so adding 731 after 734 changes nothing. Adding
        // the same id twice on one builder would keep only the later block.
        fragmentWithArgs.action(731, ActionCode80.INSTANCE);
        // These ids start at 1400, the same range the About screens use further down (1404 to
        // 1410). Each id lives in its own destination's action table, so they do not clash.
        fragmentWithArgs.action(1400, ActionCode36.INSTANCE);
        fragmentWithArgs.action(1401, ActionCode372.INSTANCE);
        fragmentWithArgs.action(1402, ActionCode38.INSTANCE);
        fragmentWithArgs.action(1403, ActionId40Block.INSTANCE);
        // One shared DeepLinkHelper instance turns each short name into the value passed to
        // deepLink, and every deep link in this method goes through it.
        DeepLinkHelper deepLinkHelper = DeepLinkHelper.instance;
        // A link matching the "dashboard" pattern lands here. When a link is handled, the whole
        // graph is searched for a match, nested graphs included.
        fragmentWithArgs.deepLink(deepLinkHelper.buildDeepLink("dashboard"));
        Unit unit = Unit.INSTANCE;
        // graph.destination builds the builder at once and stores the finished destination. Every
        // argument, action and deep link must therefore be attached before this call; anything
        // added to fragmentWithArgs afterwards would never reach the graph.
        graph.destination(fragmentWithArgs);

        // MainboardFragment is registered twice, here and at 2131362485. One fragment class thus
        // backs two destinations that differ only in their argument blocks and in where their 702
        // goes.
        NavDestinationBuilder fragment = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 2131362487, Reflection.getOrCreateKotlinClass(MainboardFragment.class));
        fragment.action(702, ActionType5Three.INSTANCE);
        fragment.argument("dashboardType", ArgumentAmenities.INSTANCE);
        // showToolbar and showSwipeToRefresh are declared here and on the second Mainboard
        // destination, each with a separate singleton block. Changing one block affects only its
        // own destination.
        fragment.argument("showToolbar", ArgumentBoolTrueTwo.INSTANCE);
        fragment.argument("showSwipeToRefresh", ArgumentBoolTrueThree.INSTANCE);
        graph.destination(fragment);

        // Second Mainboard registration: the same three argument names and action 702 as above,
        // each with its own block. Navigating to 2131362485 instead of 2131362487 picks this set.
        NavDestinationBuilder fragmentWithArgs2 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 2131362485, Reflection.getOrCreateKotlinClass(MainboardFragment.class));
        fragmentWithArgs2.action(702, ActionType5Five.INSTANCE);
        fragmentWithArgs2.argument("dashboardType", ArgumentScreenAboutBlock.INSTANCE);
        fragmentWithArgs2.argument("showToolbar", ArgumentTypeKTrueBlockTwo.INSTANCE);
        fragmentWithArgs2.argument("showSwipeToRefresh", ArgumentTypeMTrueBlockThree.INSTANCE);
        graph.destination(fragmentWithArgs2);

        // The profile mainboard has no arguments or actions of its own. It is reached by its id or
        // the "myProfile" deep link, and leaves through back navigation or the graph-level action.
        NavDestinationBuilder fragment2 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 2131362494, Reflection.getOrCreateKotlinClass(ProfileMainboardFragment.class));
        fragment2.deepLink(deepLinkHelper.buildDeepLink("myProfile"));
        graph.destination(fragment2);

        // The alerts list has no arguments, actions or deep link, so it is reached only by its
        // destination id, either directly or as the target of another destination's action.
        NavDestinationBuilder fragment3 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 2131362486, Reflection.getOrCreateKotlinClass(AlertsListFragment.class));
        graph.destination(fragment3);

        // Content block detail uses the shared helpers: contentBlockId gets the common id block,
        // and addListPositionArguments adds listName and listItemPosition. Many detail screens
        // below receive that same pair.
        FragmentNavigatorDestinationBuilder composable = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 52, Reflection.getOrCreateKotlinClass(ContentBlockDetailFragment.class));
        addIdArgument(composable, "contentBlockId");
        composable.argument("dashboardType", ArgumentClassBinding.INSTANCE);
        addListPositionArguments(composable);
        graph.destination(composable);

        // The content block list takes a category plus its own dashboardType block. dashboardType
        // is declared on five destinations, each time with a different block, so a caller has to
        // match the declaration of the destination it targets.
        NavDestinationBuilder fragment4 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 71, Reflection.getOrCreateKotlinClass(ContentBlockListFragment.class));
        fragment4.argument("category", ArgumentTypeMBlockFour.INSTANCE);
        fragment4.argument("dashboardType", ClassArgumentSetup.INSTANCE);
        graph.destination(fragment4);

        // The forum nested graph has id 2131362492 and start destination 30. Navigating to the
        // graph id opens ForumListsFragment, so a destination with id 30 must be inside graph2 by
        // the time it is built at graph.destination(graph2), or the graph would have no start to
        // show.
        NavGraphBuilder graph2 = new NavGraphBuilder(graph.getProvider(), 2131362492, 30);
        // Children of the nested graph use graph2's provider, which is the root's provider object,
        // so both levels share one FragmentNavigator and one fragment back stack.
        NavDestinationBuilder fragment5 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph2.getProvider().getNavigator(FragmentNavigator.class), 30, Reflection.getOrCreateKotlinClass(ForumListsFragment.class));
        fragment5.argument("forumItemCreated", KTypeFalseAlternateArgument.INSTANCE);
        fragment5.argument("forumItemType", MTypeTrueAlternateArgument.INSTANCE);
        // Actions 901 to 904 belong to the forum lists screen. 902 is also defined on the
        // top-level forum list (54) with a different block, so the same id can lead to different
        // places depending on which list is showing.
        fragment5.action(901, ActionType32.INSTANCE);
        fragment5.action(902, ActionType33.INSTANCE);
        fragment5.action(903, ActionType5.INSTANCE);
        fragment5.action(904, ActionType12.INSTANCE);
        graph2.destination(fragment5);

        // Forum detail is registered twice: as 31 inside the forum graph, with the "forumDetail"
        // deep link, and as 32 at the root, without one. Both use the argument names and action
        // ids 905 to 907, but each copy has its own blocks, so editing one copy does not carry
        // over to the other.
        FragmentNavigatorDestinationBuilder fragmentWithArgs3 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph2.getProvider().getNavigator(FragmentNavigator.class), 31, Reflection.getOrCreateKotlinClass(ForumDetailFragment.class));
        addIdArgument(fragmentWithArgs3, "forumItemId");
        fragmentWithArgs3.argument("forumItemType", ArgumentNullableString.INSTANCE);
        addListPositionArguments(fragmentWithArgs3);
        fragmentWithArgs3.action(905, ActionType33Two.INSTANCE);
        fragmentWithArgs3.action(906, ActionType23.INSTANCE);
        fragmentWithArgs3.action(907, ActionIdResetThree.INSTANCE);
        // This link resolves to destination 31 inside the nested graph. When Navigation builds a
        // back stack for a deep link, it adds the start destination of each enclosing graph, so
        // the forum lists screen (30) sits beneath the detail and the dashboard beneath that.
        fragmentWithArgs3.deepLink(deepLinkHelper.buildDeepLink("forumDetail"));
        graph2.destination(fragmentWithArgs3);
        // Adding graph2 builds the nested graph here with its two children, and destinations added
        // to graph2 later would be lost. From the root, the nested graph counts as a single
        // destination with id 2131362492.
        graph.destination(graph2);

        // A top-level forum list outside the nested graph. Its only action is 902, which resolves
        // to its own block, not the one on the forum lists screen.
        NavDestinationBuilder fragment6 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 54, Reflection.getOrCreateKotlinClass(ForumListFragment.class));
        fragment6.argument("forumListType", ArgumentStringTypeOnly.INSTANCE);
        fragment6.argument("singlePage", ArgumentBooleanFalse.INSTANCE);
        fragment6.action(902, ActionCode33.INSTANCE);
        graph.destination(fragment6);

        // Root-level copy of forum detail at id 32. Navigating to it by id keeps the forum graph
        // and its start screen off the back stack, unlike the deep-link route into 31.
        FragmentNavigatorDestinationBuilder fragmentWithArgs4 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 32, Reflection.getOrCreateKotlinClass(ForumDetailFragment.class));
        addIdArgument(fragmentWithArgs4, "forumItemId");
        fragmentWithArgs4.argument("forumItemType", ArgumentStringTypeOnlyAlt.INSTANCE);
        addListPositionArguments(fragmentWithArgs4);
        fragmentWithArgs4.action(905, ActionCode33Alt.INSTANCE);
        fragmentWithArgs4.action(906, ActionId23Block.INSTANCE);
        fragmentWithArgs4.action(907, ActionResPopUpBlockOne.INSTANCE);
        graph.destination(fragmentWithArgs4);

        // The create/edit form declares forumItemId with its own block rather than through
        // addIdArgument. forumItemType here uses ArgumentTypeMTrueBlock, the same block listName
        // gets from addListPositionArguments. The "createForumItem" deep link opens the form
        // directly.
        NavDestinationBuilder fragment7 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 33, Reflection.getOrCreateKotlinClass(CreateEditForumItemFragment.class));
        fragment7.argument("forumItemId", ArgumentTypeGBlockTwo.INSTANCE);
        fragment7.argument("forumItemType", ArgumentTypeMTrueBlock.INSTANCE);
        fragment7.action(909, ActionResPopUpBlockFour.INSTANCE);
        fragment7.deepLink(deepLinkHelper.buildDeepLink("createForumItem"));
        graph.destination(fragment7);

        // The events nested graph has id 2131362491 and start 18 (event lists). Event detail
        // exists at 19 inside it, with the "eventDetail" deep link, and at 20 at the root,
        // mirroring the forum layout above.
        NavGraphBuilder graph3 = new NavGraphBuilder(graph.getProvider(), 2131362491, 18);
        NavDestinationBuilder fragment8 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph3.getProvider().getNavigator(FragmentNavigator.class), 18, Reflection.getOrCreateKotlinClass(EventListsFragment.class));
        fragment8.action(1000, SetCode20Action.INSTANCE);
        graph3.destination(fragment8);

        // Event detail inside the events graph takes eventItemId and the list-position pair. Deep
        // links to it pass through the graph's start destination 18.
        FragmentNavigatorDestinationBuilder fragmentWithArgs5 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph3.getProvider().getNavigator(FragmentNavigator.class), 19, Reflection.getOrCreateKotlinClass(EventDetailFragment.class));
        addIdArgument(fragmentWithArgs5, "eventItemId");
        addListPositionArguments(fragmentWithArgs5);
        fragmentWithArgs5.deepLink(deepLinkHelper.buildDeepLink("eventDetail"));
        graph3.destination(fragmentWithArgs5);
        graph.destination(graph3);

        // Root-level event detail with the same arguments as 19 but no deep link. It sits outside
        // the events graph, so reaching it never involves the event lists screen.
        FragmentNavigatorDestinationBuilder fragmentWithArgs6 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 20, Reflection.getOrCreateKotlinClass(EventDetailFragment.class));
        addIdArgument(fragmentWithArgs6, "eventItemId");
        addListPositionArguments(fragmentWithArgs6);
        graph.destination(fragmentWithArgs6);

        // The tutorial (4) and the SWP tutorial (82) each have a single action, 201 and 202, and
        // no arguments.
        NavDestinationBuilder fragment9 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 4, Reflection.getOrCreateKotlinClass(NewTutorialFragment.class));
        fragment9.action(201, SetCode5WithOffset4Action.INSTANCE);
        graph.destination(fragment9);

        NavDestinationBuilder fragment10 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 82, Reflection.getOrCreateKotlinClass(SwpTutorialFragment.class));
        fragment10.action(202, SetCode5WithOffset82Action.INSTANCE);
        graph.destination(fragment10);

        // Sign-in, id 5. Its action ids 300 to 304 and 310 are defined on no other destination, so
        // a navigate call with one of them from elsewhere matches neither a local action nor the
        // graph-level 1307, and the controller rejects it as unknown.
        NavDestinationBuilder fragmentWithArgs7 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 5, Reflection.getOrCreateKotlinClass(SignInFragment.class));
        fragmentWithArgs7.action(300, SetCode6Action.INSTANCE);
        fragmentWithArgs7.action(310, SetCode9Action.INSTANCE);
        fragmentWithArgs7.action(301, SetCode8Action.INSTANCE);
        fragmentWithArgs7.action(302, SetCode10Action.INSTANCE);
        fragmentWithArgs7.action(303, SetCode7Action.INSTANCE);
        fragmentWithArgs7.action(304, SetResourceOffset5Action.INSTANCE);
        fragmentWithArgs7.argument("ssoUuidResult", MTypeTrueArgument.INSTANCE);
        // "login" and "sso-login" lead to this one destination, so either link opens sign-in under
        // the same argument declarations, including ssoUuidResult.
        fragmentWithArgs7.deepLink(deepLinkHelper.buildDeepLink("login"));
        fragmentWithArgs7.deepLink(deepLinkHelper.buildDeepLink("sso-login"));
        graph.destination(fragmentWithArgs7);

        // Sign-up (12) continues through 305 and 306, and its success screen (13) has the single
        // action 307.
        NavDestinationBuilder fragment11 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 12, Reflection.getOrCreateKotlinClass(SignUpFragment.class));
        fragment11.action(305, SetResourceOffset12Action.INSTANCE);
        fragment11.action(306, SetCode13WithOffset12Action.INSTANCE);
        graph.destination(fragment11);

        NavDestinationBuilder fragment12 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 13, Reflection.getOrCreateKotlinClass(SignUpSuccessFragment.class));
        fragment12.action(307, SetResourceOffset0SecondAction.INSTANCE);
        graph.destination(fragment12);

        // Special offer permission (56) uses the ActionIdReset singleton under two ids. The
        // builder runs the block separately for each id, so each action gets its own built copy of
        // the same settings.
        NavDestinationBuilder fragment13 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 56, Reflection.getOrCreateKotlinClass(SpecialOfferPermissionFragment.class));
        fragment13.action(308, ActionIdReset.INSTANCE);
        fragment13.action(309, ActionType12Extended.INSTANCE);
        // Save (navigateBack) leaves the form for the dashboard, as 308 does.
        fragment13.action(1804, ActionIdReset.INSTANCE);
        graph.destination(fragment13);

        // Terms (6) and privacy policy (9) both take showPopup and showActionButtons, each from
        // separate blocks, so one screen's declarations can change without touching the other's.
        NavDestinationBuilder fragment14 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 6, Reflection.getOrCreateKotlinClass(TermsAndConditionsFragment.class));
        fragment14.argument("showPopup", ArgumentBoolFalse.INSTANCE);
        fragment14.argument("showActionButtons", ArgumentBoolTrue.INSTANCE);
        fragment14.action(503, ActionIdResetSix.INSTANCE);
        fragment14.action(504, ActionType5Six.INSTANCE);
        graph.destination(fragment14);

        // The forbidden-email screen has no arguments and one action, 400.
        NavDestinationBuilder fragment15 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 7, Reflection.getOrCreateKotlinClass(ForbiddenEmailFragment.class));
        fragment15.action(400, ActionId5PopUpBlockTwo.INSTANCE);
        graph.destination(fragment15);

        // Building clarification (8) takes userEmail and has three ways on, 406 to 408. userEmail
        // is declared on destinations 8, 9 and 10 with three different blocks.
        NavDestinationBuilder fragment16 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 8, Reflection.getOrCreateKotlinClass(BuildingClarificationFragment.class));
        fragment16.argument("userEmail", ArgumentDefaultKeyCopy.INSTANCE);
        fragment16.action(406, ActionCode2131362489WithAccess0.INSTANCE);
        fragment16.action(407, ActionCode10WithAccess0.INSTANCE);
        fragment16.action(408, ActionCode70WithAccess0.INSTANCE);
        graph.destination(fragment16);

        // Privacy policy (9) receives companyId and floorId through the shared id helper alongside
        // userEmail and the two display flags, then continues through 500 to 502.
        FragmentNavigatorDestinationBuilder fragment17 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 9, Reflection.getOrCreateKotlinClass(PrivacyPolicyFragment.class));
        fragment17.argument("userEmail", ArgumentDefaultKeyEnabled2.INSTANCE);
        addIdArgument(fragment17, "companyId");
        addIdArgument(fragment17, "floorId");
        fragment17.argument("showPopup", ArgumentFlagKeyFalse.INSTANCE);
        fragment17.argument("showActionButtons", ArgumentFlagKeyTrue.INSTANCE);
        fragment17.action(500, ActionCode10WithAccess8.INSTANCE);
        fragment17.action(501, ActionCode2131362489WithAccess9.INSTANCE);
        fragment17.action(502, ActionCode5Arg9.INSTANCE);
        graph.destination(fragment17);

        // Code verification (10) takes userEmail and has actions 401 to 403. These sit in the same
        // range as 406 to 408 but belong to a different destination's table.
        NavDestinationBuilder fragment18 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 10, Reflection.getOrCreateKotlinClass(CodeVerificationFragment.class));
        fragment18.argument("userEmail", ArgumentStringType.INSTANCE);
        fragment18.action(401, ActionResIdArg5.INSTANCE);
        fragment18.action(402, ActionCode56.INSTANCE);
        fragment18.action(403, ActionCode122.INSTANCE);
        graph.destination(fragment18);

        // The neighbour list (14) has the single action 600 and no arguments.
        NavDestinationBuilder fragment19 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 14, Reflection.getOrCreateKotlinClass(NeighbourListsFragment.class));
        fragment19.action(600, ActionCode15.INSTANCE);
        graph.destination(fragment19);

        // Neighbour detail (15) needs two ids, companyId and locationId, both from the common id
        // block, plus the list-position pair.
        FragmentNavigatorDestinationBuilder fragmentWithArgs8 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 15, Reflection.getOrCreateKotlinClass(NeighbourDetailFragment.class));
        addIdArgument(fragmentWithArgs8, "companyId");
        addIdArgument(fragmentWithArgs8, "locationId");
        addListPositionArguments(fragmentWithArgs8);
        graph.destination(fragmentWithArgs8);

        // The canteen list and canteen detail each carry a deep link ("canteenList",
        // "canteenDetail"), so either can be opened straight from a link. The list's only action
        // is 1600.
        NavDestinationBuilder fragment20 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 16, Reflection.getOrCreateKotlinClass(CanteenListFragment.class));
        fragment20.action(1600, ActionCode17.INSTANCE);
        fragment20.deepLink(deepLinkHelper.buildDeepLink("canteenList"));
        graph.destination(fragment20);

        // Canteen detail takes canteenItemId and the list-position pair. Opened from its link, it
        // is laid over the dashboard, the start of the graph it belongs to.
        FragmentNavigatorDestinationBuilder fragment21 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 17, Reflection.getOrCreateKotlinClass(CanteenDetailFragment.class));
        addIdArgument(fragment21, "canteenItemId");
        addListPositionArguments(fragment21);
        fragment21.deepLink(deepLinkHelper.buildDeepLink("canteenDetail"));
        graph.destination(fragment21);

        // The report form (21) has 1100, 1102 and 1103, while 1101 lives on the success screen
        // (22), so the ids of this flow are split between its two destinations.
        NavDestinationBuilder fragment22 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 21, Reflection.getOrCreateKotlinClass(CreateReportFragment.class));
        fragment22.action(1100, ActionCode22Arg21.INSTANCE);
        fragment22.action(1102, ActionId5Block.INSTANCE);
        fragment22.action(1103, ActionId12Block.INSTANCE);
        fragment22.deepLink(deepLinkHelper.buildDeepLink("createReport"));
        graph.destination(fragment22);

        NavDestinationBuilder fragment23 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 22, Reflection.getOrCreateKotlinClass(CreateReportSuccessFragment.class));
        fragment23.action(1101, ActionResPopUpBlockTwo.INSTANCE);
        graph.destination(fragment23);

        // Profile (23) declares profileJson with its own block and has one action, 1200.
        NavDestinationBuilder fragment24 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 23, Reflection.getOrCreateKotlinClass(ProfileFragment.class));
        fragment24.argument("profileJson", ArgumentTypeMBlockThree.INSTANCE);
        fragment24.action(1200, ActionId15Block.INSTANCE);
        graph.destination(fragment24);

        // My profile (24) declares tabAccessCard and tabParking with two distinct singletons, and
        // cancelReservationId through the shared id helper.
        FragmentNavigatorDestinationBuilder fragmentWithArgs9 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 24, Reflection.getOrCreateKotlinClass(MyProfileFragment.class));
        fragmentWithArgs9.argument("tabAccessCard", ArgumentTypeKFalseBlock.INSTANCE);
        fragmentWithArgs9.argument("tabParking", ArgumentTypeKFalseBlockTwo.INSTANCE);
        addIdArgument(fragmentWithArgs9, "cancelReservationId");
        fragmentWithArgs9.action(1201, SetCode5WithOffset0Action.INSTANCE);
        fragmentWithArgs9.action(1202, SetCode92Action.INSTANCE);
        graph.destination(fragmentWithArgs9);

        // Destinations 25 to 29 and 50 use action ids from 1300 to 1312. Each id is set on one of
        // them only, except 1307, which the graph also carries. The "reservationList" link opens
        // this list directly.
        NavDestinationBuilder fragment25 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 25, Reflection.getOrCreateKotlinClass(ProductListFragment.class));
        fragment25.action(1300, SetCode26Action.INSTANCE);
        fragment25.action(1302, SetCode5Action.INSTANCE);
        fragment25.action(1303, SetCode12Action.INSTANCE);
        fragment25.deepLink(deepLinkHelper.buildDeepLink("reservationList"));
        graph.destination(fragment25);

        // Product detail identifies its item by productId and reservationId, both with the common
        // id block. Edit (28) and additional info (29) take the same pair.
        FragmentNavigatorDestinationBuilder fragmentWithArgs10 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 26, Reflection.getOrCreateKotlinClass(ProductDetailFragment.class));
        addIdArgument(fragmentWithArgs10, "productId");
        addIdArgument(fragmentWithArgs10, "reservationId");
        addListPositionArguments(fragmentWithArgs10);
        fragmentWithArgs10.action(1304, SetCode27WithOffset26Action.INSTANCE);
        fragmentWithArgs10.action(1305, SetCode29Action.INSTANCE);
        graph.destination(fragmentWithArgs10);

        NavDestinationBuilder fragment26 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 27, Reflection.getOrCreateKotlinClass(ReservationSuccessFragment.class));
        fragment26.argument("reservationItem", ConstantTypeArgument.INSTANCE);
        fragment26.argument("reservationEdit", KTypeFalseArgument.INSTANCE);
        // 1307 here uses the same block as the graph-level 1307. An action on the current
        // destination is found before the graph's, so this line alone decides what 1307 does on
        // this screen. If its block ever differed, this screen would go elsewhere than the rest of
        // the graph.
        fragment26.action(1307, SetOtherResourceOffset27Action.INSTANCE);
        fragment26.action(1308, SetCode28WithOffset27Action.INSTANCE);
        graph.destination(fragment26);

        // Edit reservation (28) mirrors product detail's arguments, including the list-position
        // pair, and has its own 1309 and 1310.
        FragmentNavigatorDestinationBuilder fragmentWithArgs11 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 28, Reflection.getOrCreateKotlinClass(EditReservationFragment.class));
        addIdArgument(fragmentWithArgs11, "productId");
        addIdArgument(fragmentWithArgs11, "reservationId");
        addListPositionArguments(fragmentWithArgs11);
        fragmentWithArgs11.action(1309, SetCode26WithOffset28Action.INSTANCE);
        fragmentWithArgs11.action(1310, SetResourceOffset0ThirdAction.INSTANCE);
        graph.destination(fragmentWithArgs11);

        // My reservations (50) holds 1311 and 1312. Its id lies outside the 25 to 29 run of the
        // other reservation screens.
        NavDestinationBuilder fragment27 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 50, Reflection.getOrCreateKotlinClass(MyReservationListFragment.class));
        fragment27.action(1311, ActionType28.INSTANCE);
        fragment27.action(1312, ActionType25.INSTANCE);
        graph.destination(fragment27);

        // Additional info takes the product and reservation ids but not the list-position pair,
        // unlike product detail and edit.
        FragmentNavigatorDestinationBuilder fragment28 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 29, Reflection.getOrCreateKotlinClass(AdditionalInfoFragment.class));
        addIdArgument(fragment28, "productId");
        addIdArgument(fragment28, "reservationId");
        fragment28.action(1306, ActionType27Extended.INSTANCE);
        graph.destination(fragment28);

        // About (36) has 1407 and 1409. Building info (37) has no arguments or actions.
        NavDestinationBuilder fragment29 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 36, Reflection.getOrCreateKotlinClass(AboutAppFragment.class));
        fragment29.action(1407, ActionType6.INSTANCE);
        fragment29.action(1409, ActionType9.INSTANCE);
        graph.destination(fragment29);

        NavDestinationBuilder fragment30 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 37, Reflection.getOrCreateKotlinClass(BuildingInfoFragment.class));
        graph.destination(fragment30);

        // The guide list (38) has 1404, and guide detail (39) takes guideItemId and the
        // list-position pair.
        NavDestinationBuilder fragment31 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 38, Reflection.getOrCreateKotlinClass(GuideListFragment.class));
        fragment31.action(1404, ActionType39.INSTANCE);
        graph.destination(fragment31);

        FragmentNavigatorDestinationBuilder fragmentWithArgs12 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 39, Reflection.getOrCreateKotlinClass(GuideDetailFragment.class));
        addIdArgument(fragmentWithArgs12, "guideItemId");
        addListPositionArguments(fragmentWithArgs12);
        graph.destination(fragmentWithArgs12);

        // The amenities map (40) and retailer detail (53) both take placeId from the common id
        // block, and the map adds action 1405.
        FragmentNavigatorDestinationBuilder fragmentWithArgs13 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 40, Reflection.getOrCreateKotlinClass(AmenitiesMapFragment.class));
        addIdArgument(fragmentWithArgs13, "placeId");
        fragmentWithArgs13.action(1405, ActionType41.INSTANCE);
        graph.destination(fragmentWithArgs13);

        // The retailer list (55) has action 1410, and the amenities filter (41) has 1406; neither
        // takes arguments.
        NavDestinationBuilder fragment32 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 55, Reflection.getOrCreateKotlinClass(RetailerListFragment.class));
        fragment32.action(1410, ActionType53.INSTANCE);
        graph.destination(fragment32);

        FragmentNavigatorDestinationBuilder fragmentWithArgs14 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 53, Reflection.getOrCreateKotlinClass(RetailerDetailFragment.class));
        addIdArgument(fragmentWithArgs14, "placeId");
        graph.destination(fragmentWithArgs14);

        NavDestinationBuilder fragment33 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 41, Reflection.getOrCreateKotlinClass(AmenitiesFilterFragment.class));
        fragment33.action(1406, ActionType40Six.INSTANCE);
        graph.destination(fragment33);

        // Invite guest (42) takes invitationId, the list-position pair and showOnlyMode. It is one
        // of three destinations that define 1804, each with a different block: ActionIdReset on
        // 56, ActionCode44WithAccess42 here and ActionResId72 on 72.
        FragmentNavigatorDestinationBuilder fragmentWithArgs15 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 42, Reflection.getOrCreateKotlinClass(InviteGuestFragment.class));
        addIdArgument(fragmentWithArgs15, "invitationId");
        addListPositionArguments(fragmentWithArgs15);
        fragmentWithArgs15.argument("showOnlyMode", ArgumentBoolFalse2.INSTANCE);
        fragmentWithArgs15.action(1500, ActionCode44WithAccess42.INSTANCE);
        fragmentWithArgs15.action(1502, ActionCode43.INSTANCE);
        fragmentWithArgs15.action(1503, ActionCode5.INSTANCE);
        fragmentWithArgs15.action(1504, ActionCode12.INSTANCE);
        // A sent invitation (navigateBack) goes on to the finished screen, as 1500 does.
        fragmentWithArgs15.action(1804, ActionCode44WithAccess42.INSTANCE);
        // The "inviteGuest" link opens this form directly, with each argument governed by its
        // declaration above.
        fragmentWithArgs15.deepLink(deepLinkHelper.buildDeepLink("inviteGuest"));
        graph.destination(fragmentWithArgs15);

        // Add guest (43) has no arguments, actions or deep link.
        NavDestinationBuilder fragment34 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 43, Reflection.getOrCreateKotlinClass(AddGuestFragment.class));
        graph.destination(fragment34);

        // Invite finished (44) has one action, 1501.
        NavDestinationBuilder fragment35 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 44, Reflection.getOrCreateKotlinClass(InviteGuestFinishedFragment.class));
        fragment35.action(1501, ActionCode2131362489WithAccess0B.INSTANCE);
        graph.destination(fragment35);

        // My invitations (51) has four actions, 1505 to 1508, each with a block of its own.
        NavDestinationBuilder fragment36 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 51, Reflection.getOrCreateKotlinClass(MyInvitationListFragment.class));
        fragment36.action(1505, ActionCode42.INSTANCE);
        fragment36.action(1506, ActionCode42B.INSTANCE);
        fragment36.action(1507, ActionCode42C.INSTANCE);
        fragment36.action(1508, ActionCode44B.INSTANCE);
        graph.destination(fragment36);

        // The parking reservations list (64) has 1801. The other parking ids are spread over
        // screens 63, 65 and 72: 1800 and 1803, then 1802, then 1804.
        NavDestinationBuilder fragment37 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 64, Reflection.getOrCreateKotlinClass(ParkingUserReservationListFragment.class));
        fragment37.action(1801, ActionCode63.INSTANCE);
        graph.destination(fragment37);

        // Metrics detail (45) takes metricsId and the list-position pair.
        FragmentNavigatorDestinationBuilder fragmentWithArgs16 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 45, Reflection.getOrCreateKotlinClass(MetricsDetailFragment.class));
        addIdArgument(fragmentWithArgs16, "metricsId");
        addListPositionArguments(fragmentWithArgs16);
        graph.destination(fragmentWithArgs16);

        // Developer mode (47) has no arguments, actions or deep link.
        NavDestinationBuilder fragment38 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 47, Reflection.getOrCreateKotlinClass(DeveloperModeFragment.class));
        graph.destination(fragment38);

        // Parking reservation (63) and custom release (72) both take parkingReservation, each from
        // a separate block. The "reserveParking" link opens this screen.
        NavDestinationBuilder fragment39 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 63, Reflection.getOrCreateKotlinClass(ParkingReservationFragment.class));
        fragment39.argument("parkingReservation", ArgumentNullableReservation.INSTANCE);
        fragment39.action(1800, ActionResIdArg0.INSTANCE);
        fragment39.action(1803, ActionCode65Arg0.INSTANCE);
        fragment39.deepLink(deepLinkHelper.buildDeepLink("reserveParking"));
        graph.destination(fragment39);

        NavDestinationBuilder fragment40 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 65, Reflection.getOrCreateKotlinClass(ParkingReservationFinishedFragment.class));
        fragment40.action(1802, ActionResIdArg0Alt.INSTANCE);
        graph.destination(fragment40);

        NavDestinationBuilder fragment41 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 72, Reflection.getOrCreateKotlinClass(ParkingCustomReleaseFragment.class));
        fragment41.argument("parkingReservation", ArgumentNullableReservationAlt.INSTANCE);
        // On custom release, 1804 uses ActionResId72, so this id resolves differently here than on
        // 56 or 42.
        fragment41.action(1804, ActionResId72.INSTANCE);
        graph.destination(fragment41);

        // The poll list (67) has 1900, and poll detail (68) takes the pollItem argument rather
        // than an id.
        NavDestinationBuilder fragment42 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 67, Reflection.getOrCreateKotlinClass(PollListFragment.class));
        fragment42.action(1900, ActionCode68.INSTANCE);
        graph.destination(fragment42);

        NavDestinationBuilder fragment43 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 68, Reflection.getOrCreateKotlinClass(PollDetailFragment.class));
        fragment43.argument("pollItem", ClassArgumentNotNullBlock.INSTANCE);
        graph.destination(fragment43);

        // The gallery (69) takes galleryJson from its own block and has no actions.
        NavDestinationBuilder fragment44 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 69, Reflection.getOrCreateKotlinClass(GalleryListFragment.class));
        fragment44.argument("galleryJson", ArgumentTypeMBlock.INSTANCE);
        graph.destination(fragment44);

        // Booking screens identify items with addEntityIdArgument rather than addIdArgument, so
        // their ids get the ArgumentTypeMBlockTwo declaration. The asset list (76) and booking
        // list (80) carry deep links.
        NavDestinationBuilder fragment45 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 76, Reflection.getOrCreateKotlinClass(BookingAssetListFragment.class));
        fragment45.action(2000, ActionId77Block.INSTANCE);
        fragment45.deepLink(deepLinkHelper.buildDeepLink("bookingAssetList"));
        graph.destination(fragment45);

        FragmentNavigatorDestinationBuilder fragmentWithArgs17 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 77, Reflection.getOrCreateKotlinClass(BookingAssetDetailFragment.class));
        // Action 2001 is added before the arguments. Order on a builder does not matter, because
        // everything is collected until graph.destination builds it.
        fragmentWithArgs17.action(2001, ActionId78Block.INSTANCE);
        addEntityIdArgument(fragmentWithArgs17, "bookingAssetId");
        // bookingId here uses ArgumentTypeMTrueBlockTwo, while booking detail (81) declares the
        // same name through addEntityIdArgument, so the two declarations differ.
        fragmentWithArgs17.argument("bookingId", ArgumentTypeMTrueBlockTwo.INSTANCE);
        fragmentWithArgs17.argument("selectedTime", ClassArgumentIntervalNotNullBlock.INSTANCE);
        addListPositionArguments(fragmentWithArgs17);
        graph.destination(fragmentWithArgs17);

        NavDestinationBuilder fragment46 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 80, Reflection.getOrCreateKotlinClass(BookingListFragment.class));
        fragment46.action(2003, ActionId81Block.INSTANCE);
        fragment46.deepLink(deepLinkHelper.buildDeepLink("bookingList"));
        graph.destination(fragment46);

        // Booking detail (81) has 2004 and 2005 and identifies its booking by bookingId.
        FragmentNavigatorDestinationBuilder fragmentWithArgs18 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 81, Reflection.getOrCreateKotlinClass(BookingDetailFragment.class));
        fragmentWithArgs18.action(2004, ActionId77BlockTwo.INSTANCE);
        fragmentWithArgs18.action(2005, ActionResPopUpBlockThree.INSTANCE);
        addEntityIdArgument(fragmentWithArgs18, "bookingId");
        addListPositionArguments(fragmentWithArgs18);
        graph.destination(fragmentWithArgs18);

        // Booking success (78) takes the booking argument, bookingAssetId and the list-position
        // pair, and has 2002.
        FragmentNavigatorDestinationBuilder fragmentWithArgs19 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 78, Reflection.getOrCreateKotlinClass(BookingSuccessFragment.class));
        fragmentWithArgs19.action(2002, SetResourceOffset0Action.INSTANCE);
        fragmentWithArgs19.argument("booking", BookingArgument.INSTANCE);
        addEntityIdArgument(fragmentWithArgs19, "bookingAssetId");
        addListPositionArguments(fragmentWithArgs19);
        graph.destination(fragmentWithArgs19);

        // The destination list (2131362490) has 2100. Detail (86) branches through 2101 to 2105,
        // and each screen from 86 to 91 takes destinationId through addEntityIdArgument plus the
        // list-position pair.
        NavDestinationBuilder fragment47 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 2131362490, Reflection.getOrCreateKotlinClass(DestinationListFragment.class));
        fragment47.action(2100, SetCode86Action.INSTANCE);
        graph.destination(fragment47);

        FragmentNavigatorDestinationBuilder fragmentWithArgs20 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 86, Reflection.getOrCreateKotlinClass(DestinationDetailFragment.class));
        fragmentWithArgs20.action(2101, SetCode87Action.INSTANCE);
        fragmentWithArgs20.action(2102, SetCode88Action.INSTANCE);
        fragmentWithArgs20.action(2103, SetCode90Action.INSTANCE);
        fragmentWithArgs20.action(2104, SetCode91Action.INSTANCE);
        fragmentWithArgs20.action(2105, SetCode89Action.INSTANCE);
        addEntityIdArgument(fragmentWithArgs20, "destinationId");
        addListPositionArguments(fragmentWithArgs20);
        graph.destination(fragmentWithArgs20);

        FragmentNavigatorDestinationBuilder fragmentWithArgs21 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 87, Reflection.getOrCreateKotlinClass(DestinationAccessFragment.class));
        addEntityIdArgument(fragmentWithArgs21, "destinationId");
        addListPositionArguments(fragmentWithArgs21);
        graph.destination(fragmentWithArgs21);

        // The risk action list (88) has 2106. Risk action detail (89) needs both destinationId and
        // riskId, each through the entity id helper.
        FragmentNavigatorDestinationBuilder fragmentWithArgs22 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 88, Reflection.getOrCreateKotlinClass(DestinationRiskActionListFragment.class));
        fragmentWithArgs22.action(2106, SetCode89AlternateAction.INSTANCE);
        addEntityIdArgument(fragmentWithArgs22, "destinationId");
        addListPositionArguments(fragmentWithArgs22);
        graph.destination(fragmentWithArgs22);

        FragmentNavigatorDestinationBuilder fragmentWithArgs23 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 89, Reflection.getOrCreateKotlinClass(DestinationRiskActionDetailFragment.class));
        addEntityIdArgument(fragmentWithArgs23, "destinationId");
        addEntityIdArgument(fragmentWithArgs23, "riskId");
        addListPositionArguments(fragmentWithArgs23);
        graph.destination(fragmentWithArgs23);

        FragmentNavigatorDestinationBuilder fragmentWithArgs24 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 90, Reflection.getOrCreateKotlinClass(DestinationTransportFragment.class));
        addEntityIdArgument(fragmentWithArgs24, "destinationId");
        addListPositionArguments(fragmentWithArgs24);
        graph.destination(fragmentWithArgs24);

        FragmentNavigatorDestinationBuilder fragmentWithArgs25 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graph.getProvider().getNavigator(FragmentNavigator.class), 91, Reflection.getOrCreateKotlinClass(DestinationTravelFragment.class));
        addEntityIdArgument(fragmentWithArgs25, "destinationId");
        addListPositionArguments(fragmentWithArgs25);
        graph.destination(fragmentWithArgs25);

        // From here on, destinations use DialogFragmentNavigator, so each appears as a dialog over
        // the current screen, which stays beneath it on the back stack. No dialog below defines
        // actions, and only one has a deep link.
        NavDestinationBuilder dialogWithArgs = new DialogFragmentNavigatorDestinationBuilder((DialogFragmentNavigator) graph.getProvider().getNavigator(DialogFragmentNavigator.class), 79, Reflection.getOrCreateKotlinClass(AccessCameraDialogFragment.class));
        // cardFormat is declared on six dialogs (79, 83, 59, 60, 75 and 61), each time with a
        // distinct block.
        dialogWithArgs.argument("cardFormat", CardFormatArgument.INSTANCE);
        graph.destination(dialogWithArgs);

        NavDestinationBuilder dialogWithArgs2 = new DialogFragmentNavigatorDestinationBuilder((DialogFragmentNavigator) graph.getProvider().getNavigator(DialogFragmentNavigator.class), 83, Reflection.getOrCreateKotlinClass(AccessPinDialogFragment.class));
        dialogWithArgs2.argument("cardFormat", CardFormatTypeArgument.INSTANCE);
        graph.destination(dialogWithArgs2);

        // The access info (92) and showroom (84) dialogs take no arguments.
        DialogFragmentNavigatorDestinationBuilder dialog = new DialogFragmentNavigatorDestinationBuilder((DialogFragmentNavigator) graph.getProvider().getNavigator(DialogFragmentNavigator.class), 92, Reflection.getOrCreateKotlinClass(AccessInfoDialogFragment.class));
        graph.destination(dialog);

        DialogFragmentNavigatorDestinationBuilder dialog2 = new DialogFragmentNavigatorDestinationBuilder((DialogFragmentNavigator) graph.getProvider().getNavigator(DialogFragmentNavigator.class), 84, Reflection.getOrCreateKotlinClass(AccessShowroomDialogFragment.class));
        graph.destination(dialog2);

        // The license plate dialog (57) is the only dialog reachable by deep link
        // ("licensePlateDetail"). Its licensePlateId comes from ArgumentNullableStringTwo.
        NavDestinationBuilder dialogWithArgs3 = new DialogFragmentNavigatorDestinationBuilder((DialogFragmentNavigator) graph.getProvider().getNavigator(DialogFragmentNavigator.class), 57, Reflection.getOrCreateKotlinClass(LicensePlateDialogFragment.class));
        dialogWithArgs3.argument("licensePlateId", ArgumentNullableStringTwo.INSTANCE);
        dialogWithArgs3.deepLink(deepLinkHelper.buildDeepLink("licensePlateDetail"));
        graph.destination(dialogWithArgs3);

        // The dialog at 58 takes no arguments.
        DialogFragmentNavigatorDestinationBuilder dialog3 = new DialogFragmentNavigatorDestinationBuilder((DialogFragmentNavigator) graph.getProvider().getNavigator(DialogFragmentNavigator.class), 58, Reflection.getOrCreateKotlinClass(UpdatedAppDialogFragment.class));
        graph.destination(dialog3);

        NavDestinationBuilder dialogWithArgs4 = new DialogFragmentNavigatorDestinationBuilder((DialogFragmentNavigator) graph.getProvider().getNavigator(DialogFragmentNavigator.class), 59, Reflection.getOrCreateKotlinClass(IssueCardDialogFragment.class));
        dialogWithArgs4.argument("cardFormat", ArgumentCardFormat.INSTANCE);
        graph.destination(dialogWithArgs4);

        // The connection error dialog takes no arguments and is reached by its id, 500.
        DialogFragmentNavigatorDestinationBuilder dialog4 = new DialogFragmentNavigatorDestinationBuilder((DialogFragmentNavigator) graph.getProvider().getNavigator(DialogFragmentNavigator.class), 500, Reflection.getOrCreateKotlinClass(InternetConnectionErrorDialogFragment.class));
        graph.destination(dialog4);

        // Virtual card (60), wallet (75) and the dialog at 66 each take badgeId, each time through
        // a different block.
        NavDestinationBuilder dialogWithArgs5 = new DialogFragmentNavigatorDestinationBuilder((DialogFragmentNavigator) graph.getProvider().getNavigator(DialogFragmentNavigator.class), 60, Reflection.getOrCreateKotlinClass(VirtualCardDialogFragment.class));
        dialogWithArgs5.argument("badgeId", ArgumentDefaultKey.INSTANCE);
        dialogWithArgs5.argument("cardFormat", ArgumentCardFormatNew.INSTANCE);
        graph.destination(dialogWithArgs5);

        NavDestinationBuilder dialogWithArgs6 = new DialogFragmentNavigatorDestinationBuilder((DialogFragmentNavigator) graph.getProvider().getNavigator(DialogFragmentNavigator.class), 75, Reflection.getOrCreateKotlinClass(WalletDialogFragment.class));
        dialogWithArgs6.argument("badgeId", ArgumentDefaultKeyCopy2.INSTANCE);
        dialogWithArgs6.argument("cardFormat", ArgumentCardFormatNew2.INSTANCE);
        graph.destination(dialogWithArgs6);

        NavDestinationBuilder dialogWithArgs7 = new DialogFragmentNavigatorDestinationBuilder((DialogFragmentNavigator) graph.getProvider().getNavigator(DialogFragmentNavigator.class), 66, Reflection.getOrCreateKotlinClass(RenriVanDialogFragment.class));
        dialogWithArgs7.argument("badgeId", ArgumentDefaultKeyEnabled.INSTANCE);
        graph.destination(dialogWithArgs7);

        // The settings card dialog (61) adds preventClosingDialog alongside cardFormat.
        NavDestinationBuilder dialogWithArgs8 = new DialogFragmentNavigatorDestinationBuilder((DialogFragmentNavigator) graph.getProvider().getNavigator(DialogFragmentNavigator.class), 61, Reflection.getOrCreateKotlinClass(SettingsCardDialogFragment.class));
        dialogWithArgs8.argument("cardFormat", ArgumentCardFormatNew3.INSTANCE);
        dialogWithArgs8.argument("preventClosingDialog", ArgumentFlagKey.INSTANCE);
        graph.destination(dialogWithArgs8);

        // Add license plate (62) takes licensePlate and preselectActive, each from its own block.
        NavDestinationBuilder dialogWithArgs9 = new DialogFragmentNavigatorDestinationBuilder((DialogFragmentNavigator) graph.getProvider().getNavigator(DialogFragmentNavigator.class), 62, Reflection.getOrCreateKotlinClass(AddLicensePlateDialogFragment.class));
        dialogWithArgs9.argument("licensePlate", ArgumentResponseModelEnabled.INSTANCE);
        dialogWithArgs9.argument("preselectActive", ArgumentFlagKeyFalse2.INSTANCE);
        graph.destination(dialogWithArgs9);

        // The web view dialog (70) takes webUrl, isSsoWebView and useCustomUserAgent. The QR code
        // dialog (74) also takes webUrl, but from MTypeTrueArgument, the block sign-in uses for
        // ssoUuidResult.
        NavDestinationBuilder dialogWithArgs10 = new DialogFragmentNavigatorDestinationBuilder((DialogFragmentNavigator) graph.getProvider().getNavigator(DialogFragmentNavigator.class), 70, Reflection.getOrCreateKotlinClass(WebViewDialogFragment.class));
        dialogWithArgs10.argument("webUrl", ArgumentDefaultKey3.INSTANCE);
        dialogWithArgs10.argument("isSsoWebView", ArgumentFalseFlag.INSTANCE);
        dialogWithArgs10.argument("useCustomUserAgent", ArgumentBooleanType.INSTANCE);
        graph.destination(dialogWithArgs10);

        NavDestinationBuilder dialogWithArgs11 = new DialogFragmentNavigatorDestinationBuilder((DialogFragmentNavigator) graph.getProvider().getNavigator(DialogFragmentNavigator.class), 74, Reflection.getOrCreateKotlinClass(QrCodeDialogFragment.class));
        dialogWithArgs11.argument("webUrl", MTypeTrueArgument.INSTANCE);
        graph.destination(dialogWithArgs11);

        // The single badge dialog (73) takes no arguments and is the last destination added before
        // the graph-level action.
        DialogFragmentNavigatorDestinationBuilder dialog5 = new DialogFragmentNavigatorDestinationBuilder((DialogFragmentNavigator) graph.getProvider().getNavigator(DialogFragmentNavigator.class), 73, Reflection.getOrCreateKotlinClass(SingleBadgeDialogFragment.class));
        graph.destination(dialog5);

        // Home (openHome) is the graph's own action, so every destination holds it.
        graph.action(1307, SetOtherResourceOffset27Action.INSTANCE);

        // build() turns every destination and nested graph added above, plus the graph-level
        // action, into the root NavGraph. The result goes back to the caller, who must install it.
        return graph.build();
    }

    
    /**
     * Declares key with ArgumentTypeGBlock, the shared block for the plain id arguments
     * (companyId, productId, placeId and the like). Changing that block changes every one of them
     * at once. Booking and destination screens use addEntityIdArgument instead.
     */
    private static final void addIdArgument(FragmentNavigatorDestinationBuilder navigationState, String key) {
        navigationState.argument(key, ArgumentTypeGBlock.INSTANCE);
    }

    
    /**
     * Gives every caller identical declarations: listName with ArgumentTypeMTrueBlock and
     * listItemPosition with ArgumentTypeDDefaultMinusOneBlock. Editing either block changes all
     * the detail screens that call this helper.
     */
    private static final void addListPositionArguments(FragmentNavigatorDestinationBuilder navigationState) {
        navigationState.argument("listName", ArgumentTypeMTrueBlock.INSTANCE);
        navigationState.argument("listItemPosition", ArgumentTypeDDefaultMinusOneBlock.INSTANCE);
    }

    
    /**
     * Same shape as addIdArgument but with ArgumentTypeMBlockTwo. It serves bookingAssetId,
     * bookingId, destinationId and riskId, which therefore follow a declaration separate from the
     * plain ids.
     */
    private static final void addEntityIdArgument(FragmentNavigatorDestinationBuilder navigationState, String key) {
        navigationState.argument(key, ArgumentTypeMBlockTwo.INSTANCE);
    }

    
    /**
     * Sets the action's nav options so that, before navigating, the back stack is popped up to
     * popUpToId; inclusive also removes that entry. Example: with a stack of A, 5, 12 and
     * popUpToId 5 with inclusive true, 12 and 5 go and the target lands on A. If popUpToId is not
     * on the stack, nothing is popped.
     */
    static final void navigateWithPopUpTo(NavActionBuilder actionBuilder, int popUpToId, boolean inclusive) {
        
        // A function object of arity one, as the 1 passed to Lambda states. It captures popUpToId
        // and inclusive, which is why both parameters must stay effectively final.
        class PopUpToOptions extends Lambda implements Function1 {
            PopUpToOptions() {
                super(1);
            }

            /**
             * Runs on the NavOptionsBuilder that navOptions creates. Only the pop-up rule is set;
             * animations, single-top and other options stay at their defaults.
             */
            public final void applyPopUpTo(NavOptionsBuilder options) {
                Intrinsics.checkNotNullParameter(options, "$this$navOptions");
                // PopUpToBlock gets the inclusive flag and is applied to the pop-up settings for
                // popUpToId. Example: with the graph id 1 and inclusive true, the whole back stack
                // is cleared before the target is added, so the target becomes the only screen.
                options.popUpTo(popUpToId, new PopUpToBlock(inclusive));
            }

            @Override
            public Object invoke(Object value) {
                // The untyped Function1 entry point. The cast means a call with anything other
                // than a NavOptionsBuilder throws ClassCastException.
                applyPopUpTo((NavOptionsBuilder) value);
                // A function of this kind returns Unit.INSTANCE, not null.
                return Unit.INSTANCE;
            }
        }

        // NavActionBuilder.navOptions builds a new options object from the block right away, not
        // at navigation time. It replaces any options set earlier on this action, and a later
        // navOptions call would replace these.
        actionBuilder.navOptions(new PopUpToOptions());
    }

    // Bit 1 of the mask selects the graph itself (1) as pop-up target, bit 2 makes the pop inclusive.
    static void navigateWithPopUpToDefaults(NavActionBuilder actionBuilder, int popUpToId, boolean inclusive, int defaultsMask, Object unused) {
        // Examples: a mask of 0 uses the arguments as given. A mask of 3 always pops the whole
        // back stack (the graph, whichever start it has: tutorial, sign-in or dashboard),
        // whatever popUpToId and inclusive were passed. The last parameter is ignored.
        navigateWithPopUpTo(actionBuilder, (defaultsMask & 1) != 0 ? 1 : popUpToId, (defaultsMask & 2) != 0 ? true : inclusive);
    }
}

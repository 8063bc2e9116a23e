/*
 * Builds the home screen's menu as a list of items and republishes it as LiveData. The constructor
 * registers five repository and store streams on a MediatorLiveData, and a change in any of them
 * calls retry() without looking at the emitted value. The last source registered is the view
 * model's own list LiveData, whose values are copied into the mediator that getMenuItems returns.
 * getList reads the current value of each source at call time and appends entries in a fixed
 * order, gated by login state, settings flags, user permissions and a feature flag, with each
 * entry's action routed through the ActivityNavigator.
 */
package app.home;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.config.FeatureFlags;

import app.repository.AppStateRepository;
import app.repository.CustomLinkListRepository;
import app.repository.SignedInUserStore;

import app.canteen2.PagedCanteenSource;

import app.navigation.ActivityNavigator;

import app.store.CachedListViewModel;

import app.model.UserStatus;
import app.model.CustomLink;
import app.ui.menu.MenuItem2;

import app.model.opening.Canteen;

import app.settings.SettingsRepository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.mitanix.baseapp.domain.entity.AppState;
import com.mitanix.baseapp.domain.entity.User;
import com.mitanix.baseapp.domain.entity.UserPermissions;
import com.mitanix.component_settings.domain.entity.Settings;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HomeViewModel extends CachedListViewModel {
   private final AppStateRepository appStateRepository;
   private final PagedCanteenSource canteenListRepository;
   private final CustomLinkListRepository customLinkRepository;
   private final LiveData menuItems;
   private final ActivityNavigator activityNavigator;
   private final LiveData settingsLiveData;
   private final LiveData signedInUserLiveData;

   public HomeViewModel(AppStateRepository appStateRepository, PagedCanteenSource canteenListRepository, CustomLinkListRepository customLinkRepository, ActivityNavigator activityNavigator, SettingsRepository settingsRepository, SignedInUserStore signedInUserRepository) {
      super(null);
      Intrinsics.checkNotNullParameter(appStateRepository, "appStateRepository");
      Intrinsics.checkNotNullParameter(canteenListRepository, "canteenListRepository");
      Intrinsics.checkNotNullParameter(customLinkRepository, "customLinkRepository");
      Intrinsics.checkNotNullParameter(activityNavigator, "activityNavigator");
      Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
      Intrinsics.checkNotNullParameter(signedInUserRepository, "signedInUserRepository");
      this.appStateRepository = appStateRepository;
      this.canteenListRepository = canteenListRepository;
      this.customLinkRepository = customLinkRepository;
      this.activityNavigator = activityNavigator;
      // Settings and signed-in user are read by getList; they may arrive after the other sources,
      // so they are added to the mediator below too.
      this.settingsLiveData = settingsRepository.getValueState();
      this.signedInUserLiveData = signedInUserRepository.getSignedInUser();
      // Rebuilds the menu whenever any of its sources changes.
      MediatorLiveData mediator = new MediatorLiveData();
      LiveData appStateLiveData = appStateRepository.getValueState();
      // Local listener; the AppState it receives is dropped and only serves as a signal to
      // rebuild.
      final class AppStateListener extends Lambda implements Function1 {
         AppStateListener() {
            super(1);
         }

         public final void refresh(AppState it) {
            HomeViewModel.this.retry();
         }

         @Override
         public Object invoke(Object value) {
            this.refresh((AppState)value);
            return Unit.INSTANCE;
         }
      };
      AppStateListener appStateListener = new AppStateListener();
      // FunctionObserver gives the listener an Observer shape, with equality that follows the
      // listener.
      mediator.addSource(appStateLiveData, new FunctionObserver(appStateListener));
      LiveData canteenLiveData = canteenListRepository.getLiveData();
      // Same pattern for the canteen list: the list value is ignored here and read again in
      // getList.
      final class CanteenListListener extends Lambda implements Function1 {
         CanteenListListener() {
            super(1);
         }

         public final void refresh(List canteens) {
            HomeViewModel.this.retry();
         }

         @Override
         public Object invoke(Object value) {
            this.refresh((List)value);
            return Unit.INSTANCE;
         }
      };
      CanteenListListener canteenListListener = new CanteenListListener();
      mediator.addSource(canteenLiveData, new FunctionObserver(canteenListListener));
      LiveData customLinkLiveData = customLinkRepository.getLiveData();
      // Same pattern for custom links; getList reads their current value itself.
      final class CustomLinkListener extends Lambda implements Function1 {
         CustomLinkListener() {
            super(1);
         }

         public final void refresh(List it) {
            HomeViewModel.this.retry();
         }

         @Override
         public Object invoke(Object value) {
            this.refresh((List)value);
            return Unit.INSTANCE;
         }
      };
      CustomLinkListener customLinkListener = new CustomLinkListener();
      mediator.addSource(customLinkLiveData, new FunctionObserver(customLinkListener));
      // Settings and user changes take the same path to retry() as the listeners above, through
      // plain lambdas instead of wrapper classes.
      mediator.addSource(this.settingsLiveData, value -> this.retry());
      mediator.addSource(this.signedInUserLiveData, value -> this.retry());
      // retry() publishes the rebuilt list to the cached list's LiveData, which the menu follows.
      mediator.addSource(this.getLiveData(), mediator::setValue);
      this.menuItems = mediator;
   }

   /**
    * Static accessor the local action classes in getList call to reach the private navigator; it
    * returns the field unchanged.
    */
   public static final ActivityNavigator access$getActivityNavigator$p(HomeViewModel viewModel) {
      return viewModel.activityNavigator;
   }

   /**
    * Returns the mediator built in the constructor; observing it is what keeps every source
    * attached.
    */
   public LiveData getMenuItems() {
      return this.menuItems;
   }

   @Override
   public List getList() {
      ArrayList result = new ArrayList();
      AppState appState = (AppState)this.appStateRepository.getValueState().getValue();
      UserStatus userStatus;
      boolean isLoggedIn;
      // A null app state or a null auth state both count as logged out, which hides every entry
      // gated on login below.
      if (appState != null && (userStatus = appState.getAuthState()) != null) {
         isLoggedIn = userStatus.isAuthenticated();
      } else {
         isLoggedIn = false;
      }

      // Canteens and custom links are read once here; settings and user are read again inside each
      // entry's check.
      List canteens = (List)this.canteenListRepository.getLiveData().getValue();
      List customLinks = (List)this.customLinkRepository.getLiveData().getValue();
      // The invite entry needs all four: login, the invite feature flag, guestbook enabled in
      // settings and the inviteVisitorsAccess permission on the signed-in user.
      if (isLoggedIn && FeatureFlags.INSTANCE.isInviteEnabled()) {
         Settings settings = (Settings)this.settingsLiveData.getValue();
         if (settings != null && settings.isGuestbookEnabled()) {
            User user = (User)this.signedInUserLiveData.getValue();
            if (user != null) {
               UserPermissions permissions = user.getPermissions();
               if (permissions != null && permissions.getInviteVisitorsAccess()) {
                  // Action object stored in the item; the navigator is called only when the item
                  // is invoked, not while the list is built.
                  final class InviteVisitorsAction extends Lambda implements Function0 {
                     InviteVisitorsAction() {
                        super(0);
                     }

                     public final void perform() {
                        HomeViewModel.access$getActivityNavigator$p(HomeViewModel.this).openInviteVisitors();
                     }

                     @Override
                     public Object invoke() {
                        this.perform();
                        return Unit.INSTANCE;
                     }
                  }

                  InviteVisitorsAction action = new InviteVisitorsAction();
                  result.add(new MenuItem2.TextItem(Integer.valueOf(2131953371), 2131231045, action));
               }
            }
         }
      }

      // Reservations entry: login, reservations enabled in settings and the reservationsAccess
      // permission.
      if (isLoggedIn) {
         Settings settings = (Settings)this.settingsLiveData.getValue();
         if (settings != null && settings.isReservationsEnabled()) {
            User user = (User)this.signedInUserLiveData.getValue();
            if (user != null) {
               UserPermissions permissions = user.getPermissions();
               if (permissions != null && permissions.getReservationsAccess()) {
                  final class ReservationsAction extends Lambda implements Function0 {
                     ReservationsAction() {
                        super(0);
                     }

                     public final void perform() {
                        HomeViewModel.access$getActivityNavigator$p(HomeViewModel.this).openReservations();
                     }

                     @Override
                     public Object invoke() {
                        this.perform();
                        return Unit.INSTANCE;
                     }
                  }

                  ReservationsAction action = new ReservationsAction();
                  result.add(new MenuItem2.TextItem(Integer.valueOf(2131953214), 2131231199, action));
               }
            }
         }
      }

      // Booking creation checks only login and the appBookingReservationsCreate permission, with
      // no settings flag. Example: a logged-in user with that permission while settings are still
      // null gets this entry but not the reservations one.
      if (isLoggedIn) {
         User user = (User)this.signedInUserLiveData.getValue();
         if (user != null) {
            UserPermissions permissions = user.getPermissions();
            if (permissions != null && permissions.getAppBookingReservationsCreate()) {
               final class BookingCreationAction extends Lambda implements Function0 {
                  BookingCreationAction() {
                     super(0);
                  }

                  public final void perform() {
                     HomeViewModel.access$getActivityNavigator$p(HomeViewModel.this).openBookingCreation();
                  }

                  @Override
                  public Object invoke() {
                     this.perform();
                     return Unit.INSTANCE;
                  }
               }

               BookingCreationAction action = new BookingCreationAction();
               result.add(new MenuItem2.TextItem(Integer.valueOf(2131952043), 2131231199, action));
            }
         }
      }

      // The canteen entry is shown once any canteen has a non-blank link.
      canteenCheck: {
         if (canteens != null) {
            Iterable canteenIterable = (Iterable)canteens;
            // The isEmpty shortcut applies only to collections; any other Iterable goes straight
            // into the loop, which leaves through the labeled break when the iterator runs out.
            if (!(canteenIterable instanceof Collection) || !((Collection)canteenIterable).isEmpty()) {
               Iterator iterator = canteenIterable.iterator();

               while(true) {
                  if (!iterator.hasNext()) {
                     break canteenCheck;
                  }

                  // Example: URLs null, "  " and "a" in that order skip the first two and add the
                  // entry on the third; the plain break then ends the loop, so at most one canteen
                  // entry is added however many canteens qualify.
                  String url = ((Canteen)iterator.next()).getUrl();
                  if (url != null && !StringsKt.isBlank(url)) {
                     final class CanteensAction extends Lambda implements Function0 {
                        CanteensAction() {
                           super(0);
                        }

                        public final void perform() {
                           HomeViewModel.access$getActivityNavigator$p(HomeViewModel.this).openCanteens();
                        }

                        @Override
                        public Object invoke() {
                           this.perform();
                           return Unit.INSTANCE;
                        }
                     }

                     CanteensAction action = new CanteensAction();
                     result.add(new MenuItem2.TextItem(Integer.valueOf(2131953239), 2131230996, action));
                     break;
                  }
               }
            }
         }
      }

      // Reports entry: login, facility reports enabled in settings and the appReportsFillEnable
      // permission.
      if (isLoggedIn) {
         Settings settings = (Settings)this.settingsLiveData.getValue();
         if (settings != null && settings.isFacilityReportsEnabled()) {
            User user = (User)this.signedInUserLiveData.getValue();
            if (user != null) {
               UserPermissions permissions = user.getPermissions();
               if (permissions != null && permissions.getAppReportsFillEnable()) {
                  final class ReportsAction extends Lambda implements Function0 {
                     ReportsAction() {
                        super(0);
                     }

                     public final void perform() {
                        HomeViewModel.access$getActivityNavigator$p(HomeViewModel.this).openReports();
                     }

                     @Override
                     public Object invoke() {
                        this.perform();
                        return Unit.INSTANCE;
                     }
                  }

                  ReportsAction action = new ReportsAction();
                  result.add(new MenuItem2.TextItem(Integer.valueOf(2131952765), 2131231176, action));
               }
            }
         }
      }

      // The forum entry needs both the community flag and the forums-and-market flag, each read
      // from the settings LiveData, plus forumAccess; either flag false or null settings hides it.
      if (isLoggedIn) {
         Settings settings = (Settings)this.settingsLiveData.getValue();
         if (settings != null && settings.isCommunityEnabled()) {
            Settings currentSettings = (Settings)this.settingsLiveData.getValue();
            if (currentSettings != null && currentSettings.isForumsAndMarketEnabled()) {
               User user = (User)this.signedInUserLiveData.getValue();
               if (user != null) {
                  UserPermissions permissions = user.getPermissions();
                  if (permissions != null && permissions.getForumAccess()) {
                     final class ForumAction extends Lambda implements Function0 {
                        ForumAction() {
                           super(0);
                        }

                        public final void perform() {
                           HomeViewModel.access$getActivityNavigator$p(HomeViewModel.this).openForum();
                        }

                        @Override
                        public Object invoke() {
                           this.perform();
                           return Unit.INSTANCE;
                        }
                     }

                     ForumAction action = new ForumAction();
                     result.add(new MenuItem2.TextItem(Integer.valueOf(2131952340), 2131231008, action));
                  }
               }
            }
         }
      }

      // The parking entry needs parking enabled and two permissions, appParkingAccessEnable and
      // appParkingReservation, the second taken from a fresh read of the signed-in user.
      if (isLoggedIn) {
         Settings settings = (Settings)this.settingsLiveData.getValue();
         if (settings != null && settings.isParkingEnabled()) {
            User user = (User)this.signedInUserLiveData.getValue();
            if (user != null) {
               UserPermissions permissions = user.getPermissions();
               if (permissions != null && permissions.getAppParkingAccessEnable()) {
                  User currentUser = (User)this.signedInUserLiveData.getValue();
                  if (currentUser != null) {
                     UserPermissions currentPermissions = currentUser.getPermissions();
                     if (currentPermissions != null && currentPermissions.getAppParkingReservation()) {
                        final class ParkingAction extends Lambda implements Function0 {
                           ParkingAction() {
                              super(0);
                           }

                           public final void perform() {
                              HomeViewModel.access$getActivityNavigator$p(HomeViewModel.this).openParking();
                           }

                           @Override
                           public Object invoke() {
                              this.perform();
                              return Unit.INSTANCE;
                           }
                        }

                        ParkingAction action = new ParkingAction();
                        result.add(new MenuItem2.TextItem(Integer.valueOf(2131952767), 2131231118, action));
                     }
                  }
               }
            }
         }
      }

      // One CustomLinkItem per link, in the list's own order and after all built-in entries except
      // developer mode; not gated on login, and a null list adds none.
      if (customLinks != null) {
         Iterator iterator = ((Iterable)customLinks).iterator();

         while(iterator.hasNext()) {
            CustomLink customLink = (CustomLink)iterator.next();
            result.add(new MenuItem2.CustomLinkItem(customLink));
         }
      }

      // When present, the developer-mode entry is last and, like custom links, ignores login
      // state; the app state is read again here instead of reusing the earlier value.
      AppState currentAppState = (AppState)this.appStateRepository.getValueState().getValue();
      if (currentAppState != null && currentAppState.getDeveloperModeOn()) {
         final class AdditionalEntryAction extends Lambda implements Function0 {
            AdditionalEntryAction() {
               super(0);
            }

            public final void perform() {
               HomeViewModel.access$getActivityNavigator$p(HomeViewModel.this).openAdditionalEntry();
            }

            @Override
            public Object invoke() {
               this.perform();
               return Unit.INSTANCE;
            }
         }

         AdditionalEntryAction action = new AdditionalEntryAction();
         result.add(new MenuItem2.TextItem(Integer.valueOf(2131952761), 2131231011, action));
      }

      return result;
   }
}

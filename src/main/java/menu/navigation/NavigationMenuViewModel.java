/*
 * Builds the list of WhatNow actions for a navigation menu from the current settings and signed-in
 * user, both read from LiveData at the moment getList runs. An action appears only when both its
 * app-wide switch and the user's permission allow it. NAVIGATION is appended last whenever at
 * least one other action was added.
 */
package menu.navigation;

import kotlin.jvm.internal.Intrinsics;

import app.config.FeatureFlags;
import app.repository.SignedInUserStore;
import app.settings.SettingsRepository;
import app.store.CachedListViewModel;

import androidx.lifecycle.LiveData;

import com.mitanix.baseapp.domain.entity.User;
import com.mitanix.baseapp.domain.entity.UserPermissions;
import com.mitanix.component_settings.domain.entity.Settings;

import java.util.ArrayList;
import java.util.List;

import app.whatnow.WhatNow;

public final class NavigationMenuViewModel extends CachedListViewModel {
   private final LiveData settingsLiveData;
   private final LiveData userLiveData;

   public NavigationMenuViewModel(SettingsRepository settingsRepository, SignedInUserStore signedInUserRepository) {
      super(null);
      Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
      Intrinsics.checkNotNullParameter(signedInUserRepository, "signedInUserRepository");
      this.settingsLiveData = settingsRepository.getValueState();
      this.userLiveData = signedInUserRepository.getUserLiveData();
   }

   @Override
   public List getList() {
      List list = (List)(new ArrayList());
      FeatureFlags flags = FeatureFlags.INSTANCE;
      boolean inviteButtonEnabled = flags.isInviteEnabled();
      // LiveData may not hold a value yet; missing settings or a missing user count as disabled,
      // so before either has loaded the list comes out empty.
      Settings settings = (Settings)this.settingsLiveData.getValue();
      boolean guestbookEnabled;
      if (settings != null) {
         guestbookEnabled = settings.isGuestbookEnabled();
      } else {
         guestbookEnabled = false;
      }

      boolean invitePermission = inviteButtonEnabled & guestbookEnabled;
      User user = (User)this.userLiveData.getValue();
      UserPermissions permissions;
      if (user != null) {
         permissions = user.getPermissions();
      } else {
         permissions = null;
      }

      boolean inviteAccess;
      if (permissions != null) {
         inviteAccess = permissions.getInviteVisitorsAccess();
      } else {
         inviteAccess = false;
      }

      // INVITE needs three things at once: the invite feature flag, guestbook enabled in settings,
      // and the user's invite-visitors permission.
      if (invitePermission & inviteAccess) {
         list.add(WhatNow.INVITE);
      }

      settings = (Settings)this.settingsLiveData.getValue();
      if (settings != null) {
         boolean reportFillEnabled = settings.isFacilityReportsEnabled();
         boolean reportAccess = false;
         user = (User)this.userLiveData.getValue();
         if (user != null) {
            permissions = user.getPermissions();
            if (permissions != null) {
               reportAccess = permissions.getAppReportsFillEnable();
            }
         }

         // Added when the module flag and the user's report permission are both set.
         if (reportFillEnabled & reportAccess) {
            list.add(WhatNow.FACILITY_REPORT);
         }
      }

      // NAVIGATION only goes with other entries: with INVITE alone the result is INVITE then
      // NAVIGATION, and with nothing allowed the list stays empty.
      if (!list.isEmpty()) {
         list.add(WhatNow.NAVIGATION);
      }

      return list;
   }
}

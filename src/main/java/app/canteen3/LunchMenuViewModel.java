/*
 * Holds one canteen's lunch menus for a screen, lets the user attach a photo to a menu and
 * forwards navigation to the dashboard. The constructor picks which menu list to publish and
 * stores the canteen in selectedMenu. attachPhotoToMenu updates the in-memory list before starting
 * the upload through uploadImageUseCase. That use case's upload map is reshaped by
 * ValuesToListMapper into uploadResults.
 */
package app.canteen3;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.work.WorkManager;
import navigator.DashboardNavigator;
import app.auth2.PhotoUploadViewModel;
import app.dialog.ItemClickEvent;
import app.dashboard2.WidgetContent;
import app.model.opening.Canteen;
import app.network.api.PhotoUploadApi;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.mitanix.baseapp.domain.entity.Image;
import com.mitanix.component_canteen.domain.entity.LunchMenu;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

public final class LunchMenuViewModel extends ViewModel {

   private final PhotoUploadViewModel uploadImageUseCase;
   private final WorkManager workManager;
   private final DashboardNavigator dashboardNavigator;
   private final MutableLiveData lunchMenus;
   /**
    * Long.MIN_VALUE means no menu is chosen; setLastMenuId falls back to it when the same positive
    * id is set twice.
    */
   private long lastMenuId;
   /**
    * Holds the Canteen passed to the constructor rather than a LunchMenu, and has no value when
    * that canteen is null.
    */
   private final MutableLiveData selectedMenu;
   private final LiveData uploadResults;

   public LunchMenuViewModel(Canteen canteen, PhotoUploadViewModel uploadImageUseCase, WorkManager workManager, DashboardNavigator dashboardNavigator) {
      Intrinsics.checkNotNullParameter(uploadImageUseCase, "uploadImageUseCase");
      Intrinsics.checkNotNullParameter(workManager, "workManager");
      Intrinsics.checkNotNullParameter(dashboardNavigator, "dashboardNavigator");
      this.uploadImageUseCase = uploadImageUseCase;
      this.workManager = workManager;
      this.dashboardNavigator = dashboardNavigator;

      this.lunchMenus = new MutableLiveData();
      this.lastMenuId = Long.MIN_VALUE;
      MutableLiveData firstValue = new MutableLiveData();
      if (canteen != null) {
         List menus;
         List todayMenus = canteen.getTodayLunchMenus();
         // Today's menus win when non-empty, then permanent menus, then an empty list, so a given
         // canteen always yields a non-null list. A null canteen leaves lunchMenus with no value.
         if (todayMenus != null && !((Collection)todayMenus).isEmpty()) {
            menus = canteen.getTodayLunchMenus();
         } else {
            List permanentMenus = canteen.getPermanentMenus();
            if (permanentMenus != null && !((Collection)permanentMenus).isEmpty()) {
               menus = canteen.getPermanentMenus();
            } else {
               menus = CollectionsKt.emptyList();
            }
         }
         MutableLiveData lunchMenus = this.lunchMenus;
         lunchMenus.setValue(menus);

         firstValue.setValue(canteen);
      }
      this.selectedMenu = firstValue;
      LiveData uploadResult = uploadImageUseCase.getUploads();
      // Each upload map emitted by the use case becomes a map of value lists before observers see
      // it.
      this.uploadResults = Transformations.map(uploadResult, ValuesToListMapper.INSTANCE);
   }

   public final MutableLiveData getSelectedMenu() {
      return this.selectedMenu;
   }

   public final MutableLiveData getLunchMenus() {
      return this.lunchMenus;
   }

   public final long getLastMenuId() {
      return this.lastMenuId;
   }

   public final LiveData getUploadResults() {
      return this.uploadResults;
   }

   public final void navigateToSelectedMenu() {
      Canteen value = (Canteen)this.selectedMenu.getValue();
      // Nothing happens when no canteen is stored; otherwise it is wrapped as a canteen item at
      // position 0 for the navigator.
      if (value != null) {
         WidgetContent content = new WidgetContent.CanteenItem(value);
         ItemClickEvent event = new ItemClickEvent(content, null, (Integer)0, null);
         this.dashboardNavigator.openCanteenList(event);
      }

   }

   public final void attachPhotoToMenu(LunchMenu lunchMenu, String photoUri) {
      Intrinsics.checkNotNullParameter(lunchMenu, "lunchMenu");
      Intrinsics.checkNotNullParameter(photoUri, "photoUri");
      ArrayList menuList = new ArrayList();
      // The one image object built from the URI and a random id (a UUID's high 64 bits) is used
      // both in the list and in the upload request.
      Image newImage = new Image(null, null, photoUri, null, UUID.randomUUID().getMostSignificantBits(), null, null, null, null);
      List currentMenus = (List)this.lunchMenus.getValue();
      if (currentMenus != null) {
         menuList.addAll((Collection)currentMenus);
         // The new image goes first, then the menu's existing images, none when getImages is null;
         // existing [a, b] gives [new, a, b].
         List imageList = CollectionsKt.mutableListOf(new Image[]{newImage});
         List images = lunchMenu.getImages();
         imageList.addAll((Collection)CollectionsKt.toMutableList((Collection)(images == null ? CollectionsKt.emptyList() : images)));
         // The element equal to lunchMenu is changed in place, so the LunchMenu object shared with
         // the old list also gets the new images.
         LunchMenu newLunchMenu = (LunchMenu)menuList.get(menuList.indexOf(lunchMenu));
         newLunchMenu.setImages(imageList);
      }
      this.lunchMenus.setValue(menuList);
      // The upload starts whatever happened to the list, sending only the new image for the menu's
      // id; every result event is ignored.
      this.uploadImageUseCase.execute(new PhotoUploadViewModel.Input(lunchMenu.getId(), CollectionsKt.listOf(newImage), PhotoUploadApi.ReportTargetType.CANTEEN_LUNCH_MENU, this.workManager), NoOpUploadObserver.INSTANCE);
   }

   public final long setLastMenuId(long newMenuId) {
      long currentMenuId = this.lastMenuId;
      // Acts as a toggle: with lastMenuId 5, setLastMenuId(5) stores and returns Long.MIN_VALUE,
      // and a second setLastMenuId(5) stores 5 because the current value is no longer positive.
      if (currentMenuId > (long)0) {
         long oldMenuId = this.lastMenuId;
         if (oldMenuId == newMenuId) {
            newMenuId = Long.MIN_VALUE;
         }
      }

      this.lastMenuId = newMenuId;
      return newMenuId;
   }
}

/*
 * Shows a list of Event items in a RecyclerView: every row except the last is bound by
 * EventViewHolder, and the last position is rendered as a footer. getItemViewType picks the view
 * type from the position, and onCreateViewHolder turns that type into a holder over an inflated
 * layout. DiffCallback lets the base adapter compare old and new lists by id and by equality. A
 * row tap is wrapped with the adapter's title and passed to the onClick function given at
 * construction, and EventViewHolder fills title, subtitle, first event image and author icon,
 * falling back to a circular building logo.
 */
package forum.ui;

import adapter.BaseItemAdapter;
import adapter.BaseItemViewHolder;

import app.config.FeatureFlags;

import app.dialog.ItemClickEvent;
import app.res.constants.EventBindingIds;

import app.ui.animation.ImageLoader;
import app.ui.animation.ImageShape;
import app.ui.animation.ImageSource;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import com.mitanix.baseapp.domain.entity.Image;

import app.event.model.Event;
import events.EventAuthor;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class ForumAdapter extends BaseItemAdapter<Event> implements KoinComponent {
   private String title;
   private Function1 onClick;
   private List types;

   public ForumAdapter(String title, Function1 onClick) {
      super(ForumAdapter.DiffCallback.INSTANCE);
      this.title = title;
      this.onClick = onClick;
      // Binding ids returned by getLayoutIds; the list is fixed here and nothing in this class
      // changes it afterwards.
      this.types = CollectionsKt.listOf(new Integer[]{EventBindingIds.layoutRoot, EventBindingIds.txtTitle, EventBindingIds.imgPhoto, EventBindingIds.txtSubtitle});
   }

   public String getTitle() {
      return this.title;
   }

   // A tapped row goes on as a navigation item labelled with the list's title.
   @Override
   public Function1<Event, Unit> getClickHandler() {
      return item -> (Unit) this.onClick.invoke(new ItemClickEvent(item, this.title, null, null));
   }

   @Override
   public List<Integer> getLayoutIds() {
      return this.types;
   }

   @Override
   public BaseItemViewHolder<Event> onCreateViewHolder(ViewGroup parent, int viewType) {
      try {
         Intrinsics.checkNotNullParameter(parent, "parent");
         BaseItemViewHolder<Event> holder;
         // getItemViewType only ever yields itemEvent or itemFooter, so these two branches cover
         // every position; any other type ends in the throw below.
         if (viewType == EventBindingIds.itemEvent) {
            holder = new EventViewHolder(this.inflate(parent, viewType));
         } else {
            if (viewType != EventBindingIds.itemFooter) {
               throw new Throwable("unknown viewType");
            }
            holder = new BaseItemAdapter.DefaultViewHolder<Event>(this.inflate(parent, viewType));
         }
         return holder;
      } catch (Throwable thrown) {
         // The Throwable, including the unknown-viewType one, is rethrown unchecked through
         // sneakyThrow, so the caller receives it as is rather than wrapped.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Delegates to KoinComponent's default implementation.
    */
   @Override
   public Koin getKoin() {
      return KoinComponent.DefaultImpls.getKoin(this);
   }

   @Override
   public int getItemViewType(int position) {
      // The last position is the footer: with 5 items, position 4 gives itemFooter and positions 0
      // to 3 give itemEvent; with a single item, that only row is the footer.
      return this.getItemCount() == position + 1 ? EventBindingIds.itemFooter : EventBindingIds.itemEvent;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class DiffCallback extends DiffUtil.ItemCallback<Event> {
      public static final ForumAdapter.DiffCallback INSTANCE = new ForumAdapter.DiffCallback();

      private DiffCallback() {
      }

      @Override
      public boolean areItemsTheSame(Event oldItem, Event newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         // Equal ids mark the same row, so RecyclerView can treat a change as an update instead of
         // a remove plus an insert.
         return oldItem.getId() == newItem.getId();
      }

      @Override
      public boolean areContentsTheSame(Event oldItem, Event newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         // Full equals check on the two events; when it is false the row is bound again with the
         // new item.
         return Intrinsics.areEqual(oldItem, newItem);
      }
   }

   public final class EventViewHolder extends BaseItemViewHolder<Event> {
      private final TextView titleView;
      private final TextView subtitleView;
      private final ImageView photoView;
      private final ImageView authorView;
      private final ImageView eventImageView;

      public EventViewHolder(View view) {
         super(view);
         Intrinsics.checkNotNullParameter(view, "view");
         this.titleView = (TextView)view.findViewById(EventBindingIds.txtTitle);
         this.subtitleView = (TextView)view.findViewById(EventBindingIds.txtSubtitle);
         this.photoView = (ImageView)view.findViewById(EventBindingIds.imgPhoto);
         this.authorView = (ImageView)view.findViewById(EventBindingIds.imgEventAuthor);
         this.eventImageView = (ImageView)view.findViewById(EventBindingIds.imgEvent);
      }

      @Override
      public void bind(Event data) {
         Intrinsics.checkNotNullParameter(data, "data");
         ImageView photo = this.photoView;
         Intrinsics.checkNotNullExpressionValue(photo, "imgPhoto");
         List images = data.getImages();
         // Stays null unless the author supplies an icon resource; null then triggers the logo
         // fallback below.
         Unit authorIconSet = null;
         Image firstImage;
         // A missing image list gives the loader a null image, the same result firstOrNull yields
         // for an empty list.
         if (images != null) {
            firstImage = (Image)CollectionsKt.firstOrNull(images);
         } else {
            firstImage = null;
         }

         // Loads the first event image into the photo view, and hands the loader the
         // eventImageView paired with ImageSource.EVENT.
         ImageLoader.loadImage(photo, firstImage, null, 0.0F, 1.7777778F, TuplesKt.to(ImageSource.EVENT, this.eventImageView), null, null);
         this.titleView.setText((CharSequence)data.getTitle());
         TextView subtitle = this.subtitleView;
         Context context = subtitle.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         // The subtitle text needs a Context, which is taken from the subtitle view itself.
         subtitle.setText((CharSequence)data.getSubtitle(context));
         EventAuthor author = data.getAuthor();
         if (author != null) {
            Number iconRes = author.getIconRes();
            if (iconRes != null) {
               int authorIcon = iconRes.intValue();
               this.authorView.setImageResource(authorIcon);
               authorIconSet = Unit.INSTANCE;
            }
         }

         // Reached when the author is null or has no icon resource: the author view then shows the
         // building logo clipped to a circle.
         if (authorIconSet == null) {
            ImageView authorImage = this.authorView;
            Intrinsics.checkNotNullExpressionValue(authorImage, "imgEventAuthor");
            ImageLoader.loadImage(authorImage, Image.Companion.fromBuildingImageType(FeatureFlags.BuildingImageType.BUILDING_LOGO_ABOUT), null, 0.0F, 0.0F, null, ImageShape.CIRCLE, null);
         }

      }
   }
}

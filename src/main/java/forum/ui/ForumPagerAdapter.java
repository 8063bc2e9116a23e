/*
 * Feeds a ViewPager2 with one EventListFragment per EventListType, building each fragment on first
 * request and keeping it in pages beside its type. setForumTypes replaces every page with a
 * fragment-less entry and refreshes the pager. Item ids are the enum ordinals, and containsItem
 * checks them so the pager can tell which saved pages still exist.
 */
package forum.ui;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.mitanix.feature_event.ui.view.EventListFragment;

import app.event.model.EventListType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ForumPagerAdapter extends FragmentStateAdapter {
   /**
    * Each entry is a Pair of EventListType and its fragment, null until createFragment fills it.
    */
   private List pages = (List)(new ArrayList());

   public ForumPagerAdapter(Fragment fragment) {
      super(fragment);
      Intrinsics.checkNotNullParameter(fragment, "fragment");
   }

   @Override
   public Fragment createFragment(int position) {
      Pair page = (Pair)this.pages.get(position);
      EventListFragment fragment = (EventListFragment)page.getSecond();
      // A cached fragment is returned as is; otherwise one is created for this type and stored
      // back at the same position.
      if (fragment == null) {
         fragment = EventListFragment.Companion.newInstance((EventListType)((Pair)this.pages.get(position)).getFirst());
         this.pages.set(position, TuplesKt.to(((Pair)this.pages.get(position)).getFirst(), fragment));
      }

      return fragment;
   }

   public final void setForumTypes(List forumListTypes) {
      Intrinsics.checkNotNullParameter(forumListTypes, "forumListTypes");
      Iterable types = (Iterable)forumListTypes;
      Collection pagesWithoutFragments = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(types, 10)));

      for (EventListType type : (Iterable<EventListType>)types) {
         pagesWithoutFragments.add(TuplesKt.to(type, null));
      }

      // Previously built fragments are dropped here, and new ones are created lazily as pages are
      // requested.
      this.pages = CollectionsKt.toMutableList(pagesWithoutFragments);
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return this.pages.size();
   }

   @Override
   public long getItemId(int position) {
      // Stable id taken from the enum ordinal; if one type appears twice, both pages share that
      // id.
      return (long)((EventListType)((Pair)this.pages.get(position)).getFirst()).ordinal();
   }

   @Override
   public boolean containsItem(long itemId) {
      for (Object page : this.pages) {
         if ((long)((EventListType)((Pair)page).getFirst()).ordinal() == itemId) {
            return true;
         }
      }
      return false;
   }
}

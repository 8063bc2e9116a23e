/*
 * Supplies ViewPager2 with one ForumListFragment per ForumScreen, creating each fragment on first
 * request and caching it in the page list. setForumListTypes replaces the screens and moves the
 * item-id base, so ids of the previous list are no longer reported as present and
 * FragmentStateAdapter drops their old fragments.
 */
package app.forum.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.forum.ForumScreen;

import com.mitanix.feature_forum.ui.view.ForumListFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ForumPagerAdapter extends FragmentStateAdapter {
    private final boolean showAll;
   /**
    * Pairs of screen and cached fragment, the fragment null until createFragment first asks for
    * it.
    */
   private List pages;
    private long firstItemId;

    public ForumPagerAdapter(Fragment fragment, boolean showAll) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.showAll = showAll;
        this.pages = (List)(new ArrayList());
    }

    @Override
    public Fragment createFragment(int position) {
        ForumListFragment fragment = (ForumListFragment)((Pair)this.pages.get(position)).getSecond();
        // Fragments are created lazily and cached next to their screen
        if (fragment == null) {
            ForumScreen screen = (ForumScreen)((Pair)this.pages.get(position)).getFirst();
            fragment = ForumListFragment.Companion.newInstance(screen, this.showAll);
            List cachedPages = this.pages;
            cachedPages.set(position, TuplesKt.to(((Pair)cachedPages.get(position)).getFirst(), fragment));
        }

        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.pages.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids stay stable within one list and start where the previous list's ids ended.
        return this.firstItemId + position;
    }

    @Override
    public boolean containsItem(long itemId) {
        return itemId >= this.firstItemId && itemId < this.firstItemId + this.pages.size();
    }

    public final void setForumListTypes(List forumListTypes) {
        Intrinsics.checkNotNullParameter(forumListTypes, "forumListTypes");
        Iterable types = (Iterable)forumListTypes;
        Collection screenPairs = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(types, 10)));
        Iterator iterator = types.iterator();

        while(iterator.hasNext()) {
            ForumScreen screen = (ForumScreen)iterator.next();
            screenPairs.add(TuplesKt.to(screen, (Object)null));
        }

        // Example: three old pages used ids 0 to 2; a new list of two pages gets ids 3 and 4, and
        // containsItem(1) now returns false. All cached fragments are dropped, since every new
        // pair starts with null.
        this.firstItemId += this.pages.size();
        this.pages = CollectionsKt.toMutableList(screenPairs);
        this.notifyDataSetChanged();
    }
}

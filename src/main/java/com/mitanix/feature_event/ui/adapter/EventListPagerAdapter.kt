package com.mitanix.feature_event.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.event.model.EventListType
import com.mitanix.feature_event.ui.view.EventListFragment

/** The event lists' pager: one list screen a tab, in the order of the tabs given. */
class EventListPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private var tabs: List<EventListType> = emptyList()

    fun updateTabs(tabs: List<EventListType>) {
        this.tabs = tabs
        notifyDataSetChanged()
    }

    override fun getItemCount() = tabs.size

    override fun getItemId(position: Int) = tabs[position].ordinal.toLong()

    override fun containsItem(itemId: Long) = tabs.any { it.ordinal.toLong() == itemId }

    override fun createFragment(position: Int): Fragment = EventListFragment.newInstance(tabs[position])
}

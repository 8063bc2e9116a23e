/*
 * Pages come from a LinkedHashMap, so insertion order fixes both the page order and the title
 * order.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import kotlin.reflect.KClass

/**
 * The pages of a tabbed screen: one a entry of the map (tab title to page fragment class), in the
 * map's order.
 */
class ProfileTabAdapter(
    fragment: Fragment,
    private val tabs: LinkedHashMap<String, KClass<out Fragment>>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = tabs.size

    /**
     * Built by reflection from the no-argument constructor, made accessible so non-public ones
     * work; a class without one throws here.
     */
    override fun createFragment(position: Int): Fragment =
        tabs.values.elementAt(position).java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()

    fun getTitle(position: Int): String? = tabs.keys.elementAtOrNull(position)
}

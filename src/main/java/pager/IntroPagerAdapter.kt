/*
 * Serves the intro pages from a mutable list of fragments; only the current page is resumed.
 */
package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** The introduction's pages: one fragment each, in the order of [fragments]. */
class IntroPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * The pager reads its count and pages from this list. Changes made after the pager is attached
     * need notifyDataSetChanged.
     */
    val fragments: MutableList<Fragment> = mutableListOf()

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]
}

/*
 * Forwards ViewPager page selections to a lambda and ignores scroll events.
 */
package pager

import androidx.viewpager.widget.ViewPager

/** Tells [onPageSelected] the position of each page that becomes the current one. */
class PageChangeAdapter(private val onPageSelected: (Int) -> Unit) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) = onPageSelected.invoke(position)
}

/*
 * Draws one dot per page of a ViewPager, with the current page's dot solid. setViewPager must be
 * called first, because onDraw draws nothing until a pager is set. After that, every page
 * selection invalidates the view so the highlight moves.
 */
package mini.moon.core.presentation.widget.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import mini.moon.core.R

/** A dot for each page of a ViewPager, centred; the current page's is solid, the others faint. */
class PageIndicatorView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The radius is 4dp converted to pixels; for example, a density of 2 gives 8px.
     */
    private val radius = 4 * resources.displayMetrics.density
    private val color = ContextCompat.getColor(context, R.color.primary)
    private var pager: ViewPager? = null

    fun setViewPager(viewPager: ViewPager) {
        pager = viewPager
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = invalidate()
        })
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val pager = pager ?: return
        // With no adapter the count is zero, so the loop draws nothing.
        val count = pager.adapter?.count ?: 0
        // Dot centres are four radii apart: an 8px radius gives a 32px gap.
        val gap = radius * 4
        // This centres the row of dots. For example, width 200, gap 32 and 3 pages give start =
        // (200 - 64) / 2 = 68, so the centres sit at 68, 100 and 132.
        val start = (width - gap * (count - 1)) / 2f
        for (i in 0 until count) {
            // The mask keeps the colour's RGB bits and limits its alpha, which makes the dots of
            // the other pages faint.
            paint.color = if (i == pager.currentItem) color else color and 0x55FFFFFF
            canvas.drawCircle(start + i * gap, height / 2f, radius, paint)
        }
    }
}

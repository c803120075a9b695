package field.service.schedule.management.software.widgets.viewpagerdotsindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import field.service.schedule.management.software.R

/**
 * A row of dots, one per page of the attached ViewPager; the dot of the current page is drawn in
 * the accent colour and wider.
 */
open class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private var viewPager: ViewPager? = null
    private val dotSize = (8 * resources.displayMetrics.density).toInt()
    private val dotSpacing = (4 * resources.displayMetrics.density).toInt()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setViewPager(pager: ViewPager) {
        viewPager = pager
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
        // pages added or removed later (a list that arrives after the pager is set up) change the dots too
        pager.adapter?.registerDataSetObserver(object : android.database.DataSetObserver() {
            override fun onChanged() = refreshDots(pager.adapter?.count ?: 0)
        })
        refreshDots(pager.adapter?.count ?: 0)
    }

    /** Rebuilds the row with [count] dots and marks the pager's current page. */
    fun refreshDots(count: Int) {
        removeAllViews()
        repeat(count) {
            addView(View(context), LayoutParams(dotSize, dotSize).apply {
                setMargins(dotSpacing, 0, dotSpacing, 0)
            })
        }
        select(viewPager?.currentItem ?: 0)
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            val selected = i == position
            val dot = getChildAt(i)
            dot.layoutParams = (dot.layoutParams as LayoutParams).apply { width = if (selected) dotSize * 2 else dotSize }
            dot.background = GradientDrawable().apply {
                cornerRadius = dotSize / 2f
                setColor(ContextCompat.getColor(context, if (selected) R.color.colorPrimary else R.color.colorGrayC0))
            }
        }
    }
}

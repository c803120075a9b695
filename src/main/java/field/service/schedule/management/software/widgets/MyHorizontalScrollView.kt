package field.service.schedule.management.software.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * A HorizontalScrollView that reports each change of its scroll position to one listener, so another view
 * can follow it.
 */
class MyHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    interface OnScrollChangedListener {
        fun onScrollChanged(scrollView: MyHorizontalScrollView, x: Int, y: Int, oldx: Int, oldy: Int)
    }

    private var scrollListener: OnScrollChangedListener? = null

    fun setOnScrollviewListener(listener: OnScrollChangedListener?) {
        scrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrollChanged(this, l, t, oldl, oldt)
    }
}

/*
 * A ViewPager whose swiping can be switched off and which, without an exact height, sizes itself
 * to its tallest page plus extraHeight. setPagingEnabled sets a flag that both touch handlers
 * check. While the flag is false they return false, so the pager neither intercepts nor consumes
 * touches and the current page stays put.
 */
package field.service.schedule.management.software.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import field.service.schedule.management.software.R
import app.util2.AppUtils

class EnhancedWrapContentViewPager(context: Context, attributeSet: AttributeSet?): ViewPager(context, attributeSet) {

    private var pagingEnabled = true;

    /**
     * Defaults to 20dp; an extraHeight attribute in XML replaces it.
     */
    var extraHeight = AppUtils.dpToPx(context, 20).toFloat()


    init {
        if (attributeSet != null) {

            var typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.EnhancedWrapContentViewPager)

            extraHeight = typedArray.getDimension(R.styleable.EnhancedWrapContentViewPager_extraHeight, extraHeight);
            typedArray.recycle();
        }

    }

    fun setPagingEnabled(pagingEnabled: Boolean) {
        this.pagingEnabled = pagingEnabled;
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (pagingEnabled) {
            super.onInterceptTouchEvent(ev);
        } else false;

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        var mHeightMeasureSpec = heightMeasureSpec;
        val mode: Int = MeasureSpec.getMode(heightMeasureSpec);

        // without an exact height, use the tallest child plus the extra height
        if (mode != MeasureSpec.EXACTLY) {
            // Measures once through ViewPager first, so its pages are in place before they are
            // measured again with unbounded height.
            super.onMeasure(widthMeasureSpec, mHeightMeasureSpec);

            val heights: MutableList<Int>? = ArrayList();
            val numOfChildren = childCount;
            for (i in 0 until numOfChildren) {
                val child = getChildAt(i);
                // An UNSPECIFIED height lets each page report its full content height; e.g. pages
                // of 300px and 420px with 20px extra give an exact height of 440px.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                heights!!.add((child.measuredHeight + extraHeight).toInt());

            }
            mHeightMeasureSpec = heights?.maxOrNull() ?: heightMeasureSpec;
            mHeightMeasureSpec = MeasureSpec.makeMeasureSpec(mHeightMeasureSpec, MeasureSpec.EXACTLY);
        }
        // Measures again with the exact height, or with the original spec when that was already
        // exact.
        super.onMeasure(widthMeasureSpec, mHeightMeasureSpec);
    }



    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (pagingEnabled) {
            super.onTouchEvent(ev);
        } else false;
    }
}

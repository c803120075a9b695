/*
 * A RecyclerView whose height is capped at fixedHeight, which is 200dp unless the fixedHeight
 * attribute sets it. onMeasure ignores the parent's height spec and always passes an AT_MOST spec
 * of that size, so the list can be shorter but never taller.
 */
package field.service.schedule.management.software.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import field.service.schedule.management.software.R
import app.util2.AppUtils

class MeasureRecyclerView(context: Context, attributeSet: AttributeSet?): RecyclerView(context, attributeSet) {

    var fixedHeight = AppUtils.dpToPx(context, 200).toFloat()

    init {
        if (attributeSet != null) {

            var typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MeasureRecyclerView)

            fixedHeight = typedArray.getDimension(R.styleable.MeasureRecyclerView_fixedHeight, fixedHeight);
            typedArray.recycle();
        }

    }

    override fun onMeasure(widtSpec: Int, heightSpec: Int) {
        super.onMeasure(widtSpec, MeasureSpec.makeMeasureSpec(fixedHeight.toInt(), MeasureSpec.AT_MOST))
    }
}

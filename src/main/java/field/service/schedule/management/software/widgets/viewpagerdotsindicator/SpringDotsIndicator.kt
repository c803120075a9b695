package field.service.schedule.management.software.widgets.viewpagerdotsindicator

import android.content.Context
import android.util.AttributeSet

/** The dots indicator of the photo viewer; draws and follows pages as [DotsIndicator] does. */
class SpringDotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : DotsIndicator(context, attrs, defStyleAttr)

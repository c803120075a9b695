/*
 * Builds a view from the count_view layout holding one text label, whose text, color and size
 * callers set. Taps on its container go to a ConfirmPickerClickListener that receives this view.
 */
package app.util2

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import field.service.schedule.management.software.R

@SuppressLint("ViewConstructor")
class CountView(private val mContext: Context, val onCountClick: ((Int, Int) -> Unit)?) : RelativeLayout(mContext) {
    private lateinit var rootView: View
    private lateinit var relCount: RelativeLayout
    private lateinit var countText: TextView

    companion object {
        const val DEFAULT_COUNT = 0

    }

    init {
        removeAllViews()
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        rootView = inflater.inflate(R.layout.count_view, this)
        relCount = rootView.findViewById(R.id.relCount)
        countText = rootView.findViewById(R.id.countText)
        relCount.setOnClickListener(ConfirmPickerClickListener(this@CountView))
    }

    fun setText(text: String?) {
        countText.text = text
    }

    /**
     * Takes a resolved color value, not a color resource id.
     */
    fun setTextColor(color: Int) {
        countText.setTextColor(color)
    }

    /**
     * The size is in raw pixels, not sp, so 14f draws 14 px text whatever the screen density or
     * font scale.
     */
    fun setTextSize(size: Float) {
        countText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
}

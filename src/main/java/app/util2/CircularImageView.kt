/*
 * Builds a view from the circular_image_view layout that shows a staff member's profile image or a
 * text placeholder, and keeps the position given at construction. Taps on the container go to an
 * OwnerPickerClickListener that receives this view.
 */
package app.util2

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.entities.UserEntity

@SuppressLint("ViewConstructor")
class CircularImageView(private val mContext: Context, position: Int, val onPositionClick: ((Int, Int) -> Unit)?) : RelativeLayout(mContext) {
    var position: Int = -1
    private lateinit var rootView: View
    private lateinit var flContainer: FrameLayout
    private lateinit var circleImageView: AppCompatImageView
    private lateinit var tvPlaceHolder: AppCompatTextView

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        this.position = position
        removeAllViews()
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a non-null root, inflate attaches the layout's children to this view and returns
        // this view, so rootView is this layout itself.
        rootView = inflater.inflate(R.layout.circular_image_view, this)
        circleImageView = rootView.findViewById(R.id.ivStaffProfile)
        tvPlaceHolder = rootView.findViewById(R.id.tvStaffPlaceHolder)
        flContainer = rootView.findViewById(R.id.flContainer)
        flContainer.setOnClickListener(OwnerPickerClickListener(this@CircularImageView))
    }

    /**
     * A null staff passes a null URL and a null name to AppUtils.setProfileImage.
     */
    fun setImageResource(staff: UserEntity?) {
        AppUtils.setProfileImage(context, tvPlaceHolder, circleImageView, staff?.profileUrl, staff?.name)
    }
}

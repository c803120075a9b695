/*
 * Stores a picked color string in the view model and paints the profile photo background with it,
 * ignoring the int argument.
 */
package app.staff.listeners

import android.graphics.Color
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity

class ProfileColorChangeHandler(private val activity: StaffProfileCreateActivity) : Function2<Int, String, Unit> {
    override fun invoke(i: Int, color: String) {
        activity.staffViewModel.colorCode = color
        // parseColor throws for a string it cannot parse, and colorCode has already been set by
        // then.
        activity.binding.photo.setBackgroundColor(Color.parseColor(color))
    }
}

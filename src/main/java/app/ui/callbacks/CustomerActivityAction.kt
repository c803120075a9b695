/*
 * Routes a picker index to the customer screen. Indices 0 and 1 pass a FileResultHandler for the
 * picked file, and 2 blanks the profile image in the view model and reloads the image view. Any
 * other index does nothing.
 */
package app.ui.callbacks

import app.util2.AppUtils
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity

/**
 * Handles the picker choice by index: 0 (camera) and 1 (gallery) start image picking,
 * 2 removes the current picture.
 */
class CustomerActivityAction(private val activity: CreateOrEditCustomerActivity) : (Int) -> Unit{
    override fun invoke(p1: Int) {
        when (p1) {
            0 -> activity.pickImage(0, true, FileResultHandler(activity))
            1 -> activity.pickImage(1, true, FileResultHandler(activity))
            2 -> {
                activity.getViewModel().customerLiveData.value?.profileImage = ""
                // hasChanges is reset to false after the image is cleared, so removing the picture
                // by itself does not mark the customer as edited.
                activity.getViewModel().hasChanges = false
                AppUtils.loadProfileImageWithRole(
                    activity.getViewModel().customerLiveData.value?.profileImage,
                    activity.binding.ivProfile,
                    activity.getViewModel().currentUser?.role
                )
            }
        }
    }
}

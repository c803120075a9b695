package app.ui.callbacks

import app.util2.AppUtils
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity

/**
 * Handles the picker choice by index: 0 and 1 start image picking with different result handlers,
 * 2 removes the current picture.
 */
class CustomerActivityAction(private val activity: CreateOrEditCustomerActivity) : (Int) -> Unit{
    override fun invoke(p1: Int) {
        when (p1) {
            0 -> activity.pickImage(0, true, BranchStatusDialogAction(activity))
            1 -> activity.pickImage(activity.galleryMode, true, FileResultHandler(activity))
            2 -> {
                // Clearing to an empty string, then reloading, shows the role-based default image.
                activity.getViewModel().getCustomerData().value?.profileImage = ""
                activity.getViewModel().isImageSelected = false
                AppUtils.loadProfileImageWithRole(
                    activity.getViewModel().getCustomerData().value?.profileImage,
                    activity.binding.ivProfile,
                    activity.getViewModel().user?.role
                )
            }
        }
    }
}

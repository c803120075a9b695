/*
 * Handles clicks on field staff rows; only view type 0 does anything, dialing the clicked row's
 * phone number.
 */
package app.dashboard.listeners

import app.util2.AppUtils
import app.payment.click.FieldStaffStatusAdapter
import field.service.schedule.management.software.dashboard.ui.FieldStaffStatusActivity

class FieldStaffItemClickHandler(private val receiver: FieldStaffStatusActivity) :
    (Int, Int) -> Unit {

    override fun invoke(
        clickIndex: Int,
        viewType: Int
    ) {
        when (viewType) {
            0 -> {
                // getOrNull gives null for an out-of-range index, so a stale click passes a null
                // number instead of throwing.
                AppUtils.dialPhone(
                    receiver,
                    (receiver.binding.recyclerView.adapter as FieldStaffStatusAdapter).currentList.getOrNull(
                        clickIndex
                    )?.phoneNumber
                )
            }
        }
    }
}

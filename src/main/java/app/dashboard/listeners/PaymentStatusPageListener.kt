package app.dashboard.listeners

import app.base.PageChangeCallback
import field.service.schedule.management.software.R

class PaymentStatusPageListener(private val owner: DashboardFragment) :
    PageChangeCallback() {
    override fun onPageSelected(position: Int) {
        owner.binding.textNine.text = owner.getString(
            R.string.lbl_payment_status, owner.viewModel.serviceList.value?.get(position)?.currencyCode.orEmpty()
        )
    }
}

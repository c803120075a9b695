/*
 * Suspends on setPlanData, then writes planLiveData as the unlimited label or as the number, e.g.
 * 5 becomes "5".
 */
package app.settings.listeners

import field.service.schedule.management.software.R

class UpgradeClickCoroutine(private val fragment: BillingFragment) {
    suspend operator fun invoke() {
        val s = fragment.viewModel.setPlanData()
        // -1 means the plan has no limit
        if (s ==
            -1
        ) {
            fragment.viewModel.planLiveData.value = fragment.getString(R.string.lbl_unlimited)
        } else {
            fragment.viewModel.planLiveData.value = s.toString()
        }

    }
}

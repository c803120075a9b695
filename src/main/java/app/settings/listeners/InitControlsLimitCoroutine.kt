/*
 * Suspends on setPlanData, then writes the plan limit into planLiveData as text, e.g. 10 becomes
 * "10".
 */
package app.settings.listeners

import field.service.schedule.management.software.R

class InitControlsLimitCoroutine(private val fragment: BillingFragment) {

    suspend operator fun invoke() {
        val c: Int = fragment.viewModel.setPlanData()
        // -1 means the plan has no limit
        if (c ==
            -1
        )
            // planLiveData.value is assigned directly, so this must resume on the main thread.
            fragment.viewModel.planLiveData.value = fragment.getString(R.string.lbl_unlimited)
        else fragment.viewModel.planLiveData.value = c.toString()

    }

}

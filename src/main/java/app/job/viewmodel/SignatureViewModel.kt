/*
 * Holds signature screen state. getCustomerId reads selectedCustomerId and writes the loaded
 * signature's id into customerId.
 */
package app.job.viewmodel

import android.app.Application
import app.base.BaseViewModel
import field.service.schedule.management.software.job.models.JobWithCustomerModel

class SignatureViewModel(
    application: Application,
) : BaseViewModel(application) {
    private val appContext = application
    var selectedCustomerId: Int = -1
    /**
     * This stays 0 when no signature is found for selectedCustomerId.
     */
    var customerId: Int = 0
    var pendingValue = ""
    @JvmField var jobWithCustomer: JobWithCustomerModel? = null
    /** The job being signed for (the "job_id" extra). */
    @JvmField var jobId = 0
}

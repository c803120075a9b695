/*
 * Holds the customer, branch and property chosen while filling in a job form, so they survive
 * configuration changes.
 */
package app.job.viewmodel

import android.app.Application
import app.base.BaseViewModel

class JobFormStateViewModel(application: Application) : BaseViewModel(application) {
    @JvmField var customerId = 0
    @JvmField var branchId = 0
    /**
     * -1 means no property is selected yet.
     */
    @JvmField var propertyId = -1
}

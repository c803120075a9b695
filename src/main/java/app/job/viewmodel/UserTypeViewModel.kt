/*
 * Reports whether the stored user is a company or individual account, reading it afresh on each
 * access.
 */
package app.job.viewmodel

import android.app.Application
import app.base.BaseViewModel

class UserTypeViewModel(app: Application) : BaseViewModel(app) {

    val isCompanyOrIndividual: Boolean
        get() = loadUser()?.userType == "company"
                || loadUser()?.userType == "individual"

}

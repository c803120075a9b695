/*
 * Holds the current user, read once at construction, and the staff header list that
 * getStaffByStaffIds fills.
 */
package app.staff.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.staff.model.StaffHeaderBean
import com.velrevo.model.User

class FieldStaffListViewModel(application: Application) : BaseViewModel(application) {
    val currentUser: User? = loadUser()
    val staffList = MutableLiveData<List<StaffHeaderBean>>()
}

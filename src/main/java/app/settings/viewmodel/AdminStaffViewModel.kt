/*
 * Holds an admin staff form's state as lazily created LiveData: a position index, name, phone and
 * email text, and the AdminStaffBean and StaffBean being edited. No value is set here, so each
 * starts empty.
 */
package app.settings.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import field.service.schedule.management.software.database.entities.AdminStaffBean
import field.service.schedule.management.software.database.entities.StaffBean

class AdminStaffViewModel(app: Application) : BaseViewModel(app){
    val position by lazy { MutableLiveData<Int>() }
    val name by lazy { MutableLiveData<String>() }
    val phone by lazy { MutableLiveData<String>() }
    val email by lazy { MutableLiveData<String>() }
    val adminStaffBean by lazy { MutableLiveData<AdminStaffBean>() }
    val staffBean by lazy { MutableLiveData<StaffBean>() }
}

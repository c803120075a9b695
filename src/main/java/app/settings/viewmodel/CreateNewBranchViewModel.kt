/*
 * Holds a branch form's state as LiveData and plain strings; setData fills it from the branch
 * whose id is in branchId.
 */
package app.settings.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.velrevo.model.AddProperty
import com.velrevo.model.User

class CreateNewBranchViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Stays -1 until the caller sets it; setData looks the branch up by this id.
     */
    @JvmField var branchId = -1

    val selectionIndex by lazy { MutableLiveData<Int>() }
    val busy by lazy { MutableLiveData<Boolean>() }
    val branchName by lazy { MutableLiveData<String>() }
    val regionName by lazy { MutableLiveData<String>() }
    val phonePrefix by lazy { MutableLiveData<String>() }
    val secondaryPrefix by lazy { MutableLiveData<String>() }
    val address by lazy { MutableLiveData<String>() }
    val zipCode by lazy { MutableLiveData<String>() }
    val city by lazy { MutableLiveData<String>() }
    val property by lazy { MutableLiveData<AddProperty>() }

    /**
     * Plain fields, not LiveData, so setting them notifies no observer.
     */
    var phoneNumber = ""
    var secondaryNumber = ""
    var stateCode = ""
    var countryCode = ""

    @JvmField val user: User? = loadUser()
    /**
     * property starts as an empty AddProperty so setData's property.value?. writes land on an
     * object instead of being skipped.
     */
    init {
        busy.value = true
        property.value = AddProperty()
    }
}

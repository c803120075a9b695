/*
 * Selection state for the authority picker. loadAuthorities fetches the list through
 * masterDataApiProvider using the stored auth token, or an empty string when none is stored.
 * toggleAuthority adds a bean to selectedAuthorities or removes it, and grants operation codes
 * when it adds.
 */
package app.staff.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import app.base.BaseViewModel
import app.network.result.ApiResult
import com.velrevo.model.AuthoritiesResponse
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.staff.models.AuthorityBean

class AuthorityViewModel(application: Application) : BaseViewModel(application) {
    var selectionMap: HashMap<Int, Boolean> = hashMapOf()
    @JvmField val selectedAuthorities = ArrayList<AuthorityBean>()
    val allAuthorities = ArrayList<AuthorityBean>()
    @JvmField var lastPosition = -1
    var selectedPosition = -1

    fun loadAuthorities(): LiveData<ApiResult<AuthoritiesResponse?>> =
        MyBaseApp.instance.masterDataApiProvider
            .getAuthorities(preferences.getString("user_authentication_token", "") ?: "")

    fun toggleAuthority(mBean: AuthorityBean) {
        // Both contains and remove rely on AuthorityBean's equality.
        if (selectedAuthorities.contains(mBean)) {
            selectedAuthorities.remove(mBean)
        } else {
            selectedAuthorities.add(mBean)
            // On selection, codes 1, 3, 2 and 4 are each added only if absent, so repeated toggles
            // never duplicate them; deselecting leaves operationList as it is.
            if (!mBean.operationList.contains("1")) {
                mBean.operationList.add("1")
            }
            if (!mBean.operationList.contains("3")) {
                mBean.operationList.add("3")
            }
            if (!mBean.operationList.contains("2")) {
                mBean.operationList.add("2")
            }
            if (!mBean.operationList.contains("4")) {
                mBean.operationList.add("4")
            }
            // Type 1 also gets permission 5, or 6 once 5 is present
            if (mBean.type == 1) {
                // The condition holds exactly when "5" is absent. For example, [1,3,2,4] gains 5,
                // [1,3,2,4,5] gains 6, and a list holding both gains nothing.
                if (!mBean.operationList.contains("5") && !mBean.operationList.contains("6") || !mBean.operationList.contains("5")) {
                    mBean.operationList.add("5")
                } else if (!mBean.operationList.contains("6")) {
                    mBean.operationList.add("6")
                }
            }
        }
    }
}

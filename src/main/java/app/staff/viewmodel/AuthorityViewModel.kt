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
    val selectedAuthorities = ArrayList<AuthorityBean>()
    val allAuthorities = ArrayList<AuthorityBean>()
    var lastPosition = -1
    var selectedPosition = -1

    fun loadAuthorities(): LiveData<ApiResult<AuthoritiesResponse>> =
        MyBaseApp.instance.masterDataApiProvider
            .getAuthorities(getPreferences().getString("user_authentication_token", "") ?: "")

    fun toggleAuthority(mBean: AuthorityBean) {
        // contains and remove rely on AuthorityBean equality, so an equal copy counts as already
        // selected.
        if (selectedAuthorities.contains(mBean)) {
            selectedAuthorities.remove(mBean)
        } else {
            selectedAuthorities.add(mBean)
            // Selecting adds permissions 1, 3, 2 and 4 to the bean itself, and deselecting leaves
            // them in place.
            if (!mBean.permissions.contains("1")) {
                mBean.permissions.add("1")
            }
            if (!mBean.permissions.contains("3")) {
                mBean.permissions.add("3")
            }
            if (!mBean.permissions.contains("2")) {
                mBean.permissions.add("2")
            }
            if (!mBean.permissions.contains("4")) {
                mBean.permissions.add("4")
            }
            // Type 1 also gets permission 5, or 6 once 5 is present
            if (mBean.type == 1) {
                // Because of the trailing "|| !contains("5")" this branch runs whenever 5 is
                // missing, so the first selection adds 5 and a later one adds 6.
                if (!mBean.permissions.contains("5") && !mBean.permissions.contains("6") || !mBean.permissions.contains("5")) {
                    mBean.permissions.add("5")
                } else if (!mBean.permissions.contains("6")) {
                    mBean.permissions.add("6")
                }
            }
        }
    }
}

/*
 * Keeps the chosen contract detail and a selected index as shared state, and sends a delete
 * request for that index through the contracts API, handing the result back as LiveData.
 */
package app.category.view

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.contract.bean.ContractDetailBean

/**
 * Holds the current selection and its index.
 */
class InvoiceSelectionViewModel(app: Application) : BaseViewModel(app) {

    val selectionState: MutableLiveData<ContractDetailBean> by lazy { MutableLiveData() }
    val pendingState: MutableLiveData<Any?> by lazy { MutableLiveData() }
    /**
     * Starts at -1 and is sent unchanged as the id in contractsIdDeleteApi.
     */
    @JvmField var selectedIndex = -1

    /** Deletes the selected contract (selectedIndex holds its id) on the server. */
    fun contractsIdDeleteApi(): androidx.lifecycle.LiveData<app.network.result.ApiResult<com.velrevo.model.ContractResponse>> {
        // Returned at once and filled by the callback when the enqueued request finishes, so
        // observers see nothing before then.
        val liveData = MutableLiveData<app.network.result.ApiResult<com.velrevo.model.ContractResponse>>()
        field.service.schedule.management.software.base.MyBaseApp.instance.contractAttachmentRepository.contractsApi
            .contractsIdDelete(preferences.getString("user_authentication_token", "") ?: "", selectedIndex)
            .enqueue(app.network.callback.ContractResponseCallback(app.network.result.ApiResult(), liveData))
        return liveData
    }
}

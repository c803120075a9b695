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
     * -1 means nothing is selected.
     */
    var selectedIndex = -1

}

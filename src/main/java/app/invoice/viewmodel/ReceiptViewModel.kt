/*
 * Holds receipt and invoice detail for a receipt screen in lazily created LiveData holders, and
 * looks up a receipt's file path through the app-wide helper. getReceiptFilePath assigns filePath
 * inside viewModelScope, so the path is there only after the coroutine ends, and filePathLiveData
 * is not updated by it. receiptPosition and receiptId stay -1 until callers set them.
 */
package app.invoice.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.customer.result.ContractWithContractCategories
import app.job.model.JobInvoiceDetails
import field.service.schedule.management.software.base.MyBaseApp
import kotlinx.coroutines.launch

class ReceiptViewModel(app: Application) : BaseViewModel(app) {
    var receiptPosition: Int = -1
    var receiptId: Int = -1
    val receiptsLiveDataLazy=lazy { MutableLiveData<JobInvoiceDetails?>() }
    val detailLiveDataLazy =lazy { MutableLiveData<ContractWithContractCategories?>() }
    var filePath: String = ""
    val filePathLiveDataLazy =lazy { MutableLiveData<String?>() }
    val extraLiveDataLazy =lazy { MutableLiveData<Any?>() }
    fun getFilePathLiveData() = filePathLiveDataLazy.value

    fun getReceiptFilePath(rec_id: Int) {
        viewModelScope.launch {
            // The second argument is 1 here, where ContractViewModel passes 0.
            filePath = MyBaseApp.instance.lHelper.getFilePath(rec_id, 1)
        }
    }
    val invoiceLiveDataLazy=lazy { MutableLiveData<Any?>() }

    fun getInvoiceDetail() = detailLiveDataLazy.value
    fun getReceiptsLiveData() = receiptsLiveDataLazy.value
}

package app.settings

import androidx.lifecycle.MutableLiveData

/** A form that edits a phone number with its name; the phone input layout binds to it. */
interface JobInvoiceContract {
    val phoneLiveData: MutableLiveData<String?>
    val nameLiveData: MutableLiveData<String?>
}

package app.ui.callbacks

import android.os.Handler
import androidx.lifecycle.Observer
import app.adapter3.TransactionGroupAdapter
import field.service.schedule.management.software.customer.ui.CustomerTranctionActivity

class TransactionGroupsObserver(
    private val activity: CustomerTranctionActivity
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // A null value reaches submitList unchanged and counts as empty, like an empty list.
        val list = value as List<*>?

        val adapter = activity.binding.transactionList.adapter as TransactionGroupAdapter

            @Suppress("UNCHECKED_CAST")
            adapter.submitList(list as List<String>?)
            activity
                .binding
                .setIsEmpty(list.isNullOrEmpty())

        if (activity.isTabChanged){

            // The scroll happens only after a tab change, 50 ms later on this thread's looper.
            Handler().postDelayed(ScrollToTopRunnable(activity), 50)
        }

    }
}

package app.dashboard.listeners

import android.text.Editable
import android.text.TextWatcher

class DashboardSearchTextWatcher(private val owner: DashboardFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The clear control is enabled whenever the field holds any character, spaces included.
        owner.binding.setEnabled((s?.length ?: 0) > 0)
        val likeQuery =
            s?.takeIf { it.isNotBlank() }?.let { "%${it}%" } ?: (s?.toString() ?: "")
        owner.jobWithCustomerObserver?.let { owner.jobWithCustomerData?.removeObserver(it) }
        owner.jobWithCustomerData = owner.viewModel.searchJobs(likeQuery)
        // A new observer is attached for each keystroke's query result.
        owner.jobWithCustomerData?.observe(owner.viewLifecycleOwner, owner.jobWithCustomerObserver!!)
    }
}

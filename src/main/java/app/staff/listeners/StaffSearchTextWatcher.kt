package app.staff.listeners

import app.common.SimpleTextWatcher

class StaffSearchTextWatcher(private val owner: StaffFragment) : SimpleTextWatcher() {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Every keystroke replaces the search value, and a null text posts null rather than an
        // empty string.
        owner.staffViewModel.searchQuery.value = s?.toString()
    }
}

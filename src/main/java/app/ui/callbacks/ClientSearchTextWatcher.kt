/*
 * Filters the customer list as the search text changes and publishes the result through the view
 * model's filtered-customers LiveData. Each change clears the fragment's clientList and toggles
 * the back icon. Non-empty text also hides the fast-scroll index bar and keeps customers whose
 * name, address or phone contains the query, ignoring case; empty text keeps all customers. In
 * both cases a customer must match the active/inactive filter. When the user has several branches
 * and a branch code is set, the customer must also belong to that branch. filterCustomers records
 * whether a query is in force.
 */
package app.ui.callbacks

import app.common.SimpleTextWatcher
import field.service.schedule.management.software.database.entities.CustomerEntity
import java.util.Locale

class ClientSearchTextWatcher(val owner: ClientListFragment) : SimpleTextWatcher() {

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (charSequence == null || charSequence.isEmpty()) {
            app.extensions.Analytics.hide(owner.binding.iconBack)
        } else {
            owner.binding.fastScrollList.setIndexBarVisibility(false)
            app.extensions.Analytics.show(owner.binding.iconBack)
        }
        owner.clientList.clear()
        val searchView = owner.viewModel
        val value = charSequence.toString()
        if (!value.isEmpty()) {
            searchView.filterCustomers = true
            val branch = searchView.getBranchLiveData().value
            val branchCode = branch?.branchCode
            // Only customers of the selected branch count when the user works with several branches.
            val compositeBranch = searchView.user?.profile?.hasMoreBranches == true && (!branchCode.isNullOrEmpty())

            var filtered = ArrayList<CustomerEntity>();


            var clientList = searchView.allCustomers
            for (nextClient in clientList) {
                if (compositeBranch && nextClient.branchCode != branchCode) continue;

                if (matchesQuery(nextClient, value, searchView.filterActive))
                    filtered.add(nextClient)

            }


            searchView.getFilteredCustomers().setValue(filtered)



        } else {
            searchView.filterCustomers = false
            val branchCode2 = searchView.getBranchLiveData().value?.branchCode
            var filterClients = ArrayList<CustomerEntity>();
            val userExists =
                searchView.user?.profile?.hasMoreBranches == true && (!branchCode2.isNullOrEmpty())


            var clientList = searchView.allCustomers


            for (v in clientList) {

                if (userExists && v.branchCode != branchCode2) continue;

                // A null inActive counts as active, so with filterActive true only active
                // customers pass, and with it false only inactive ones pass.
                if (!(v.inActive ?: false) == searchView.filterActive) filterClients.add(v)

            }
            searchView.getFilteredCustomers().setValue(filterClients)

        }
    }

    private fun matchesQuery(
        client: CustomerEntity,
        query: String,
        filterActive: Boolean
    ): Boolean {
        if (containsQuery(client.name, query) ||
            containsQuery(client.address, query) ||
            containsQuery(client.phoneNumber, query)
        ) {
            return !(client.inActive ?: false) == filterActive
        }
        return false
    }


    private fun containsQuery(str: String?, query: String): Boolean {
        // Both sides are lowercased with the default locale, so "Smith" matches "smi"; a null
        // field never matches.
        return str != null && str.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))
    }
}

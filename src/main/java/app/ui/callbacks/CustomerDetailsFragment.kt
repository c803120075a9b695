/*
 * Shows a customer's property addresses in a list and lets each row be edited or deleted. The list
 * is filled by PropertyAddressListObserver from the customer LiveData of the ViewModel shared with
 * the host activity. Editing opens AddPropertyActivity with the property, customer and branch ids.
 * Deleting asks for confirmation, checks connectivity, puts up a blocking progress dialog and
 * observes the delete result with SuccessResponseObserver.
 */
package app.ui.callbacks

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter3.PropertyAddressesAdapter
import app.base.BaseAppFragment
import app.customer.viewmodel.CustomerDetailsViewModel
import app.ui.binding.ButtonListBinding
import app.ui2.ProgressDialog
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.customer.ui.AddPropertyActivity
import field.service.schedule.management.software.database.models.PropertyWithTaxBean

class PropertyAddressFragment : BaseAppFragment()
{
    lateinit var binding: ButtonListBinding
    /**
     * Scoped to the host activity, so this fragment and the activity read the same customer data.
     */
    val viewModel : CustomerDetailsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_client_adddress, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = this
        binding.setViewModel(this)

        binding.itemList.layoutManager = LinearLayoutManager(context)
        // The adapter reports an action code and a row position; the row's item is fetched back
        // from the adapter and may be null, which turns every id below into null.
        binding.itemList.adapter = PropertyAddressesAdapter { action, position ->
            val selectedProperty = (binding.itemList.adapter as PropertyAddressesAdapter).getItem(position) as PropertyWithTaxBean?

            // action 0 = edit, 1 = delete
            if (action == 0) {
                val intent = Intent(context, AddPropertyActivity::class.java)
                intent.putExtra("property_id", selectedProperty?.propertyBean?.id)
                intent.putExtra("customer_id", selectedProperty?.propertyBean?.customerId)
                // Branch comes from the currently loaded customer, so it is null if the customer
                // LiveData has not emitted yet.
                intent.putExtra("branch_id", viewModel.getCustomerLiveData().value?.branchId)
                startActivity(intent)
            }
            else if (action == 1) {
                AppUtils.showYesNoDialog(
                    requireContext(),
                    getString(R.string.app_name),
                    getString(R.string.msg_delete_property),
                    getString(R.string.btn_delete),
                    getString(R.string.btn_cancel)
                ) {
                    // A null connection state counts as offline, so deletion is attempted only
                    // when connectivity is positively known.
                    if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
                        // Show a blocking full-screen progress dialog while the property is deleted
                        val dialog = ProgressDialog(requireContext())
                        dialog.setCancelable(false)
                        // The dialog is kept in the shared LoadingDialogManager slot, replacing
                        // any dialog held there before.
                        LoadingDialogManager.progressDialog = dialog
                        dialog.setCanceledOnTouchOutside(false)
                        LoadingDialogManager.progressDialog?.setCancelable(false)
                        if (LoadingDialogManager.progressDialog?.isShowing == false)
                            LoadingDialogManager.progressDialog?.show()
                        LoadingDialogManager.progressDialog?.window?.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )

                        // A missing property id is sent as -1; the observer is tied to the view
                        // lifecycle, so it stops when the view is destroyed.
                        viewModel
                            .deleteProperty(selectedProperty?.propertyBean?.id ?: -1)
                            .observe(viewLifecycleOwner, SuccessResponseObserver(this))
                    } else
                        AppUtils.showOkDialog2(requireContext(), message = getString(R.string.default_internet_message))
                }
            }
        }

        viewModel
            .getCustomerLiveData()
            .observe(viewLifecycleOwner, PropertyAddressListObserver(this))
    }

    override fun onCreate(savedInstanceState : Bundle?)
    {
        super.onCreate(savedInstanceState)
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}

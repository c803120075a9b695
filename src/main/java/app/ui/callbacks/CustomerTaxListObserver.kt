package app.ui.callbacks

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapters.TaxSelectionAdapter
import app.util2.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import field.service.schedule.management.software.R
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity
import field.service.schedule.management.software.database.entities.TaxBean

internal class CustomerTaxListObserver(private val activity: CreateOrEditCustomerActivity) :
    Observer<List<TaxBean>> {
    /**
     * The view model list is replaced in place so other holders of the same list see the new
     * taxes.
     */
    override fun onChanged(t: List<TaxBean>) {
        with(activity.getViewModel().taxes) {
            clear()
            addAll(t)
        }
        val dialog = activity.bottomSheetTaxDialog
        // An open sheet is only refreshed; building a new one here would stack a second dialog.
        if (dialog != null && activity.bottomSheetTaxBinding != null && dialog.isShowing) {
            (activity.bottomSheetTaxBinding!!.recyclerView.adapter as TaxSelectionAdapter).submitList(
                copyTaxes()
            )
        } else if (activity.hasCheckedPermission) {
            // With no taxes, the user is offered to add some instead of being shown an empty
            // sheet.
            if (activity.getViewModel().taxes.isEmpty()) {
                AppUtils.showYesNoDialog(
                    context = activity,
                    message = activity.getString(R.string.msg_add_taxes),
                    function = AddTaxesAction(activity)
                )
            } else {
                // The binding and dialog are rebuilt on each showing and kept on the activity so a
                // later update can refresh the open list.
                activity.bottomSheetTaxBinding = DataBindingUtil.inflate(
                    activity.layoutInflater,
                    R.layout.bottomsheet_tax_selection,
                    null,
                    false
                )
                activity.bottomSheetTaxBinding?.setModel(
                    TaxSheetAction(activity)
                )
                activity.bottomSheetTaxDialog =
                    BottomSheetDialog(activity, R.style.BottomSheetDialogNoMargin)
                activity.bottomSheetTaxDialog?.setContentView(activity.bottomSheetTaxBinding!!.root)
                activity.bottomSheetTaxBinding?.recyclerView?.apply {
                    layoutManager = LinearLayoutManager(activity)
                    adapter = TaxSelectionAdapter(TaxItemClickHandler(activity))
                }
                (activity.bottomSheetTaxBinding!!.recyclerView.adapter as TaxSelectionAdapter).submitList(
                    copyTaxes()
                )
                activity.bottomSheetTaxDialog?.show()
            }
            // Cleared so later list updates do not reopen the sheet or the prompt on their own.
            activity.hasCheckedPermission = false
        }
    }

    // Copies the taxes through a JSON round trip so the adapter gets new instances
    private fun copyTaxes(): List<TaxBean> {
        // Fresh instances let the adapter see edits as changes instead of comparing an object with
        // itself.
        val gson = Gson()
        val json = gson.toJson(activity.getViewModel().taxes)
        return gson.fromJson(
            json,
            TypeToken.getParameterized(List::class.java, TaxBean::class.java).type
        )
    }
}

/*
 * Deletes a property from the list fragment, but only when the app reports a live connection. It
 * shows a full-screen progress dialog that cannot be cancelled and keeps it in the shared
 * LoadingDialogManager field. Then it observes the view model's delete result with
 * ResponseDialogObserver. When offline it shows the default internet message instead.
 */
package app.ui.callbacks

import android.view.WindowManager
import field.service.schedule.management.software.base.MyBaseApp
import app.util.CommonUtils
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.models.PropertyWithTaxBean

class PropertyListLoader(
    private val fragment: PropertyListFragment,
    private val propertyBean: PropertyWithTaxBean?
) : () -> kotlin.Unit{
    override fun invoke() {
        if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
            LoadingDialogManager.progressDialog =
                CommonUtils.createCancelableDialog(fragment.requireContext(), null, 2, false).apply {
                    setCanceledOnTouchOutside(false)
                }
            LoadingDialogManager.progressDialog?.let {
                // Cancelable is set to false as well as cancel-on-touch-outside, so neither the
                // back key nor an outside tap closes the dialog while the delete runs.
                it.setCancelable(false)
                if (!it.isShowing)
                    it.show()
            }
            // The window layout is set to match the parent after show(), so the dialog covers the
            // whole screen.
            LoadingDialogManager.progressDialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            fragment.viewModel.deleteProperty(
                propertyBean?.propertyBean?.id ?: -1
            ).observe(
                fragment.viewLifecycleOwner,
                ResponseDialogObserver(fragment)
            )
        } else AppUtils.showOkDialog2(
            fragment.requireContext(),
            message = fragment.getString(R.string.default_internet_message)
        )
    }
}

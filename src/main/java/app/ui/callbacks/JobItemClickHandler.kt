/*
 * Handles job list row actions. p1 is the adapter position, p2 selects the action and p3 is
 * unused. Action 0 opens JobDetailsActivity after a role check. Action 4 shows a bottom sheet with
 * the priorities the job does not already have, and JobStatusLoader handles the choice. Any other
 * action does nothing. Both actions assume the list adapter is a PaymentStatusJobListAdapter.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.job.form.adapter.JobFormOptionsAdapter
import app.job.form.model.JobFormOptionModel
import app.ui.adapter.PaymentStatusJobListAdapter
import app.ui.binding.ListWithHeaderBinding
import app.util.CommonUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.job.ui.JobDetailsActivity
import field.service.schedule.management.software.R

class JobItemClickHandler(private val fragment:JobListFragment) : Function3<Int, Int, Int, Unit> {

    @Override
    override fun invoke(p1: Int, p2: Int, p3: Int) {
        when (p2) {
            0 -> {
                //view job details
                val obj =
                    (fragment.binding.listView.adapter as PaymentStatusJobListAdapter).getItem(p1).job
                // Any user whose role is not staff_admin passes, including a null user or role; a
                // staff_admin passes only with at least one jobs authority, so an empty or missing
                // list blocks navigation.
                val checkStaffAdmin =
                    (fragment.viewModel.user?.role.equals("staff_admin") != true ||
                            (fragment.viewModel.user?.role.equals("staff_admin") && (fragment.viewModel.user?.profile?.authorities?.jobsAuthorities?.size ?: 0) > 0))
                if (checkStaffAdmin) {
                    val i = Intent(fragment.requireActivity(), JobDetailsActivity::class.java)
                    // The extra is null when the job or its entity is missing.
                    i.putExtra("job_id", obj?.jobEntity?.id)
                    fragment.startActivity(i)
                }
            }

            4 -> {
                val obj =
                    (fragment.binding.listView.adapter as PaymentStatusJobListAdapter).getItem(p1).job
                // When the customer settings hold no priority value, the click is ignored.
                if (!fragment.viewModel.customerSetting?.jobSetting?.priority.isNullOrEmpty()) {

                    // Only the priorities other than the current one are listed: for "Medium" the
                    // list is Low and High, and an unmatched or null priority lists all three.
                    val pList = ArrayList<JobFormOptionModel>()
                    if (obj?.jobEntity?.priority != "Low")
                        CommonUtils.addItemToList("Low", 0, 0, 4, pList)
                    if (obj?.jobEntity?.priority != "Medium")
                        CommonUtils.addItemToList("Medium", 0, 0, 4, pList)
                    if (obj?.jobEntity?.priority != "High")
                        CommonUtils.addItemToList("High", 0, 0, 4, pList)

                    val sheetBinding: ListWithHeaderBinding = DataBindingUtil.inflate(
                        fragment.layoutInflater, R.layout.bottomsheet_format, null, false
                    )

                    val b = BottomSheetDialog(fragment.requireContext())
                    b.setContentView(sheetBinding.root)

                    sheetBinding.itemList.layoutManager = LinearLayoutManager(fragment.context)
                    // The dialog-dismiss object acts as the sheet's view model, so controls in the
                    // layout can close the sheet.
                    sheetBinding.setViewModel(DialogDismissListener(b))



                    // JobStatusLoader receives the dialog, the job, the option list and the
                    // fragment so it can act on the chosen priority.
                    val adapter1 = JobFormOptionsAdapter(pList, JobStatusLoader(b, obj,pList, fragment))
                    sheetBinding.itemList.adapter = adapter1

                    // emptyText is used as the header label here, and titleText shows the job's
                    // category.
                    sheetBinding.emptyText.text =
                        fragment.getString(R.string.lbl_change_priority)
                    sheetBinding.titleText.visibility = View.VISIBLE
                    sheetBinding.titleText.text = obj?.jobEntity?.categoryName

                    b.show()
                }
            }
        }
    }
}

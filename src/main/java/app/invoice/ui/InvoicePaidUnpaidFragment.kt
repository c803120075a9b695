/*
 * Shows one list of invoices backed by InvoiceListViewModel: the paid list when type is 0 and the
 * unpaid list otherwise. newInstance packs the type and an optional time window into arguments.
 * onCreateView copies them into the fragment and view model. onViewCreated then loads invoices,
 * observes the live data, and sets up the list, empty state and pull-to-refresh. setCurrentBranch
 * may be called before the fragment is added; it then parks the branch id in branchId, and
 * onViewCreated loads it later. Row taps go to dialing, a customer input sheet, or an invoice or
 * receipt screen, chosen by the list type and the row's own type.
 */
package app.invoice.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.extensions.Analytics
import app.base.BaseAppFragment
import app.list.holder.InvoiceListAdapter
import app.invoice.model.JobAndContractInvoices
import app.invoice.viewmodel.InvoiceListViewModel
import app.ui.binding.FragmentInvoicePaidUnpaidBinding
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.invoice.ui.ContractReceiptActivity
import field.service.schedule.management.software.invoice.ui.InvoiceActivity
import field.service.schedule.management.software.invoice.ui.JobReceiptActivity
import field.service.schedule.management.software.job.ui.JobInvoiceActivity
import app.util2.AppUtils

class InvoicePaidUnpaidFragment : BaseAppFragment() {

    lateinit var binding: FragmentInvoicePaidUnpaidBinding

    private val viewModel: InvoiceListViewModel by viewModels()
    val syncObserver: SyncStatusObserver = SyncStatusObserver(this)

    private var type: Int = 0
    /**
     * -1 means no branch is waiting. setCurrentBranch writes here only while the fragment is not
     * added, and a null company stores 0, not -1, so it still causes a load.
     */
    private var branchId: Int = -1

    companion object Factory {
        fun newInstance(
            type: Int,
            startTime: Long?,
            endTime: Long?,
        ): InvoicePaidUnpaidFragment {
            val fragment = InvoicePaidUnpaidFragment()
            val args = Bundle().apply {
                putInt("type", type)
                // The window is stored only when both bounds are given. If either is null, neither
                // key is written and onCreateView leaves the view model's times unchanged.
                if (startTime != null && endTime != null) {
                    putLong("start_time", startTime)
                    putLong("end_time", endTime)
                }
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * When added, this reloads at once, with true meaning the paid list. A null company or id
     * loads branch 0.
     */
    fun setCurrentBranch(company: CompanyBranchesBean?) {
        if (isAdded) {
            viewModel.loadContractAndJobInvoices(
                (type == 0),
                company?.id ?: 0
            )
        } else {
            branchId = company?.id ?: 0
        }
    }

    fun filterList(filter: String?) {
        if (isAdded)
            viewModel.filterList(filter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_invoice_paid_unpaid,
            container,
            false
        )
        // Missing arguments fall back to type 0, the paid list.
        type = arguments?.getInt("type") ?: 0

        if (arguments?.containsKey("start_time") == true) {
            if (arguments?.containsKey("end_time") == true) {
                viewModel.startTime = arguments?.getLong("start_time") ?: 0; viewModel.endTime = arguments?.getLong("end_time") ?: 0
            }

        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val user = viewModel.user
        // The role is matched ignoring case. The fragment is added by now, so
        // setCurrentBranch(null) loads branch 0 right away instead of deferring it.
        if (user?.role?.equals("individual", true) == true) {
            setCurrentBranch(null)
        }
        // Runs a load that setCurrentBranch deferred before the fragment was added. For an
        // individual user this can request a second load after the one above.
        if (branchId != -1) {
            viewModel.loadContractAndJobInvoices(
                type == 0,
                branchId
            )
        }

        viewModel.getInvoicesLiveData().observe(viewLifecycleOwner, InvoicePaidUnpaidObserver(this))

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = InvoiceListAdapter(
            viewModel.user?.role ?: "",
            this::onItemClick
        )

        // Shows the refreshing indicator before the first result arrives.
        binding.setRefreshing(true)
        binding.emptyState.let {
            // The empty-state text and icon follow the same type flag as the loads: 0 is paid,
            // anything else is unpaid.
            if (type == 0) {
                it.titleText.text = getString(R.string.lbl_no_paid_invoices)
                it.subtitleText.text = getString(R.string.msg_no_paid_invoices)
                it.iconView.setImageResource(R.drawable.icn_no_paid_invoices)
            } else {
                it.titleText.text = getString(R.string.lbl_no_unpaid_invoices)
                it.subtitleText.text = getString(R.string.msg_no_unpaid_invoices)
                it.iconView.setImageResource(R.drawable.icn_no_unpaid_invoices)
            }
        }

        binding.refreshLayout.setOnRefreshListener(InvoiceRefreshListener(this))
        Analytics.applySwipeStyle(binding.refreshLayout)
    }

    /**
     * which picks the action: 0 for the phone icon, 1 to open the invoice or receipt. Other values
     * do nothing. position indexes the adapter, whose item is cast to JobAndContractInvoices.
     */
    private fun onItemClick(position: Int, which: Int) {
        val adapter = binding.recyclerView.adapter as InvoiceListAdapter
        val job = adapter.getItem(position) as JobAndContractInvoices
        when (which) {
            0 -> {
                // Click on customer phone icon
                if (job.customerEntity?.phoneNumber.isNullOrBlank()) {
                    // With no usable number, the sheet gets the stored auth token, empty if
                    // absent, and the customer id, or 0 when there is no customer.
                    showCustomerInputSheet(
                        viewModel.preferences.getString("user_authentication_token", "")
                            ?: "", 1, job.customerEntity?.id ?: 0
                    )
                } else {
                    AppUtils.dialPhone(
                        requireContext(),
                        job.customerEntity?.phoneNumber
                    )
                }
            }
            1 -> {
                if (type == 1) { // Unpaid: open the invoice
                    // A row type of 0 is a contract. Any other value is treated as a job.
                    if (job.type != 0) {
                        // Staff admins without job authorities can't open job invoices
                        if (viewModel.user?.role == "staff_admin") {
                            // A missing profile, authorities or jobsAuthorities list counts as
                            // size 0, so the tap is ignored for that staff admin.
                            if ((viewModel.user?.profile?.authorities?.jobsAuthorities?.size
                                    ?: 0) <= 0
                            ) {
                                return
                            }
                        }
                        startActivity(
                            Intent(
                                context,
                                JobInvoiceActivity::class.java
                            ).apply {
                                putExtra("job_id", job.id)
                            })
                    } else {
                        // Contract invoice
                        startActivity(
                            Intent(
                                context,
                                InvoiceActivity::class.java
                            ).apply {
                                putExtra("contract_id", job.id)
                            })
                    }
                } else { // Paid: open the receipt
                    // On the paid list, the same row-type split chooses between the job and
                    // contract receipt screens.
                    if (job.type != 0) {
                        // Job receipt
                        startActivity(
                            Intent(context, JobReceiptActivity::class.java).apply {
                                putExtra("job_id", job.id)
                            })
                    } else {
                        // Contract receipt
                        startActivity(
                            Intent(context, ContractReceiptActivity::class.java).apply {
                                putExtra("contract_id", job.id)
                            })
                    }
                }
            }
        }
    }
}

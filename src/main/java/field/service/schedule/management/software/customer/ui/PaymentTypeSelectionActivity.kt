/*
 * Shows the payment methods a customer can be charged with and passes the chosen result back to
 * the caller. During onCreate, the screen copies the invoice, job and contract flags from the
 * launching intent into the shared CustomerJobViewModel. It then builds the option list from
 * either the user's or the company branch's comma-separated payment methods, and starts observing
 * the customer and job records. Item taps go through PaymentItemClickHandler. Follow-up screens
 * are started with openForResult, which forwards a successful result to this activity's own
 * caller.
 */
package field.service.schedule.management.software.customer.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter3.PaymentMethodsAdapter
import app.base.BaseActivity
import app.customer.viewmodel.CustomerJobViewModel
import app.extensions.Analytics
import app.settings.model.PaymentBean
import app.ui.binding.PaymentTypeBinding
import app.ui.callbacks.PaymentTypeCustomerObserver
import app.ui.callbacks.JobSelectedObserver
import app.ui.callbacks.PaymentItemClickHandler
import app.util2.AppUtils
import app.util2.LazyStamps
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import java.util.Locale

class PaymentTypeSelectionActivity : BaseActivity() {
    lateinit var binding: PaymentTypeBinding
    /**
     * Created lazily on first access and scoped to this activity, so the observers and click
     * handler see the same instance.
     */
    val viewModel: CustomerJobViewModel by viewModels()
    var companyBranch: CompanyBranchesBean? = null
    /**
     * Filled after the adapter is constructed, which is why notifyDataSetChanged is called once
     * filling is done.
     */
    private val paymentOptions = ArrayList<PaymentBean>()

    override fun getSnackbarAnchorView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_type_selection)
        binding.setActivity(this)
        binding.lifecycleOwner = this
        binding.setPaymentType(viewModel)
        val title = getString(R.string.title_payment)

        setupToolbar(
            binding.progress.root, title,
            editIconResource = R.drawable.icn_question,
            editIconAction = {
                val strTutorial = Analytics.buildUrl(LazyStamps.defaultTag, LazyStamps.helpPath.value)
                AppUtils.openUrl(this, strTutorial)
            }
        )
        // The invoice and job ids default to -1 when the caller omits them.
        viewModel.invoiceId = intent.getIntExtra("invoice_id", -1)
        viewModel.isContractPayment = intent.getBooleanExtra("contract_payment", false)
        viewModel.jobId = intent.getIntExtra("job_id", -1)
        if (intent.hasExtra("data"))
            companyBranch = intent.getParcelableExtra("data")

        binding.typeList.layoutManager = LinearLayoutManager(this)
        binding.typeList.adapter =
            PaymentMethodsAdapter(paymentOptions, PaymentItemClickHandler(this))
        // Individual accounts use the user's own method list; any other account type uses the
        // branch passed in as "data". For example, "Cash, Stripe ,Venmo" becomes ["cash",
        // "stripe", "venmo"].
        var pay_methods =
            if (viewModel.user?.accountType == "individual") {
                viewModel.user?.paymentMethods?.lowercase(Locale.US)?.split(",")?.map { it.trim() }
            } else {
                companyBranch?.paymentMethods?.lowercase(Locale.US)?.split(",")?.map { it.trim() }
            }

        // Null covers a missing user, a missing branch or a missing method string; an empty string
        // splits to [""] and so also falls back to the three defaults.
        if (pay_methods == null || pay_methods.all { it.isEmpty() }) {
            paymentOptions.clear()
            paymentOptions.add(PaymentBean(R.drawable.icn_cash_green, "Cash"))
            paymentOptions.add(PaymentBean(R.drawable.icn_card, "Stripe"))
            paymentOptions.add(PaymentBean(R.drawable.icn_cheque, "Check"))
        } else {
            paymentOptions.clear()
            for (value in pay_methods) {
                // Matching is against lowercased names because the list was lowercased above. A
                // repeated entry is added once for each time it appears.
                when (value) {
                    "Cash".lowercase(Locale.ROOT) -> {
                        paymentOptions.add(PaymentBean(R.drawable.icn_cash_green, "Cash"))
                    }
                    "Stripe".lowercase(Locale.ROOT) -> {
                        paymentOptions.add(PaymentBean(R.drawable.icn_card, "Stripe"))
                    }
                    "Check".lowercase(Locale.ROOT) -> {
                        paymentOptions.add(PaymentBean(R.drawable.icn_cheque, "Check"))
                    }
                    else -> {
                        if (value.isNotEmpty()) {
                            // Unrecognised methods keep their lowercased text as the label and get
                            // the generic icon, so "venmo" is shown as "venmo".
                            paymentOptions.add(PaymentBean(R.drawable.icn_comman_payment, value))
                        }
                    }
                }
            }
        }
        binding.typeList.adapter?.notifyDataSetChanged()

        // Defaults to -1 when the caller passes no customer.
        val mCustomerId = intent.getIntExtra("customer_id", -1)

        /*customer selected*/
        val mCustomerInfoLive =
            MyBaseApp.instance.lHelper.scheduleDao?.observeCustomerById(mCustomerId)
        // Both observers are bound to this activity's lifecycle, so they stop delivering once it
        // is destroyed.
        mCustomerInfoLive?.observe(this, PaymentTypeCustomerObserver(this))

        val mJobLive =
            MyBaseApp.instance.lHelper.getJobLiveData(viewModel.jobId)
        mJobLive?.observe(this, JobSelectedObserver(this))
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Only a RESULT_OK result is relayed, with its data, and then this screen closes; any other
     * result leaves it open for another choice.
     */
    fun openForResult(intent: Intent) {
        launchForResult(intent,
            callback = { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    this.setResult(Activity.RESULT_OK, result.data)
                    finish()
                }
            })
    }
}

/*
 * Shows a screen that confirms and posts a check (or cheque) payment for an invoice. onCreate
 * picks locale-dependent labels, copies the intent's ids, flags, amount and currency into the view
 * model, and registers lifecycle-bound observers on customer, count, job status and job data.
 * submitPayment builds one transaction from the view model's check fields and observes the result
 * with CheckPaymentResultObserver. onActivityResult closes the screen with RESULT_OK when request
 * 100 succeeds.
 */
package field.service.schedule.management.software.customer.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.ui.binding.ConfirmPaymentBinding
import app.ui.callbacks.CustomerEntityObserver
import app.ui.callbacks.JobEntityObserver
import app.ui.callbacks.PaymentMessageObserver
import app.ui.callbacks.CheckPaymentResultObserver
import app.ui.callbacks.PaymentStatusObserver
import app.customer.viewmodel.ConfirmPaymentCheckViewModel
import app.util2.AppUtils
import app.util2.LazyStamps
import com.velrevo.model.User
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import java.math.BigDecimal
import java.util.Locale

class ConfirmPaymentCheckActivity : BaseActivity() {

    lateinit var binding: ConfirmPaymentBinding

    val viewModel by viewModels<ConfirmPaymentCheckViewModel>()
    private val REQUEST_PAYMENT = 100

    companion object {
        const val NO_FLAGS = 0
    }

    override fun getSnackbarAnchorView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_payment_check)
        binding.setActivity(this)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        // Only a default locale whose country is US, in any letter case, gets the "check" label.
        // Every other country, including an empty one, gets "cheque".
        val label =
            if (Locale.getDefault().country.equals("us", ignoreCase = true)) getString(R.string.lbl_check)
            else getString(R.string.lbl_cheque)

        // The toolbar uses only the locale label and fixed help links, so it can be set before the
        // intent extras are read.
        setupToolbar(
            binding.includedToolbar.root,
            label,
            editIconResource = R.drawable.icn_question,
            editIconAction = {
                AppUtils.openUrl(
                    this,
                    app.extensions.Analytics.buildUrl(LazyStamps.defaultTag, LazyStamps.checkPaymentHelpUrl.value)
                )
            }
        )

        // Each id extra goes to the view model's field of its name. A missing extra becomes
        // -1 or false.
        viewModel.invoiceId = intent.getIntExtra("invoice_id", -1)
        viewModel.contractPayment = intent.getBooleanExtra("contract_payment", false)
        viewModel.customerId = intent.getIntExtra("customer_id", -1)
        viewModel.jobId = intent.getIntExtra("job_id", -1)
        viewModel.isJobCompleted = intent.getBooleanExtra("is_job_completed", false)
        // The amount is stored as formatted text that submitPayment parses back with
        // BigDecimal(String). A missing extra gives the formatted form of 0.0.
        viewModel.amountLiveData.value =
            AppUtils.formatPrice(intent.getDoubleExtra("payable_amount", 0.0))

        if (intent.hasExtra("currency_code")) {
            val currency = intent.getStringExtra("currency_code")
            viewModel.currencyLiveData.value = currency ?: ""
            // The symbol is derived from the value just stored, so a null currency extra yields
            // the symbol for an empty string.
            viewModel.currencyCodeLiveData.value =
                app.extensions.Analytics.toCurrencySymbol(viewModel.currencyLiveData.value ?: "")
            viewModel.updateCurrency(currency ?: "")
        }

        val currentUser: User? = viewModel.currentUser
        // The check hint needs both an English user language and a US country. A null user or
        // language makes isEnglish false and picks the cheque hint.
        val isEnglish = currentUser?.language?.equals("en", ignoreCase = true) == true
        val paymentLabel = getString(
            if (isEnglish && Locale.getDefault().country.equals("us", ignoreCase = true)) R.string.hint_check
            else R.string.hint_cheque
        )
        binding.tilChequeNumber.hint = paymentLabel

        observeNetworkStatus(binding = binding.includedNetwork)

        // A null result from any of these lookups skips that observer through the safe call, and
        // observers stop with this activity's lifecycle.
        MyBaseApp.instance.lHelper.getCustomerLiveData(viewModel.customerId)?.observe(this, CustomerEntityObserver(this))

        viewModel.countLiveData.observe(this, PaymentMessageObserver(this))

        MyBaseApp.instance.lHelper.getJobStatusLiveData(viewModel.jobId)?.observe(this, PaymentStatusObserver(this))

        MyBaseApp.instance.lHelper.getJobLiveData(viewModel.jobId)?.observe(this, JobEntityObserver(this))


    }

    /**
     * No progress dialog is shown here. Both paymentType and paymentMethod are fixed to "Check",
     * and the check number, bank name and branch come straight from their LiveData, possibly null.
     * completeJob comes from the argument, not from viewModel.isJobCompleted read in onCreate.
     * Each call adds a new result observer.
     */
    fun submitPayment(isJobCompleted: Boolean) {
        MyBaseApp.instance
            .transactionRepository.run {

                postMasterTransaction(
                    authorization = viewModel.preferences.getString("user_authentication_token", "") ?: "",
                    invoiceId = viewModel.invoiceId,
                    currencyCode = viewModel.currencyLiveData.value ?: "",
                    paymentType = "Check",
                    amount =
                    viewModel.amountLiveData.value?.let { BigDecimal(it) },
                    chequeNumber = viewModel.chequeNumberLiveData.value,
                    bankName = viewModel.bankNameLiveData.value,
                    status = "success",
                    description = viewModel.descriptionLiveData.value,
                    emailId = viewModel.emailLiveData.value,
                    bankBranch = viewModel.bankBranchLiveData.value,
                    isEmailUpdate = viewModel.emailUpdateLiveData.value == true,
                    emailCustomerId = viewModel.customerId,
                    completeJob = isJobCompleted,
                    paymentMethod = "Check"
                )
                    .observe(this@ConfirmPaymentCheckActivity,
                        CheckPaymentResultObserver(this@ConfirmPaymentCheckActivity))

            }

    }

    /**
     * Only request code 100 with RESULT_OK passes RESULT_OK back and finishes, and other results
     * are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PAYMENT && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

}

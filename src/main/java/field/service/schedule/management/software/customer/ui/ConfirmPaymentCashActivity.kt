/*
 * Shows a screen that confirms and posts a cash or other non-check payment for an invoice.
 * onCreate copies the invoice, customer and job ids, the amount, the currency and the payment
 * method from the launching intent into the view model. It titles the toolbar with the method and
 * registers lifecycle-bound observers on customer, count, job status and job data. submitPayment
 * posts one transaction from that view model state and observes the result with
 * PaymentResponseObserver. onActivityResult closes the screen with RESULT_OK when request 100
 * succeeds.
 */
package field.service.schedule.management.software.customer.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.ui.binding.ConfirmPaymentCashBinding
import app.ui.callbacks.ConfirmCashCustomerObserver
import app.ui.callbacks.ConfirmCashJobObserver
import app.ui.callbacks.ConfirmCashMessageObserver
import app.ui.callbacks.ConfirmCashSelectionObserver
import app.ui.callbacks.PaymentResponseObserver
import app.customer.viewmodel.ConfirmPaymentCashViewModel
import app.util2.AppUtils
import app.util2.LazyStamps
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import java.math.BigDecimal
import java.util.Locale

class ConfirmPaymentCashActivity : BaseActivity() {

    lateinit var binding: ConfirmPaymentCashBinding
    val viewModel by viewModels<ConfirmPaymentCashViewModel>()
    /**
     * onActivityResult checks this request code, and only a result that carries 100 together with
     * RESULT_OK ends this screen.
     */
    private val REQUEST_PAYMENT = 100

    companion object {
        const val NO_FLAGS = 0
        const val REQUEST_NONE = 0
    }

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be set here before anything else touches it, because it is lateinit
        // and any earlier access, such as from getSnackbarAnchorView, would throw.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_payment_cash)
        binding.setActivity(this)
        binding.lifecycleOwner = this
        binding.setPresenter(viewModel)

        // A missing id extra becomes -1, and the observers and submitPayment below use that value
        // as is.
        viewModel.invoiceId = intent.getIntExtra("invoice_id", -1)
        intent.getBooleanExtra("contract_payment", false)
        viewModel.customerId = intent.getIntExtra("customer_id", -1)
        viewModel.jobId = intent.getIntExtra("job_id", -1)
        intent.getBooleanExtra("is_job_completed", false)
        // The amount is stored as formatted text, and submitPayment parses it back with
        // BigDecimal(String), so it must stay a plain number. A missing extra gives the formatted
        // form of 0.0.
        viewModel.amountLiveData.value =
            AppUtils.formatPrice(intent.getDoubleExtra("payable_amount", 0.0))

        // The currency fields change only when the extra exists, and a null value is stored as an
        // empty string in all three places.
        if (intent.hasExtra("currency_code")) {
            val currency = intent.getStringExtra("currency_code")
            viewModel.currencyLiveData.value = currency ?: ""
            viewModel.pendingCountLiveData.value =
                app.extensions.Analytics.toCurrencySymbol(currency ?: "")
            viewModel.updateCurrency(currency ?: "")
        }

        if (intent.hasExtra("pay_via")) {
            viewModel.paymentMethod = intent.getStringExtra("pay_via").toString()
        }

        // The title is the payment method with its first letter title-cased, so "cash" shows as
        // "Cash", and an empty method gives an empty title.
        setupToolbar(
            binding.includedToolbar.root,
            viewModel.paymentMethod.replaceFirstChar { word ->
                if (word.isLowerCase()) word.titlecase(Locale.getDefault()) else word.toString()
            },
            editIconResource = R.drawable.icn_question,
            editIconAction = {
                AppUtils.openUrl(
                    this, app.extensions.Analytics.buildUrl(
                        LazyStamps.defaultTag,
                        LazyStamps.cashPaymentHelpUrl.value
                    )
                )
            }
        )

        observeNetworkStatus(binding = binding.includedFooter)

        // Any of these lookups may return null, and then the safe call skips that observer.
        // Registered observers stop with this activity's lifecycle.
        MyBaseApp.instance
            .lHelper.getCustomerLiveData(viewModel.customerId)
            ?.observe(this, ConfirmCashCustomerObserver(this))

        viewModel.pendingCountLiveDataValue
            .observe(this, ConfirmCashMessageObserver(this))

        MyBaseApp.instance
            .lHelper.getJobStatusLiveData(viewModel.jobId)
            ?.observe(this, ConfirmCashSelectionObserver(this))

        MyBaseApp.instance
            .lHelper.getJobLiveData(viewModel.jobId)
            ?.observe(this, ConfirmCashJobObserver(this))
    }

    /**
     * A progress dialog is shown before posting. paymentType is "Cash" only on an exact match, so
     * "cash" is sent as "Other" while paymentMethod keeps the raw text. isEmailUpdate is false
     * unless the value is exactly true.
     */
    fun submitPayment(isJobCompleted: Boolean) {
        LoadingDialogManager.showProgress(this)

        MyBaseApp.instance.transactionRepository.run {
            postMasterTransaction(
                authorization = viewModel.preferences.getString("user_authentication_token", "") ?: "",
                invoiceId = viewModel.invoiceId,
                currencyCode = viewModel.currencyLiveData.value ?: "",
                paymentType = if (viewModel.paymentMethod == "Cash") "Cash" else "Other",
                amount = viewModel.amountLiveData.value?.let { BigDecimal(it) },
                emailId = viewModel.emailLiveData.value,
                description = viewModel.descriptionLiveData.value,
                status = "success",
                isEmailUpdate = viewModel.emailUpdateLiveData.value == true,
                emailCustomerId = viewModel.customerId,
                completeJob = isJobCompleted,
                paymentMethod = viewModel.paymentMethod
            ).observe(this@ConfirmPaymentCashActivity, PaymentResponseObserver(this@ConfirmPaymentCashActivity))
        }
    }

    /**
     * Only request code 100 with RESULT_OK forwards RESULT_OK to the caller and finishes, and any
     * other result leaves the screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PAYMENT && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}

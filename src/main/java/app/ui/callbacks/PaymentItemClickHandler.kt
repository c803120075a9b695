/*
 * Turns a tapped payment option into a launch of the matching confirmation screen. Each branch
 * builds an Intent from the same sources. The customer_id comes from
 * CommonUtils.getSelectedPaymentValue. The invoice, contract and job values come from the view
 * model. The payable_amount and currency_code come from the activity's own intent. Every branch
 * that opens a confirmation screen makes the selection screen return RESULT_OK and finish when
 * that screen reports RESULT_OK.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import app.settings.model.PaymentBean
import app.util.CommonUtils
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCardActivity
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCashActivity
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCheckActivity
import field.service.schedule.management.software.customer.ui.PaymentTypeSelectionActivity
import field.service.schedule.management.software.settings.ui.StripeConnectActivity

/**
 * Handles item click selections for the payment type list. Branches on the
 * selected `serviceName` and launches the matching confirm-payment screen with the
 * shared invoice + customer context carried over from the source activity.
 */
internal class PaymentItemClickHandler(
    private val activity: PaymentTypeSelectionActivity
) : (PaymentBean) -> Unit {

    /**
     * Matches on exact, case-sensitive serviceName; any unmatched name goes to the cash screen with the
     * name passed as pay_via.
     */
    override fun invoke(option: PaymentBean) {
        when (option.serviceName) {
            "Cash" -> {
                // Cash and Check send identical extras and differ only in the target activity.
                val intent = Intent(activity, ConfirmPaymentCashActivity::class.java)
                // customer_id is null whenever getSelectedPaymentValue gives null.
                intent.putExtra(
                    "customer_id",
                    CommonUtils.getSelectedPaymentValue(activity)?.id
                )
                // The receiving screens read these keys.
                intent.putExtra("invoice_id", activity.viewModel.invoiceId)
                intent.putExtra("contract_payment", activity.viewModel.isContractPayment)
                intent.putExtra("job_id", activity.viewModel.jobId)
                // The amount is forwarded unchanged; a missing incoming extra becomes 0.0.
                intent.putExtra(
                    "payable_amount",
                    activity.intent.getDoubleExtra("payable_amount", 0.0)
                )
                // A job status of 6 or more counts as completed: status 6 gives true, status 5
                // gives false, and a missing job is read as 0, giving false.
                intent.putExtra(
                    "is_job_completed",
                    (activity.viewModel.getJobLiveData().value?.status ?: 0) >= 6
                )
                // The key is added only when the incoming intent has it; otherwise it is absent on
                // the target.
                if (activity.intent.hasExtra("currency_code")) {
                    CommonUtils.copyExtraString(
                        activity, "currency_code", intent, "currency_code"
                    )
                }
                // Any result other than RESULT_OK leaves this screen open.
                activity.launchForResult(intent) { if (it.resultCode == Activity.RESULT_OK) { activity.setResult(Activity.RESULT_OK); activity.finish() } }
            }

            "Check" -> {
                // This branch sends the same extras as Cash.
                val intent = Intent(activity, ConfirmPaymentCheckActivity::class.java)
                intent.putExtra(
                    "customer_id",
                    CommonUtils.getSelectedPaymentValue(activity)?.id
                )
                intent.putExtra("invoice_id", activity.viewModel.invoiceId)
                intent.putExtra("contract_payment", activity.viewModel.isContractPayment)
                intent.putExtra("job_id", activity.viewModel.jobId)
                intent.putExtra(
                    "payable_amount",
                    activity.intent.getDoubleExtra("payable_amount", 0.0)
                )
                intent.putExtra(
                    "is_job_completed",
                    (activity.viewModel.getJobLiveData().value?.status ?: 0) >= 6
                )
                if (activity.intent.hasExtra("currency_code")) {
                    CommonUtils.copyExtraString(
                        activity, "currency_code", intent, "currency_code"
                    )
                }
                activity.launchForResult(intent) { if (it.resultCode == Activity.RESULT_OK) { activity.setResult(Activity.RESULT_OK); activity.finish() } }
            }

            "Stripe" -> {
                activity.viewModel.selectedIds.add(0)

                if (activity.viewModel.selectedIds.contains(0)) {
                    // Unlike Cash and Check, the card path sends no is_job_completed extra.
                    val intent =
                        Intent(activity, ConfirmPaymentCardActivity::class.java)
                    intent.putExtra(
                        "customer_id",
                        CommonUtils.getSelectedPaymentValue(activity)?.id
                    )
                    intent.putExtra(
                        "invoice_id",
                        activity.viewModel.invoiceId
                    )
                    intent.putExtra(
                        "contract_payment",
                        activity.viewModel.isContractPayment
                    )
                    intent.putExtra(
                        "payable_amount",
                        activity.intent.getDoubleExtra("payable_amount", 0.0)
                    )
                    intent.putExtra(
                        "job_id",
                        activity.viewModel.jobId
                    )
                    if (activity.intent.hasExtra("currency_code")) {
                        CommonUtils.copyExtraString(
                            activity, "currency_code", intent, "currency_code"
                        )
                    }
                    // The branch sent here is the activity's current companyBranch as it stands;
                    // this path does not reload it the way PaymentCardCoroutine does.
                    if (activity.intent.hasExtra("data")) {
                        intent.putExtra("data", activity.companyBranch)
                    }
                    activity.launchForResult(intent) { if (it.resultCode == Activity.RESULT_OK) { activity.setResult(Activity.RESULT_OK); activity.finish() } }
                } else {
                    val intent = Intent(activity, StripeConnectActivity::class.java)
                    intent.putExtra("branch_id", activity.companyBranch?.id)
                    activity.launchForResult(
                        intent,
                        PaymentTypeResultHandler(activity)
                    )
                }
            }

            else -> {
                // An unknown service name reuses the cash screen with all the Cash extras plus
                // pay_via.
                val intent = Intent(activity, ConfirmPaymentCashActivity::class.java)
                intent.putExtra(
                    "customer_id",
                    CommonUtils.getSelectedPaymentValue(activity)?.id
                )
                intent.putExtra("invoice_id", activity.viewModel.invoiceId)
                intent.putExtra("contract_payment", activity.viewModel.isContractPayment)
                intent.putExtra("job_id", activity.viewModel.jobId)
                intent.putExtra(
                    "payable_amount",
                    activity.intent.getDoubleExtra("payable_amount", 0.0)
                )
                intent.putExtra(
                    "is_job_completed",
                    (activity.viewModel.getJobLiveData().value?.status ?: 0) >= 6
                )
                // pay_via holds the exact option name; for example, a serviceName of "Bank
                // Transfer" reaches the cash screen as pay_via "Bank Transfer".
                intent.putExtra("pay_via", option.serviceName)
                if (activity.intent.hasExtra("currency_code")) {
                    CommonUtils.copyExtraString(
                        activity, "currency_code", intent, "currency_code"
                    )
                }
                // As in the other branches, only RESULT_OK closes this screen.
                activity.launchForResult(intent) { if (it.resultCode == Activity.RESULT_OK) { activity.setResult(Activity.RESULT_OK); activity.finish() } }
            }
        }
    }
}

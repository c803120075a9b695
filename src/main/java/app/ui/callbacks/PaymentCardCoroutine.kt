/*
 * This coroutine reloads the activity's company branch through lHelper. It then opens the
 * card-payment confirmation screen with the customer, invoice, job and amount extras. When that
 * screen returns RESULT_OK, the selection screen also returns RESULT_OK and finishes. It must run
 * in a coroutine, since start() suspends.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import app.util.CommonUtils
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCardActivity
import field.service.schedule.management.software.customer.ui.PaymentTypeSelectionActivity

internal class PaymentCardCoroutine(private val activity: PaymentTypeSelectionActivity) {

    suspend fun start() {
        // A missing branch looks up id 0.
        val branchId = activity.companyBranch?.id ?: 0
        // This overwrites the activity's companyBranch with whatever the lookup returns, including
        // null.
        activity.companyBranch = MyBaseApp.instance.lHelper.getCompanyBranch(branchId)
        val intent =
            Intent(activity, ConfirmPaymentCardActivity::class.java)
        intent.putExtra(
            "customer_id",
            CommonUtils.getSelectedPaymentValue(activity)?.id
        )
        intent.putExtra("invoice_id", activity.viewModel.invoiceId)
        intent.putExtra(
            "contract_payment",
            activity.viewModel.isContractPayment
        )
        intent.putExtra(
            "payable_amount",
            activity.intent.getDoubleExtra("payable_amount", 0.0)
        )
        intent.putExtra("job_id", activity.viewModel.jobId)
        // currency_code is copied only when the incoming intent has it.
        if (activity.intent.hasExtra("currency_code")) {
            CommonUtils.copyExtraString(
                activity, "currency_code", intent, "currency_code"
            )
        }
        // The data extra carries the freshly loaded branch, but only if the incoming intent had a
        // data extra.
        if (activity.intent.hasExtra("data")) {
            intent.putExtra(
                "data",
                activity.companyBranch
            )
        }
        // Any other result code leaves this screen open.
        activity.launchForResult(intent) { if (it.resultCode == Activity.RESULT_OK) { activity.setResult(Activity.RESULT_OK); activity.finish() } }
    }
}

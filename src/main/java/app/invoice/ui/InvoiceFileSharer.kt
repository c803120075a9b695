/*
 * Handles a generated invoice PDF passed in as a URI string. It first dismisses and clears any
 * shared loading dialog that is showing. It then either opens the file and records its path, or
 * offers it to other apps through a share chooser. The action argument picks the branch, and the
 * activity's view model supplies the contract id and the customer email.
 */
package app.invoice.ui

import android.content.Intent
import android.net.Uri
import app.extensions.toUri
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.invoice.ui.InvoiceActivity
import java.io.File

class InvoiceFileSharer(
    private val activity: InvoiceActivity
) : (String, Int) -> Unit {

    override fun invoke(uri: String, action: Int) {

        val progressDialog = LoadingDialogManager.progressDialog
        if (progressDialog != null && progressDialog.isShowing) {
            LoadingDialogManager.progressDialog?.dismiss()
            LoadingDialogManager.progressDialog = null
        }

        // An empty URI does nothing beyond closing the dialog.
        if (uri.isNotEmpty()) {

            // A URI with no path becomes File("") instead of failing here.
            val path = File(Uri.parse(uri).path ?: "")

            // Only 0 opens the PDF; every other value shares it.
            if (action == 0) {

                AppUtils.openPdf(
                    activity,
                    path.toUri(activity)
                )

                val absolutePath = path.absolutePath
                // Stores the path against the contract id, falling back to 0 when the contract or
                // its entity is not loaded.
                MyBaseApp.instance.lHelper.saveFilePath(
                    activity.viewModel.getContractDetail().value?.contractEntity?.id ?: 0,
                    absolutePath,
                    0
                )
                activity.viewModel.filePath = path.absolutePath
            } else {

                val mIntent = Intent(Intent.ACTION_SEND)

                mIntent.type = "application/pdf"

                // Attaches the file through the same toUri conversion that the open branch uses.
                mIntent.putExtra(
                    Intent.EXTRA_STREAM,
                    path.toUri(activity)
                )

                mIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...")

                mIntent.putExtra(
                    Intent.EXTRA_EMAIL,
                    activity.viewModel.getCustomer().value?.email
                )

                activity.startActivity(
                    Intent.createChooser(mIntent, "Share File")
                )
            }
        }
    }
}

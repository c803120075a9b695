package app.job.callbacks

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The client signature sheet of the "Client" tab: 0 "Change" opens the signature screen, 1
 * "Remove" clears the job's signature. The sheet is closed for any choice.
 */
class SignatureSheetAction(
    private val dialog: BottomSheetDialog,
    private val fragment: CustomerFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        dialog.dismiss()
        when (position) {
            0 -> fragment.openStatus()
            1 -> CustomerFragment.setImageName(fragment, "")
        }
    }
}

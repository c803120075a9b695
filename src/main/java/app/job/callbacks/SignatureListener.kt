package app.job.callbacks

import com.github.gcacace.signaturepad.views.SignaturePad
import app.util2.AppUrls
import field.service.schedule.management.software.job.ui.SignatureActivity

class SignatureListener(private val activity: SignatureActivity) : SignaturePad.OnSignedListener {
    /**
     * Both buttons are enabled on each callback, and the bitmap is cached only when the pad is not empty.
     */
    override fun onStartSigning() {
        activity.binding.signatureContainer.setEnabled(true)
        activity.binding.saveButton.setEnabled(true)
        if (!activity.binding.signaturePad.isEmpty()) {
            AppUrls.cachedBitmap = activity.binding.signaturePad.getSignatureBitmap()
        }
    }

    /**
     * This callback also enables clear and save.
     */
    override fun onSigned() {
        activity.binding.signatureContainer.setEnabled(true)
        activity.binding.saveButton.setEnabled(true)
    }

    override fun onClear() {
    }
}

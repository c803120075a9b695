package app.ui.callbacks

import android.content.Intent
import androidx.fragment.app.Fragment
import field.service.schedule.management.software.customer.ui.PreviewDocumentsActivity

/**
 * Receives a customer document's download address and shows the document on the preview screen.
 */
class DocumentOpenCallback(private val fragment: Fragment) : (String) -> Unit {
    override fun invoke(url: String) {
        fragment.startActivity(Intent(fragment.requireContext(), PreviewDocumentsActivity::class.java).putExtra("data", url))
    }
}

/*
 * Shows a form attachment. onCreate reads the "url" extra and puts its last path segment in the
 * title. It then passes the url to PresignedUrlGenerator, with a WebViewLoader callback that
 * receives the result.
 */
package field.service.schedule.management.software.jobForm.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.ui.binding.WebToolbarBinding
import app.job.form.ui.WebViewLoader
import app.util2.PresignedUrlGenerator
import field.service.schedule.management.software.R

class ViewFormAttachmentActivity : BaseActivity() {

    lateinit var binding: WebToolbarBinding
    var attachmentUrl: String = ""

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_form_attachment)
        binding.lifecycleOwner = this
         setupToolbar(
             binding.toolbar,
             getString(R.string.title_view_attachment),
             editIconResource = R.drawable.icn_question,
             editIconAction = {
                 // Click of the right icon
             }
         )
        // A missing extra falls back to an empty string, so neither call below receives null.
        val url = intent.getStringExtra("url") ?: ""
        // For "docs/forms/report.pdf" the title is "report.pdf". A url with no slash is shown
        // whole.
        binding.titleView.text = url.substringAfterLast("/")
        PresignedUrlGenerator(this).generatePreSignedUrl(url, WebViewLoader(this))
    }
}

/*
 * Shows a looping maintenance animation and offers checkFreeTrialStatus. When the device is
 * online, that method shows a progress dialog and listens to the "FreeTrialAndSubsEnable" document
 * in the Firestore "Rating" collection through MaintenanceDocumentListener. When offline, it shows
 * a retry dialog whose action runs the same check again.
 */
package field.service.schedule.management.software.dashboard.ui

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import field.service.schedule.management.software.R
import app.base.BaseActivity
import app.dashboard.listeners.MaintenanceDocumentListener
import dashboard.viewmodel.MaintenanceViewModel
import app.ui.binding.MaintenanceBinding
import app.util2.AppUtils
import app.util2.LoadingDialogManager

class MaintenanceActivity : BaseActivity() {

    lateinit var binding: MaintenanceBinding
    val viewModel: MaintenanceViewModel by viewModels()
    override fun getSnackbarAnchorView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_maintenance)
        binding.setActivity(this)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        binding.animationView.setAnimation(R.raw.maintenance)
        // With RESTART and INFINITE, each cycle starts again from the first frame and the
        // animation loops for as long as the view plays it.
        binding.animationView.repeatMode = ValueAnimator.RESTART
        binding.animationView.repeatCount = ValueAnimator.INFINITE
        binding.animationView.playAnimation()
    }

    fun checkFreeTrialStatus() {
        val db =
            Firebase.firestore
        // Network availability is re-evaluated on every call, including each retry from the dialog
        // below.
        if (AppUtils.isNetworkAvailable(this)) {
            LoadingDialogManager.showProgress(this)
            // With MetadataChanges.INCLUDE, the listener also fires on metadata-only changes such
            // as a cached snapshot becoming server-confirmed, so it may run more than once per
            // call. The returned registration is not kept.
            db.collection("Rating").document("FreeTrialAndSubsEnable").addSnapshotListener(MetadataChanges.INCLUDE, MaintenanceDocumentListener(this))
        } else {
            AppUtils.showRetryDialog(
                this, getString(R.string.default_internet_message)
            ) { checkFreeTrialStatus() }
        }
    }
}

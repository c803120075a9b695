/*
 * Shows the user's ratings and reviews in a pull-to-refresh list. On creation it binds the layout
 * to RatingViewModel, prepares the list and a hidden empty state, and, only when the app reports a
 * live connection, shows a full-screen progress dialog and starts a network fetch whose result
 * goes to RatingResponseObserver. Whatever the connectivity, two scheduleDao streams are observed,
 * one for the rating list and one for the company rating, so stored data reaches the screen even
 * when no fetch is made. The refresh listener and the three observers are each given this
 * activity.
 */
package field.service.schedule.management.software.settings.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.extensions.applySwipeStyle
import com.velrevo.model.RatingResponse
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import app.base.BaseActivity
import app.ui.binding.ReviewsBinding
import app.network.result.ApiResult
import app.adapter.RatingListAdapter
import app.settings.listeners.RatingForwardObserver
import app.settings.listeners.RatingListObserver
import app.settings.listeners.RatingRefreshListener
import app.settings.listeners.RatingResponseObserver
import app.settings.viewmodel.RatingViewModel
import app.util2.LoadingDialogManager
import app.ui2.ProgressDialog

class RatingAndReviewActivity : BaseActivity() {

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    lateinit var binding: ReviewsBinding

    val viewModel: RatingViewModel by viewModels()

    /**
     * Stays null until an online start triggers the fetch, so any code reading it must handle null
     * when the screen opened offline.
     */
    @JvmField var ratingLiveData: LiveData<ApiResult<RatingResponse>>? = null
    /**
     * Kept as a field rather than a local so the same observer instance exists beyond onCreate; it
     * is created before the connectivity check and is attached only on the online path.
     */
    lateinit var observerRatingRes: RatingResponseObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_rating)
        // Without a lifecycle owner the data-bound expressions on the view model would not react
        // to its LiveData changes.
        binding.setLifecycleOwner(this)
        binding.setReview(viewModel)

        setupToolbar(binding.progress.root,getString(R.string.title_rating_review))
        observeNetworkStatus(binding = binding.toolbar)

        binding.reviewList.layoutManager = LinearLayoutManager(this)
        binding.reviewList.adapter = RatingListAdapter(this)
        // The empty state starts hidden, so nothing shows "no rating" before any data has been
        // observed.
        binding.noData.root.visibility = View.GONE
        binding.noData.subtitleText.text = getString(R.string.msg_no_rating)

        observerRatingRes = RatingResponseObserver(this)
        binding.swipeRefresh.setOnRefreshListener(RatingRefreshListener(this))
        binding.swipeRefresh.applySwipeStyle()

         // Reads the current connection value once, so a null value (no status yet) is treated the
         // same as offline and no fetch or dialog happens.
         val isConnected =
            MyBaseApp.instance.connectionLiveData.value?.isConnected == true

        if (isConnected) {
            // The dialog is kept in the shared LoadingDialogManager slot rather than in this
            // activity, replacing whatever dialog that slot held before.
            LoadingDialogManager.progressDialog = ProgressDialog(this)
            LoadingDialogManager.progressDialog!!.setCancelable(false)
            LoadingDialogManager.progressDialog!!.setCanceledOnTouchOutside(false)
            LoadingDialogManager.progressDialog?.setCancelable(false)
            // The isShowing check means show is only called when the dialog is reported as not
            // showing; a null dialog skips it.
            if (LoadingDialogManager.progressDialog?.isShowing == false) LoadingDialogManager.progressDialog?.show()
            LoadingDialogManager.progressDialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            ratingLiveData = viewModel.fetchRating()
            ratingLiveData!!.observe(this, observerRatingRes)

        }

        // Observed outside the connectivity branch so the list is filled from the database both
        // online and offline.
        MyBaseApp.instance.lHelper.scheduleDao.observeRatings()
            .observe(this, RatingListObserver(this))

        MyBaseApp.instance.lHelper.scheduleDao.observeCompanyRating()
            .observe(this, RatingForwardObserver(this))

    }

    companion object {

        const val defaultFlags = 0

    }


}

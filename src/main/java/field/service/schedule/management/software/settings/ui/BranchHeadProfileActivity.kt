/*
 * Shows one branch head's profile for editing and saving, and fills the round avatar from its
 * stored image. onCreate binds the layout to this activity and its BranchHeadViewModel and takes
 * the branch head passed in the intent. It then loads the avatar from a cached URL, asks for a
 * pre-signed URL, or does nothing. updateProfileImage writes a picked file into the avatar and
 * view model, and saveBranchHead adds or updates the branch head through LiveData observers.
 */
package field.service.schedule.management.software.settings.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.extensions.Analytics
import app.util.CommonUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import field.service.schedule.management.software.R
import app.base.BaseActivity
import app.ui.binding.BranchHeadProfileBinding
import field.service.schedule.management.software.base.MyBaseApp
import app.settings.listeners.BranchHeadGlideLoader
import app.settings.listeners.BranchHeadObserver
import app.settings.listeners.AddBranchHeadObserver
import app.settings.listeners.BranchHeadImageTarget
import app.settings.listeners.BranchHeadImageViewLoader
import field.service.schedule.management.software.settings.models.BranchHeadBean
import app.settings.viewmodel.BranchHeadViewModel
import app.util2.AppUrls
import app.util2.PresignedUrlGenerator
import app.util2.QueryStrippedCacheKey
import java.io.File

class BranchHeadProfileActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun updateProfileImage(activity: BranchHeadProfileActivity, file: File) {
            Analytics.loadImage(activity.binding.avatar, file, RequestOptions.circleCropTransform())
            activity.viewModel.branchHead.imagePath = file.absolutePath ?: ""
            activity.viewModel.initialized = true
        }
    }


    val viewModel: BranchHeadViewModel by viewModels()

    lateinit var binding: BranchHeadProfileBinding

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_branch_head_profile
        )

        // Without the extra, the view model keeps its own branchHead. If the extra is present but
        // reads as null, an empty BranchHeadBean is used instead.
        if (intent.hasExtra("data")) {
            viewModel.branchHead =
                intent.getParcelableExtra<BranchHeadBean>("data") ?: BranchHeadBean()
        }

        binding.setActivity(this)
        binding.setProfileModel(viewModel)
        binding.lifecycleOwner = this

        setupToolbar(binding.detailBinding.root, getString(R.string.title_branch_head))
        observeNetworkStatus(binding = binding.headerBinding)



        val imageView = binding.avatar
        val target = BranchHeadImageTarget(this, imageView)

        // Only the last path segment is used as the image name, so "x/y/head.jpg" gives
        // "head.jpg". An empty path, or one ending in "/", gives an empty segment, and no image
        // load happens.
        if (viewModel.branchHead.imagePath.split("/").last().isNotEmpty()) {
            val imageName = viewModel.branchHead.imagePath.split("/").last()
            // Check for cached pre-signed URL first
            if (AppUrls.imageUrlCache.containsKey(imageName)) {
                val url = AppUrls.imageUrlCache[imageName]
                // A cache entry that is null or empty stops here: no load and no signing request
                // are made.
                if (!url.isNullOrEmpty()) {
                    Analytics.getGlideRequestManager(this)
                        .applyDefaultRequestOptions(CommonUtils.createSizedRequestOptions(1200000))
                        // BranchHeadImageTarget is a bitmap target (it also writes the bitmap to a file).
                        .asBitmap()
                        .load(QueryStrippedCacheKey(url))
                        .placeholder(R.drawable.ic_person_black)
                        .apply(RequestOptions.circleCropTransform())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(target)
                }
            } else {
                // When offline, or when the connection LiveData has no value yet, nothing is
                // requested and the avatar is left as it is.
                if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
                    // A null or zero staffAdminId takes a different path, where the name is first
                    // turned into the branch-head object key before signing.
                    if (viewModel.branchHead.staffAdminId == null || viewModel.branchHead.staffAdminId == 0) {
                        val dummyUrl = Analytics.getBranchHeadImageUrl(imageName)
                        PresignedUrlGenerator(this).generatePreSignedUrl(dummyUrl, BranchHeadImageViewLoader(imageName, this))
                    } else {
                        PresignedUrlGenerator(this).generatePreSignedUrl(imageName, BranchHeadGlideLoader(imageName, this, target))
                    }
                }
            }
        }
    }

    fun saveBranchHead() {

        // A null or -1 branchHeadId is treated as not yet stored, so the bean is added; any other
        // id is updated. Each call registers a new observer on the returned LiveData.
        if (viewModel.branchHead.branchHeadId == null || viewModel.branchHead.branchHeadId == -1) {
            viewModel.addBranchHead().observe(this, AddBranchHeadObserver(this))
        } else {
            viewModel.updateBranchHead().observe(this, BranchHeadObserver(this))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // After the base handling, only the permissions and grant results are passed on to
        // runTimePermission, not the request code.
        runTimePermission.onRequestPermissionsResult(permissions, grantResults)
    }
}

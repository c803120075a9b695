/*
 * Base fragment that gives screens shared helpers for analytics logging, error dialogs, activity
 * results, subscription checks and two bottom sheets. Several helpers read the stored login user
 * from the "AppPref" preferences as JSON and parse it with Gson into a User. The customer sheet
 * validates the input, checks connectivity and calls the user repository, then observes the result
 * on the view lifecycle. Activity results pass through one launcher whose callback is swapped in
 * by launchForResult just before each launch. The location client and permission helper exist only
 * after onCreate.
 */
package app.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.connectivity.ConnectionModel
import app.ui.adapters.CompanyBranchesAdapter
import app.ui.binding.EmailInputBinding
import app.ui.binding.ListBinding
import app.ui2.ProgressDialog
import app.form.FormViewModel
import app.util.CommonUtils
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import app.util2.PermissionHelper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.velrevo.model.User
import field.service.schedule.management.software.BuildConfig
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.settings.ui.SubscriptionPlanActivity
import java.net.UnknownHostException
import java.util.Locale

/**
 * Subclasses inherit the helpers; onReady is the only open hook declared here.
 */
abstract class BaseAppFragment : Fragment() {
    /**
     * Set in onCreate, so reading it or runTimePermission earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient

    lateinit var runTimePermission: PermissionHelper

    /**
     * Created on the first logScreenView call and reused after that.
     */
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Registered as a property initializer because AndroidX needs registration before the fragment
     * reaches CREATED; each result is sent to whatever activityResultCallback holds at that
     * moment.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        activityResultCallback(result)
    }

    /**
     * Shared by every launch, so starting a second launch before the first result arrives replaces
     * the first callback.
     */
    var activityResultCallback: (ActivityResult) -> Unit = {}

    /** Called when the connection comes back while the fragment is shown; screens that reload override it. */
    open fun onReady() {}

    /**
     * Logs one event named after the screen, but only when the release build-type check passes; in
     * any other build it does nothing beyond creating the analytics instance.
     */
    fun logScreenView(screenName: String) {
        if (!::mFirebaseAnalytics.isInitialized) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        }
        // Only log if production release
        if (BuildConfig.BUILD_TYPE.equals("release", ignoreCase = true) &&
            "https://api.scheduling.example/api/v1/".contains("api.scheduling.example")
        ) {
            // When no user is stored, user is null and user_id and user_role are put as null
            // values.
            val sharedPref = context?.getSharedPreferences("AppPref", Context.MODE_PRIVATE)
            val userResponse = sharedPref?.getString("login_user_response", "")
            val user = if (!userResponse.isNullOrEmpty()) {
                Gson().fromJson(userResponse, User::class.java)
            } else null
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "screen")
                // Each single space becomes an underscore, so "Job Details" is logged as
                // "Job_Details"; the same name is used as the event name.
                putString(FirebaseAnalytics.Param.ITEM_NAME, screenName.replace(Regex(" "), "_"))
                context?.let { ctx ->
                    putString("app_version", AppUtils.getAppVersionName(ctx))
                }
                putString("timestamp",  AppUtils.getUtcTimestamp())
                putString("user_device_local", Locale.getDefault().language)
                putString("user_id", user?.id?.toString())
                putString("user_role", user?.role)
                putString("device_type", "android")
            }
            mFirebaseAnalytics.logEvent(screenName.replace(Regex(" "), "_"), bundle)
        }
    }

    /**
     * An UnknownHostException gets the no-internet text, while any other exception shows its
     * localized message; a null exception, or one without a message, falls back to the generic API
     * error text.
     */
    fun showErrorMessage(e: Exception?) {
        if (e is UnknownHostException) AppUtils.showOkDialog2(requireContext(), message = getString(R.string.default_internet_message)) else AppUtils.showOkDialog2(requireContext(), message = e?.localizedMessage?:getString(R.string.msg_error_api_call))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        runTimePermission = PermissionHelper(requireActivity())
    }

    /**
     * Staff users, and staff_admin users without customer authority 3, skip the sheet and go
     * straight to an empty email composer or a dialer without a number. Everyone else gets a sheet
     * for entering the missing value, which is saved to the customer before opening.
     */
    fun showCustomerInputSheet(
        auth: String,
        type: Int, // EMAIL (0) or MOBILE (1)
        customerId: Int,
    ) {
        val sharedPref = context?.getSharedPreferences("AppPref", Context.MODE_PRIVATE)
        val userResponse = sharedPref?.getString("login_user_response", "")

        val user = if (!userResponse.isNullOrEmpty()) {
            Gson().fromJson(userResponse, User::class.java)
        } else null

// Check if current user is staff
        if (user?.role?.equals("staff", ignoreCase = true) == true) {
            // For type 0 the email app opens with an empty address; for any other type the dialer
            // opens.
            if (type == 0) {
                context?.let { AppUtils.sendEmail(it, "") }
            } else {
                context?.let { AppUtils.dialPhone(it, null) }
            }
            return

        } else if (user?.role?.equals("staff_admin", ignoreCase = true) == true) {
            // If staff_admin but does NOT have CUSTOMERS_AUTHORITIES
            if (user.userProfile?.authorities?.customersAuthorities?.contains(3) != true) {
                if (type == 0) {
                    context?.let { AppUtils.sendEmail(it, "") }


                } else {
                    context?.let { AppUtils.dialPhone(it, null) }
                }
                return
            }
        }

        // Inflated with no parent because BottomSheetDialog attaches the root in setContentView
        // further down.
        val sheetBinding = DataBindingUtil.inflate<EmailInputBinding>(layoutInflater, R.layout.bottomsheet_update_customer_email,null,false)

        // Null when the fragment has no context; the sheet is then neither shown nor dismissed.
        val dialog = context?.let { BottomSheetDialog(it, R.style.BottomSheetDialog) }

        val hintText = getString(
                    if (type == 0)
                        R.string.lbl_add_customer_email
                    else
                        R.string.lbl_add_customer_mobile
                )

        sheetBinding.hintText.text = hintText


        sheetBinding.inputLayout.hint =  getString(
            if (type == 0)
                R.string.hint_customer_email
            else
                R.string.hint_phone
        )

        // Type 0 gets the email keyboard; every other value gets the phone keypad.
        sheetBinding.emailInput.inputType = if (type == 0) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS else
                InputType.TYPE_CLASS_PHONE

        if (type == 1) {
            // Phone input is capped at 15 characters; together with the length check in onSubmit,
            // a phone must be 4 to 15 characters long.
            sheetBinding.emailInput.filters = arrayOf(InputFilter.LengthFilter(15))
        }

        sheetBinding.setAuthState(object : FormViewModel {
            override fun onSubmit() {
                // Trimmed value that is sent to the repository; the validation steps read the raw
                // text themselves.
                val input = sheetBinding.emailInput.text.toString().trim()
                when {
                    // This check reads the untrimmed text, so a phone made only of spaces passes
                    // it and then fails the trimmed length check.
                    TextUtils.isEmpty(sheetBinding.emailInput.text) -> {
                        sheetBinding.inputLayout.error = if(type==0) getString(
                            R.string.msg_blank_email) else getString(R.string.msg_phone_blank)
                        return
                    }

                    type == 0 && !AppUtils.isValidEmail(sheetBinding.emailInput.text.toString()) -> {
                        sheetBinding.inputLayout.error = getString(R.string.msg_valid_email)
                        return
                    }

                    // For example, "123" fails this check, while "1234" passes.
                    type == 1 && sheetBinding.emailInput.text.toString().trim().length < 4 -> {
                        sheetBinding.inputLayout.error = getString(R.string.msg_valid_phone)
                        return
                    }
                    else -> {
                        sheetBinding.inputLayout.error = null
                    }

                }

                // CASE 2: Update customer with user-provided input
                dialog?.dismiss()
                // A null connection value counts as offline and leads to the no-internet dialog.
                if ((CommonUtils.getBaseAppValue() as ConnectionModel?)?.isConnected == true) {
                    context?.let {
                        // The new dialog replaces whatever LoadingDialogManager held before; it is
                        // stretched to full screen and cannot be cancelled, so it blocks input
                        // until dismissProgress runs.
                        LoadingDialogManager.progressDialog = ProgressDialog(it)
                        LoadingDialogManager.progressDialog?.setCancelable(false)
                        LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
                        LoadingDialogManager.progressDialog?.setCancelable(false)
                        LoadingDialogManager.progressDialog?.let { if (!it.isShowing) it.show() }
                        LoadingDialogManager.progressDialog?.window
                            ?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    }

                    // Only one of email and phone is set, chosen by type, and the other argument
                    // is null.
                    val data = MyBaseApp.instance.userRepository.updateUserEmail(
                        auth,
                        customerId,
                        if (type == 0) input else null,
                        "customer",
                        if (type != 0) input else null, // phone
                    )
                    // Only a successful result opens the email app or the dialer (as in
                    // BaseActivity); the progress dialog is dismissed for every result.
                    data.observe(viewLifecycleOwner) { result ->
                        val response = result.data
                        LoadingDialogManager.dismissProgress()
                        if (response?.responseCode == 200) {
                            // Opens the app with the value the server sent back, not the text that
                            // was typed.
                            if (type == 0) AppUtils.sendEmail(requireContext(), response.responseData?.customerResponse?.email)
                            else AppUtils.dialPhone(requireContext(), response.responseData?.customerResponse?.phoneNumber)
                        }
                    }
                } else {
                    context?.let {
                        AppUtils.showOkDialog2(
                            it,
                            message = getString(R.string.default_internet_message)
                        )
                    }
                }

            }

            override fun onCancel() {
                dialog?.dismiss()
            }
        })

        // setContentView must come before the layout listener runs, because the listener reads
        // root.parent, which is the sheet container the dialog supplies.
        dialog?.setContentView(sheetBinding.root)
        dialog?.show()

        // Adjust BottomSheet height to content
        sheetBinding.container.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // Runs once, removing itself first, and sets the peek height to the measured content
            // so the sheet opens at its full content height.
            override fun onGlobalLayout() {
                sheetBinding.container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val parent = sheetBinding.root.parent as View
                val behavior = BottomSheetBehavior.from(parent)
                behavior.peekHeight = sheetBinding.container.measuredHeight
                sheetBinding.root.requestLayout()
            }
        })
    }

    /**
     * Checks if the current user's subscription or trial has expired.
     * If expired, shows an upgrade dialog whose action opens the subscription plan screen.
     */
    fun checkSubscriptionAndUpgrade(
        user: User?,
        callback: () -> Unit
    ): Boolean {
        // Expired only when both counts are zero or less, with null treated as 0. For example,
        // credits 0 and trialCredits 3 returns false and shows nothing, while a null user returns
        // true.
        val subscriptionExpired =
            (user?.subscription?.credits ?: 0) <= 0 &&
                    (user?.subscription?.trialCredits ?: 0) <= 0

        // The callback runs only after the plan screen returns RESULT_OK, and any other result is
        // ignored; the return value only says whether the dialog was shown.
        if (subscriptionExpired) {
            // Show upgrade (trial expired) dialog
            AppUtils.showTrialExpiredDialog(
                mContext = requireContext(),
                dismissListener = {
                    // Open SubscriptionPlanActivity and run the callback on a successful result
                    val intent = Intent(context, SubscriptionPlanActivity::class.java).apply {
                        putExtra("is_from", 0)
                        putExtra("source_name", "Upgrade Popup")
                    }
                    launchForResult(intent) { result ->
                        if (result.resultCode == Activity.RESULT_OK) {
                            callback()
                        }
                    }

                }
            )
            return true
        }

        return false
    }


    /**
     * The callback is stored before the launch so the shared launcher sends the result to it.
     */
    fun launchForResult(intent: Intent, callback: (ActivityResult) -> Unit) {
        activityResultCallback = callback
        activityResultLauncher.launch(intent)
    }

    // Shows a bottom sheet listing the branches; the picked branch is passed to the callback
    fun showMultipleBranchesBottomSheet(
        branchList: List<CompanyBranchesBean>,
        callback: (CompanyBranchesBean) -> Unit
    ) {
        val binding: ListBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.bottomsheet_multiple_branches,
            null,
            false
        )
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(binding.root)
        binding.itemList.layoutManager = LinearLayoutManager(context)
        // The click handler dismisses the sheet first, then reads the item at the clicked position
        // from the adapter's current list.
        binding.itemList.adapter = CompanyBranchesAdapter { position: Int ->
            dialog.dismiss()
            callback((binding.itemList.adapter as CompanyBranchesAdapter).currentList[position])
        }
        // The list is submitted after the click handler is set, so each row is clickable from its
        // first bind.
        if (binding.itemList.adapter is CompanyBranchesAdapter) {
            (binding.itemList.adapter as CompanyBranchesAdapter).submitList(branchList)
        }
        dialog.show()
    }
}

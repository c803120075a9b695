/*
 * Manages payment-method choices in two places: the user's enabled methods, parsed once at
 * construction into enabledMethods and sent back by updatePaymentMethods, and the display list
 * built from a branch's comma-separated method string. The branch comes from getBranchLiveData,
 * which a caller fills with a branch carrying an id. getBranchById can then reload that branch
 * from the local helper. buildPaymentItems reads whatever the LiveData holds at that moment, so
 * calling it before a branch is set gives the three built-in methods.
 */
package app.settings.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network.result.ApiResult
import app.settings.model.PaymentBean
import com.velrevo.model.BranchResponse
import com.velrevo.model.UpdateProfileForAllUser
import com.velrevo.model.UserResponse
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import kotlinx.coroutines.launch
import java.util.Locale

class PaymentMethodsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The repository's LiveData is returned as is, and a missing token is sent as an empty string.
     */
    fun fetchBranch(): LiveData<ApiResult<BranchResponse?>> {
        val fetchBranch = MyBaseApp.instance.branchRepository.getBranches(
                preferences.getString(
                        "user_authentication_token", ""
                ) ?: ""
        )
        return fetchBranch
    }

    /**
     * This list is changed in place and published as the same instance through
     * paymentItemsLiveData, so observers hold a reference to this list, not a copy.
     */
    val paymentItems = arrayListOf<PaymentBean>()
    @JvmField val paymentItemsLiveData = MutableLiveData<List<PaymentBean>>()
    @JvmField val enabledMethods = arrayListOf<String>()
    /**
     * Declared before the init block so the user is already loaded when init reads its
     * paymentMethods.
     */
    @JvmField val user = loadUser()

    private val branchLiveDataLazy: Lazy<MutableLiveData<CompanyBranchesBean>> = lazy {
        MutableLiveData<CompanyBranchesBean>()
    }
    @JvmField val branches: ArrayList<CompanyBranchesBean> = arrayListOf()

    init {
        paymentItemsLiveData.value = paymentItems


        // Lowercases, splits on commas and trims, so "Cash, STRIPE" gives ["cash", "stripe"]. A
        // null user or method string leaves enabledMethods empty.
        val enabledKeys = user?.paymentMethods?.lowercase(Locale.US)?.split(",")?.map { it.trim() }

        // enabledMethods always ends up in the order cash, stripe, check, whatever order the
        // stored string used.
        if (enabledKeys?.contains("Cash".lowercase(Locale.US)) == true) {
            enabledMethods.add("Cash".lowercase(Locale.US))
        }
        if (enabledKeys?.contains("Stripe".lowercase(Locale.US)) == true) {
            enabledMethods.add("Stripe".lowercase(Locale.US))
        }
        // Either spelling, "check" or "cheque", enables the single key "check".
        if (enabledKeys?.contains("Check".lowercase(Locale.US)) == true || enabledKeys?.contains("cheque") == true) {
            enabledMethods.add("Check".lowercase(Locale.US))
        }

    }

    fun buildPaymentItems() {
        val enabledKeys = getBranchLiveData().value?.paymentMethodsList?.lowercase(Locale.US)?.split(",")?.map { it.trim() }
        // "".split(",") yields [""], so an empty string, like ",,", is caught by the all-empty
        // test and falls back to the three defaults.
        if (enabledKeys.isNullOrEmpty() || enabledKeys.all { it.isEmpty() }){
            paymentItems.clear()

            paymentItems.add(
                    PaymentBean(
                            R.drawable.icn_cash_type,
                            "Cash"
                    )
            )
            paymentItems.add(
                    PaymentBean(
                            R.drawable.stripe,
                            "Stripe"
                    )
            )
            paymentItems.add(
                    PaymentBean(
                            R.drawable.icn_check_type,
                            "Check"
                    )
            )
        }else{
            paymentItems.clear()
            for (method in enabledKeys) {
                // Known keys get their own icons and capitalised labels. Any other key, such as
                // "paypal", gets the generic icon and keeps its lowercased text as the label. The
                // branch's order and any duplicates are kept.
                when (method) {
                    "Cash".lowercase(Locale.ROOT) -> paymentItems.add(
                            PaymentBean(
                                    R.drawable.icn_cash_type,
                                    "Cash"
                            )
                    )

                    "Stripe".lowercase(Locale.ROOT) -> paymentItems.add(
                            PaymentBean(
                                    R.drawable.stripe,
                                    "Stripe"
                            )
                    )

                    "Check".lowercase(Locale.ROOT) -> paymentItems.add(
                            PaymentBean(
                                    R.drawable.icn_check_type,
                                    "Check"
                            )
                    )

                    else -> {
                        // Empty entries come from stray commas, as in "cash,,stripe", and are
                        // dropped.
                        if (method.isNotEmpty()) {
                            paymentItems.add(
                                    PaymentBean(
                                            R.drawable.icn_comman_payment,
                                            method
                                    )
                            )
                        }
                    }
                }
            }

        }

        paymentItemsLiveData.value = paymentItems
    }

    fun getBranchLiveData(): MutableLiveData<CompanyBranchesBean> {
        return branchLiveDataLazy.value
    }

    fun getBranchById() {
        // Setting value directly is allowed here because viewModelScope runs on the main
        // dispatcher. If no branch or id is set yet, the LiveData becomes null.
        viewModelScope.launch {
            getBranchLiveData().value =
                    getBranchLiveData().value?.id?.toInt()?.let {
                        MyBaseApp.instance.lHelper.getBranchById(it)
                    }
        }
    }

    fun updatePaymentMethods()  : LiveData<ApiResult<UserResponse>> {
        val request = UpdateProfileForAllUser()
        request.paymentMethods = ""

        for (method in enabledMethods) {
            if (method.isNotEmpty()) {
                // Each method gets a trailing comma, so ["cash", "check"] becomes "cash,check,",
                // and an empty list sends "". The parsing in init ignores the resulting empty
                // entry because it only looks for known keys.
                request.paymentMethods = request.paymentMethods + method.lowercase(Locale.getDefault()) + ","
            }
        }
        return  MyBaseApp.instance.userRepository.
        updateAllUsersProfile(
                (preferences.getString("user_authentication_token", "") ?: ""), request
                )

    }
}

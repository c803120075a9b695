/*
 * Shows the billing screen: binds the layout to the view model, sets up the header, opens a Play
 * Billing connection handled by BillingConnectionListener and runs InitControlsLimitCoroutine in
 * the lifecycle scope. queryPurchases reuses that client for a subscription lookup, so it must run
 * after onViewCreated assigns the lateinit billingClient.
 */
package app.settings.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseAppFragment
import app.settings.viewmodel.BillingViewModel
import app.ui.binding.FragmentBillingBinding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import field.service.schedule.management.software.R
import kotlinx.coroutines.launch

class BillingFragment : BaseAppFragment() {
    interface BillingCallback

    lateinit var binding: FragmentBillingBinding
    lateinit var billingClient: BillingClient
    val viewModel by viewModels<BillingViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_billing, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this; binding.setViewModel(viewModel)
        binding.setItem(ListenerHolder(this))
        binding.headerInclude.run {
            titleText.setText(getString(R.string.title_billing))
            menuButton.setOnClickListener(HomeNavigationClickListener(this@BillingFragment))
        }

        // The purchases-updated listener does nothing; enablePendingPurchases must be called
        // before build or the library rejects the builder.
        billingClient = BillingClient.newBuilder(requireContext())
            .setListener { _, _ -> }
            .enablePendingPurchases()
            .build()
        billingClient.startConnection(BillingConnectionListener(this))
        lifecycleScope.launch { InitControlsLimitCoroutine(this@BillingFragment)() }

    }

    companion object {
        fun queryPurchases(fragment: BillingFragment) {
            val params = SkuDetailsParams.newBuilder()
            val list = arrayListOf<String>()
            // Falls back to the free-trial id when the user data, its subscription detail or its
            // product id is null, so the list always holds exactly one SKU.
            val productId = fragment.viewModel.userLiveData.value?.subscriptionDetail?.productId ?: "com.freetrial"
            list.add(productId)
            params.setSkusList(list)
            params.setType("subs")
            // querySkuDetails is a suspending extension, so the query runs in the fragment's
            // lifecycle scope and is cancelled with it.
            fragment.lifecycleScope.launch {
                val result = fragment.billingClient.querySkuDetails(params.build())
                when (result.billingResult.responseCode) {
                    // 0 is the OK response code; getOrNull at index 0 yields null instead of
                    // throwing when the list is empty.
                    0 -> {
                        result.skuDetailsList?.getOrNull(DEFAULT_VALUE)
                    }
                    else -> {  }
                }
            }
        }

        private const val DEFAULT_VALUE = 0
    }
}

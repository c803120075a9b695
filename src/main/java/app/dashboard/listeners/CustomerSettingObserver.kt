/*
 * Reacts to customer-setting API results on the home screen. A response with code 200 and data is
 * stored as JSON in preferences, then read back into the view model's customer setting. That
 * setting decides whether the invoice entry in the navigation drawer is shown or hidden. The
 * drawer adapter gets the list and is refreshed only when an entry was actually added or removed.
 * Results without data, with another code, or with an empty item list change nothing.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import app.network.result.ApiResult
import app.settings.model.NavigationDrawerBean
import app.ui.adapters.NavigationDrawerAdapter
import app.util2.PreferenceUtils
import com.google.gson.Gson
import com.velrevo.model.CustomerSetting
import com.velrevo.model.CustomerSettingResponse
import field.service.schedule.management.software.R
import field.service.schedule.management.software.dashboard.ui.HomeActivity

class CustomerSettingObserver(
    private val activity: HomeActivity
) : Observer<ApiResult<CustomerSettingResponse>> {

    override fun onChanged(result: ApiResult<CustomerSettingResponse>) {
        // The handler is a local extension on HomeActivity, so its body reaches homeViewModel and
        // binding directly; it runs once for each emitted result.
        fun HomeActivity.handleCustomerSettingResult(result: ApiResult<CustomerSettingResponse>) {
            result.data?.let {
                val responseCode = (it as CustomerSettingResponse).responseCode
                if (responseCode == 200 && (result.data as CustomerSettingResponse).responseData != null) {
                    PreferenceUtils.save(
                        homeViewModel.preferences,
                        "job_customer_setting",
                        Gson().toJson((result.data as CustomerSettingResponse).responseData, CustomerSetting::class.java)
                    )

                    // The setting is parsed back from the stored preference string, not taken from
                    // the response object, so the view model holds whatever the preferences now
                    // contain.
                    this.homeViewModel.customerSetting = Gson().fromJson(
                        this.homeViewModel.preferences.getString("job_customer_setting", ""),
                        CustomerSetting::class.java
                    )

                    val items = this.homeViewModel.navItems

                    if (items.size > 0) {
                        val isInvoiceEnabled = homeViewModel.customerSetting?.jobSetting?.enabled == true

                        if (isInvoiceEnabled) {
                            // Add invoice if not already there
                            if (items.none { it.type == 9 }) {
                                // If no type 2 entry exists, indexOfFirst gives -1 and the invoice
                                // entry goes to index 0; with type 2 at index 3 it goes to index
                                // 4.
                                val settingsIndex = items.indexOfFirst { it.type == 2 }

                                items.add(
                                    settingsIndex + 1,
                                    NavigationDrawerBean(
                                        R.drawable.icn_invoice,
                                        R.drawable.icn_invoice_selected,
                                        R.string.nav_invoice,
                                        9
                                    )
                                )
                            } else {
                                // The invoice entry is already present, so the list is unchanged
                                // and the adapter refresh is skipped.
                                return
                            }
                        } else {
                            // Remove invoice if currently present
                            if (items.any { it.type == 9 }) {
                                items.removeAll { it.type == 9 }
                            } else {
                                return
                            }
                        }

                        // Final update
                        (binding.menuList.adapter as NavigationDrawerAdapter).apply {
                            this.list = items
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }

        activity.handleCustomerSettingResult(result)
    }
}

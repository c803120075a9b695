/*
 * On an OK activity result, reloads the user into userLiveData, re-queries purchases, then
 * launches UpgradeClickCoroutine to refresh the plan text; other results are ignored.
 */
package app.settings.listeners

import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class BillingResultLambda(private val fragment: BillingFragment) : (ActivityResult) -> Unit {
    override fun invoke(activityResult: ActivityResult) {
        if (activityResult.resultCode == AppCompatActivity.RESULT_OK) {
            fragment.viewModel.userLiveData.value = fragment.viewModel.loadUser()
            BillingFragment.queryPurchases(fragment)
            // Started on lifecycleScope, so the coroutine is cancelled if the fragment is
            // destroyed before setPlanData returns.
            fragment.lifecycleScope.launch { UpgradeClickCoroutine(fragment).invoke() }

        }

    }

}

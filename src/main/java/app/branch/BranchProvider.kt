package app.branch

import androidx.lifecycle.LiveData
import field.service.schedule.management.software.database.entities.CompanyBranchesBean

/**
 * A screen with a branch selector in its toolbar: the selected branch, whether the selector
 * shows, and the tap that opens the branch list.
 */
interface BranchProvider {
    fun getSelectedBranch(): LiveData<out CompanyBranchesBean?>
    fun getBranchVisible(): LiveData<Boolean>
    fun observeSelectedBranch()
}

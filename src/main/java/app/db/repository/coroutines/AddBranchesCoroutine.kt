/*
 * Maps each fetched branch to a CompanyBranchesBean and swaps the stored branch table for the new
 * rows.
 */
package app.db.repository.coroutines

import com.velrevo.model.Branch
import field.service.schedule.management.software.database.entities.CompanyBranchesBean

suspend fun addBranches(uList: List<Branch?>?, appRepository: AppRepository) {
    val netResponses = mutableListOf<CompanyBranchesBean>()
    uList?.forEach {
        val branchesBean : CompanyBranchesBean =appRepository.toBranchBean(it)
        netResponses.add(branchesBean)
    }
    // A null or empty list keeps the old branches, but the empty list is still passed to the
    // insert.
    if (!(uList.isNullOrEmpty())){
        appRepository.scheduleDao?.deleteAllCompanyBranches()
    }
    appRepository.scheduleDao?.insertCompanyBranches(netResponses)
}

/*
 * Copies a loaded contract, its categories and its customer into the billing view model, then
 * syncs the activity's views to it. Each contract category becomes an AddServiceBean row appended
 * to addServices. Parsed tax ids are appended to both id lists, so a second emission adds to what
 * the first left rather than replacing it. The last step starts observing taxes, so observerTaxes
 * has to be set before this observer first runs.
 */
package app.contract.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.adapter2.TaxAmountAdapter
import app.category.view.loadCurrencyFlag
import app.data.customer.result.ContractWithContractCategories
import app.util2.AppUtils
import app.util2.DateUtils
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.contract.ui.EditContractBillingActivity
import field.service.schedule.management.software.customer.models.AddServiceBean
import kotlinx.coroutines.launch

class ContractDataObserver(private val activity : EditContractBillingActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null value is accepted; with no contract, defaults apply, e.g. recurrence becomes
        // "Weekly" and taxEnabledLiveData false.
        val data = value as ContractWithContractCategories?
        with(activity.editContractBillingViewModel) {
        selectedItemLiveData.value = data
        customerLiveData.value = data?.customerEntity
        val contract = selectedItemLiveData.value?.contractEntity
            taxAmountLiveData.value = contract?.taxAmount.toString()
            // taxIds is a comma-separated string, e.g. "3, 7" adds 3 and 7 to both id lists; an
            // empty string adds nothing, and each entry must parse as an Int.
            contract?.taxIds?.takeIf { it.isNotEmpty() }?.split(",")?.map { it.trim().toInt() }?.let {
                taxIds.addAll(it)
                selectedTaxIds.addAll(it)
            }
            // discountType 1 marks a fixed amount, and only type 0 fills percentLiveData below;
            // discountOn 0 sets discountFirst.
            isFixedAmount = contract?.discountType == 1
            discountFirst = contract?.discountOn == 0
            taxEnabledLiveData.value = (contract?.discountAmount?:0.0) > 0.0
            if (contract != null && contract.discountType == 0) {  percentLiveData.value = contract.discountValue.toString() }
            amountLiveData.value = contract?.discountAmount.toString()
            // Start and end dates, when present, go into noteLiveData and nameLiveData, formatted
            // with DATE_FORMAT.
            contract?.startDate?.let { noteLiveData.value = DateUtils.format(it, DateUtils.DATE_FORMAT)}
            contract?.endDate?.let { nameLiveData.value = DateUtils.format(it, DateUtils.DATE_FORMAT)}
            totalLiveData.value = contract?.totalAmount.toString()
            recurrence = contract?.serviceInterval ?: "Weekly"
            selectedItemLiveData.value?.contractCategories?.forEach {
                // Rows are appended to addServices and numbered from its size, so with 2 rows
                // already present the next gets 3.
                addServices.add(AddServiceBean((addServices.size+1)).apply {
                    categoryBean = it.categoryBean
                    serviceDescription.set(it.contractCategoryEntity.description)
                    currencyCode = it.contractCategoryEntity.currencyCode ?: ""
                    // The currency flag loads in a coroutine, so the row can be published before
                    // its flag is filled in.
                    viewModelScope.launch { loadCurrencyFlag(this@apply) }
                    amount = AppUtils.formatPrice(it.contractCategoryEntity.amount)
                    serviceInterval = it.contractCategoryEntity.serviceInterval ?: ""
                    serviceIntervalId = getFrequencyOptions().indexOf(it.contractCategoryEntity.serviceInterval ?: "")
                    termsCondition.set(it.contractCategoryEntity.termsAndConditions)
                    noUnits.set(it.contractCategoryEntity.quantity.toString())
                    subCategoryBean = it.serviceBean
                })
            }
            addServiceListLiveData.value = addServices
            discountLiveData.value = contract?.termsAndCondition
            // Views are synced only when serviceIntervalAdapter is non-null; otherwise only the
            // view model is filled.
            activity.serviceIntervalAdapter?.let { adapter ->
                val recurrence: String = activity.editContractBillingViewModel.recurrence
                val items = adapter.items
                // Matching ignores case, so a stored "weekly" selects the item "Weekly"; with no
                // match the spinner selection is left as it is.
                val index = items.indexOfFirst { it.equals(recurrence, ignoreCase = true) }.takeIf { it != -1 } ?: -1
                if (index != -1) activity.binding.spinnerType.setSelection(index)
                activity.binding.apply {
                    setChecked(taxIds.size>0)
                    // A total such as "abc" throws NumberFormatException, which is printed, and
                    // setAmount is skipped.
                    try { setAmount(totalLiveData.value?.toDouble() ?: 0.0) } catch (e: NumberFormatException) { e.printStackTrace() }
                    (rvTaxes.adapter as TaxAmountAdapter).submitList(buildTaxAmounts())
                    AppUtils.setProfileImage(activity,
                        tvValue, ivIcon,
                        customerLiveData.value?.profileImage, customerLiveData.value?.name
                    )
                }
            }
            // Taxes for branch pageIndex are observed with the activity as lifecycle owner;
            // observerTaxes must be non-null or the !! throws.
            activity.taxesLiveData = MyBaseApp.instance.lHelper.scheduleDao.observeTaxesByBranch(pageIndex).apply { observe(activity, activity.observerTaxes!!) }
        }
    }
}

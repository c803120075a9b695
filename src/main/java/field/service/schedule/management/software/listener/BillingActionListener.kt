package field.service.schedule.management.software.listener

/**
 * Clicks of the billing bottom sheets: itemId 0 is the discount sheet, 1 the tax sheet. A screen
 * overrides the ones its sheets use.
 */
interface BillingActionListener {
    fun onAddTaxClicked() {}
    fun onBottomSheetConfirmed(itemId: Int) {}
    fun onBottomSheetDismissed(itemId: Int) {}
    fun onDiscountOptionSelected(position: Int) {}
    fun onDiscountModeSelected(position: Int) {}
    fun onDiscountPercentSelected(id: Int) {}
}

package app.contract.ui

import field.service.schedule.management.software.contract.ui.EditContractBillingActivity

/**
 * Forwards every call unchanged to the activity's onItemClick.
 */
class BillingItemActionListener(receiver : EditContractBillingActivity) : (Int, Int, Double) -> Unit by receiver::onItemClick

package field.service.schedule.management.software.customer.models

import androidx.databinding.ObservableField
import field.service.schedule.management.software.database.entities.CategoryBean
import field.service.schedule.management.software.database.entities.ServiceBean

/**
 * One service row of a contract or invoice form: the row number, the chosen category and
 * sub-category (service), and the text fields the row's layout edits.
 */
class AddServiceBean(var id: Int = 0) {
    var categoryBean: CategoryBean? = null
    var subCategoryBean: ServiceBean? = null
    var amount: String = ""
    var currencyCode: String = ""
    var serviceInterval: String = ""
    var serviceIntervalId: Int = -1
    val noUnits = ObservableField<String>("1")
    val serviceDescription = ObservableField<String>()
    val termsCondition = ObservableField<String>()
    val currencyFlag = ObservableField<Int>(0)
}

package app.job.model

/**
 * Quantity and prices are held as strings, so they need parsing before any arithmetic. Every field
 * defaults to null.
 */
data class UtilityModel(
    @JvmField var name: String? = null, // Item name
    @JvmField var description: String? = null, // Description
    @JvmField var quantity: String? = null,    // Quantity as a String
    @JvmField var unitPrice: String? = null,   // Unit Price as a String
    @JvmField var totalPrice: String? = null,  // Total Price as a String
    var taxable: Boolean? = null,    // Is the item taxable?
    var itemType: String? = null,
    var currencyCode: String? = null,
    var addServiceToList: Boolean? = null,
    var addedByStaff: Boolean? = null,
    @JvmField var serviceType: Int? = null

)

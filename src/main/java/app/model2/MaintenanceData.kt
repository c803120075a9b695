/*
 * Holds a maintenance note, title and message, each nullable.
 */
package app.model2

data class MaintenanceData(
    var maintenanceNote: String?,
    var maintenanceTitle: String?,
    var maintenanceMsg: String?
)

/*
 * Mutable general settings; every field has a default, so it builds without arguments.
 */
package app.settings.model

data class GeneralSettingBean(
    var dateFormat: String = "MMM dd,yyyy",
    var timeFormat: String = "0",
    var currentCurrency: String = "USD",
    var isAllowTip: Boolean = false,
    var isSecurity: Boolean = false
)

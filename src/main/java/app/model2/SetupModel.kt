/*
 * Holds four nullable Int check values, none with a default.
 */
package app.model2

data class SetupModel(
        var jobCheck: Int?,
        var goForJobCheck: Int?,
        var assignJobCheck: Int?,
        var acceptPaymentCheck: Int?
)

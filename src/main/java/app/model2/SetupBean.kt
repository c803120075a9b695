/*
 * Holds an id with a title and description, none nullable.
 */
package app.model2

data class SetupBean(
    var id: Int,
    var title: String,
    var desc: String
)

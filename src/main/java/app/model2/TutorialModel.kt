/*
 * Holds Int title and image values, an optional Int description and an optional string title.
 */
package app.model2

data class TutorialModel(
    val title: Int,
    val description: Int? = null,
    val image: Int,
    var title1: String? = null
)

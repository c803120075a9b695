/*
 * Mutable language entry; all four fields lack defaults and must be passed.
 */
package app.settings.model

data class LanguageBeans(
        var id: Int,
        var languageTitle: String,
        var languageName: String,
        var code: String
)

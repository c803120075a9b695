package app.util2

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies the app language (a language code such as "en", "es", "fr") to a context's resources.
 */
object LocaleHelper {
    /** Makes [languageCode] the default locale and updates the resources of [context] to it. */
    @JvmStatic
    fun setLocale(context: Context, languageCode: String) {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /** A context whose resources resolve in [languageCode]; used when an activity attaches. */
    @JvmStatic
    fun wrapContext(context: Context, languageCode: String): Context {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}

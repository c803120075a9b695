package app.util2

import android.content.Context
import android.content.SharedPreferences

/** Writes one value to the app's shared preferences ("AppPref"), by its type. */
object PreferenceUtils {

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("AppPref", Context.MODE_PRIVATE)

    /** Stores [value] under [key]; a null value removes the key. */
    @JvmStatic
    fun save(prefs: SharedPreferences, key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}

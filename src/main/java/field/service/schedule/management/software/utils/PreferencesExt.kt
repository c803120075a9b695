package field.service.schedule.management.software.utils

import android.content.SharedPreferences

/** Stores a long value under the key. */
fun SharedPreferences.saveLong(key: String, value: Long) {
    edit().putLong(key, value).apply()
}

package field.service.schedule.management.software.database.entities

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * A language offered in the settings (table LanguageBean).
 * The columns are those AppDatabase_Impl creates; the DAO maps them by these names.
 */
@Parcelize
@Entity
data class LanguageBean(
    @PrimaryKey @JvmField var id: Int? = null,
    @JvmField var name: String? = null,
    @JvmField var localName: String? = null,
    @JvmField var languageCode: String? = null
) : Parcelable

package field.service.schedule.management.software.database.entities

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * A country as stored locally (table CountryEntity).
 * The columns are those AppDatabase_Impl creates; the DAO maps them by these names.
 */
@Parcelize
@Entity
data class CountryEntity(
    @PrimaryKey @JvmField var countryId: Int? = null,
    @JvmField var countryName: String? = null
) : Parcelable

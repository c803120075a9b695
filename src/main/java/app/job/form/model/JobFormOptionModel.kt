/*
 * Holds a row's title, a drawable resource id and a color resource id, where 0 in either id means
 * none. Equality and the hash both use all three fields.
 */
package app.job.form.model

class JobFormOptionModel(
    var title: String = "",
    var icon: Int = 0,
    var color: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JobFormOptionModel) return false
        if (title != other.title) return false
        if (icon != other.icon) return false
        return color == other.color
    }

    override fun hashCode(): Int {
        // The fields are var, so changing one after the object is placed in a hash-based
        // collection changes its hash.
        var result = title.hashCode()
        result = 31 * result + icon
        result = 31 * result + color
        return result
    }

    override fun toString(): String {
        return "JobFormOptionModelModel(title=$title, icon=$icon, color=$color)"
    }
}

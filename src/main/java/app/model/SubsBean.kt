/*
 * Holds one entry with an id, a docId, a title, a url, an Int localPath and a description, with
 * value-style toString, equals and hashCode over all six. No property has a default, so every
 * caller must supply all six values, and Kotlin emits no no-argument constructor.
 */
package app.model


class SubsBean(
    var id: Int,
    var docId: String,
    var title: String,
    var url: String,
    var localPath: Int,
    var desc: String,
) {

    override fun toString(): String {
        return StringBuilder("SubsBean(id=")
                .append(id)
                .append(", docId=")
                .append(docId)
                .append(", title=")
                .append(title)
                .append(", url=")
                .append(url)
                .append(", localPath=")
                .append(localPath)
                .append(", desc=")
                .append(desc)
                .append(')')
                .toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubsBean) return false

        if (id != other.id) return false
        if (docId != other.docId) return false
        if (title != other.title) return false
        if (url != other.url) return false
        if (localPath != other.localPath) return false
        if (desc != other.desc) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from id directly. id and localPath are Int and enter unchanged, while the four
        // Strings add their content hashes, so the hash tracks equals and changes if any var is
        // reassigned.
        var result = id
        result = 31 * result + docId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + localPath
        result = 31 * result + desc.hashCode()
        return result
    }
}

/*
 * Returns true for null or for any string lacking the files-bucket URL prefix, and false
 * otherwise.
 */
package app.jobform.listeners

class NonS3UrlFilter : Function1<String?, Boolean> {
    override fun invoke(value: String?): Boolean {
        return value?.startsWith("https://files-bucket.example/")?.not() ?: true
    }

    companion object {
        val INSTANCE = NonS3UrlFilter()
    }
}

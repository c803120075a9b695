/*
 * Splits one (path, error) callback into a file callback and an error callback. A non-null path
 * wins even when an error message is also given.
 */
package app.util2

import java.io.File

class ImageFileOrErrorCallback(
    private val onFile: (Int, File) -> Unit,
    private val onError: (Int, String?) -> Unit
) : (String?, String?) -> Unit {

    override fun invoke(imagePath: String?, errorMessage: String?) {
        // Both outcomes are reported with the same result code
        val code = 183
        if (imagePath != null) {
            onFile(code, File(imagePath))
        } else {
            onError(code, errorMessage)
        }
    }
}

/*
 * Pairs a nullable id with raw signature bytes; both default to null.
 */
package app.job.model

data class CustomerSignature(
    var id: Int? = null,
    var signatureBitmap: ByteArray? = null
)

/*
 * Verifies store purchases in two steps. generatePublicKey turns the app's base64 X.509 key into
 * an RSA PublicKey, and verify checks a purchase's signed data against its base64 signature with
 * that key. Bad input surfaces differently in each step: a malformed key becomes an IOException,
 * while a key or signature problem during verification is logged and returned as false.
 */
package field.service.schedule.management.software.billing

import android.util.Base64
import android.util.Log
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

/**
 * Checks a store purchase record against its RSA (SHA1withRSA) signature and the app's public key.
 */
object SignatureVerifier {
    /** The public key from its base64 X.509 form; a malformed key is an IOException. */
    @Throws(IOException::class)
    fun generatePublicKey(encodedPublicKey: String): PublicKey {
        try {
            // Invalid base64 throws IllegalArgumentException here, and the catch below turns it
            // into an IOException.
            val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
            return KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            // A missing RSA algorithm is not treated as bad input. It surfaces as an unchecked
            // RuntimeException instead of the declared IOException.
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            throw IOException("Invalid key specification: $e")
        } catch (e: IllegalArgumentException) {
            throw IOException("Invalid key: $e")
        }
    }

    /** True only when [signature] is a valid signature of [signedData] under [publicKey]. */
    fun verify(publicKey: PublicKey, signedData: String, signature: String?): Boolean {
        val signatureBytes: ByteArray = try {
            Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            Log.w("IABUtil/Security", "Base64 decoding failed.")
            return false
        }
        return try {
            val verifier = Signature.getInstance("SHA1withRSA")
            verifier.initVerify(publicKey)
            // Kotlin's toByteArray encodes as UTF-8. The bytes must match the signed record
            // exactly, so the purchase data has to be passed in unchanged.
            verifier.update(signedData.toByteArray())
            verifier.verify(signatureBytes)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            Log.w("IABUtil/Security", "Invalid key specification.")
            // Key and signature failures return false instead of throwing, so callers treat them
            // the same as a mismatch.
            false
        } catch (e: SignatureException) {
            Log.w("IABUtil/Security", "Signature exception.")
            false
        }
    }
}

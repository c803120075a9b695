package app.nfc

import android.nfc.tech.IsoDep
import com.github.devnied.emvnfccard.parser.IProvider
import java.io.IOException

/**
 * The card reader's link to the tapped card: sends each command over the card's IsoDep and keeps
 * a log of the exchange in logBuilder.
 */
class NfcSession : IProvider {
    var isoDep: IsoDep? = null
    val logBuilder = StringBuilder()

    override fun transceive(command: ByteArray): ByteArray? {
        logBuilder.append("send: ").append(toHex(command)).append('\n')
        val response = try {
            isoDep?.transceive(command)
        } catch (e: IOException) {
            logBuilder.append("error: ").append(e.message).append('\n')
            null
        }
        if (response != null) logBuilder.append("resp: ").append(toHex(response)).append('\n')
        return response
    }

    override fun getAt(): ByteArray? = isoDep?.historicalBytes ?: isoDep?.hiLayerResponse

    private fun toHex(bytes: ByteArray) = bytes.joinToString(" ") { "%02X".format(it) }
}

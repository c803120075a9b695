// Stand-in for com.github.devnied.emvnfccard.parser.EmvTemplate (EMV-NFC-Paycard-Enrollment, not served here):
// selects the payment application (PPSE, then its AID) and reads records until it finds the track 2
// equivalent data (tag 57), from which it takes the card number and expiry date.
package com.github.devnied.emvnfccard.parser

import com.github.devnied.emvnfccard.model.EmvCard
import com.github.devnied.emvnfccard.model.EmvTrack2
import com.github.devnied.emvnfccard.model.enums.CardStateEnum
import java.util.Calendar

class EmvTemplate private constructor(private val provider: IProvider, private val config: Config) {

    /**
     * Only contactLess and readAllAids are read in this stub; readTransactions, readAt and
     * removeDefaultParsers are ignored, so no transaction log or ATS description is read, while
     * the library reads both when these are set.
     */
    class Config {
        var contactLess = true
        var readTransactions = true
        var readAllAids = true
        var readAt = true
        var removeDefaultParsers = false
        fun setContactLess(v: Boolean) = apply { contactLess = v }
        fun setReadTransactions(v: Boolean) = apply { readTransactions = v }
        fun setReadAllAids(v: Boolean) = apply { readAllAids = v }
        fun setReadAt(v: Boolean) = apply { readAt = v }
        fun setRemoveDefaultParsers(v: Boolean) = apply { removeDefaultParsers = v }
    }

    class Builder {
        private var provider: IProvider? = null
        private var config: Config = Config()
        fun setProvider(provider: IProvider) = apply { this.provider = provider }
        fun setConfig(config: Config) = apply { this.config = config }
        fun build(): EmvTemplate = EmvTemplate(provider ?: throw IllegalArgumentException("Provider may not be null."), config)
    }

    fun readEmvCard(): EmvCard {
        val card = EmvCard()
        val name = if (config.contactLess) "2PAY.SYS.DDF01" else "1PAY.SYS.DDF01"
        val ppse = send(select(name.toByteArray()))
        if (ppse == null) return card
        if (status(ppse) == 0x6283) { card.state = CardStateEnum.LOCKED; return card }
        val aids = findAll(data(ppse), 0x4F)
        for (aid in aids) {
            val app = send(select(aid)) ?: continue
            if (status(app) == 0x6283) { card.state = CardStateEnum.LOCKED; continue }
            if (status(app) != 0x9000) continue
            card.state = CardStateEnum.ACTIVE
            // Without GET PROCESSING OPTIONS, this stub tries SFI 1 to 10 and records 1 to 10,
            // moving to the next SFI at the first failed record, where the library reads only the
            // records the card's AFL lists.
            for (sfi in 1..10) for (rec in 1..10) {
                val r = send(byteArrayOf(0x00, 0xB2.toByte(), rec.toByte(), ((sfi shl 3) or 4).toByte(), 0x00)) ?: break
                if (status(r) != 0x9000) break
                val track2 = findAll(data(r), 0x57).firstOrNull() ?: continue
                card.track2 = parseTrack2(track2)
                return card
            }
            if (!config.readAllAids) break
        }
        return card
    }

    private fun send(apdu: ByteArray): ByteArray? = provider.transceive(apdu)?.takeIf { it.size >= 2 }

    private fun select(name: ByteArray) = byteArrayOf(0x00, 0xA4.toByte(), 0x04, 0x00, name.size.toByte()) + name + byteArrayOf(0x00)

    private fun status(r: ByteArray) = ((r[r.size - 2].toInt() and 0xFF) shl 8) or (r[r.size - 1].toInt() and 0xFF)

    private fun data(r: ByteArray) = r.copyOf(r.size - 2)

    /** Values of every occurrence of a one-byte tag in BER-TLV data, walking into constructed tags. */
    private fun findAll(d: ByteArray, tag: Int): List<ByteArray> {
        val out = ArrayList<ByteArray>()
        var i = 0
        while (i < d.size) {
            val first = d[i].toInt() and 0xFF
            if (first == 0x00 || first == 0xFF) { i++; continue }
            var t = first
            i++
            if (first and 0x1F == 0x1F) while (i < d.size) { val b = d[i++].toInt() and 0xFF; t = (t shl 8) or b; if (b and 0x80 == 0) break }
            if (i >= d.size) break
            var len = d[i++].toInt() and 0xFF
            if (len and 0x80 != 0) { val n = len and 0x7F; len = 0; repeat(n) { if (i < d.size) len = (len shl 8) or (d[i++].toInt() and 0xFF) } }
            if (i + len > d.size) break
            val value = d.copyOfRange(i, i + len)
            if (t == tag) out.add(value)
            if (first and 0x20 != 0) out.addAll(findAll(value, tag))
            i += len
        }
        return out
    }

    private fun parseTrack2(v: ByteArray): EmvTrack2 {
        val hex = v.joinToString("") { "%02X".format(it) }
        val pan = hex.substringBefore('D')
        val rest = hex.substringAfter('D', "")
        val track = EmvTrack2(pan.trimEnd('F'))
        if (rest.length >= 4) {
            val yy = rest.substring(0, 2).toIntOrNull()
            val mm = rest.substring(2, 4).toIntOrNull()
            if (yy != null && mm != null && mm in 1..12) {
                track.expireDate = Calendar.getInstance().apply {
                    clear(); set(2000 + yy, mm - 1, 1)
                    set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
                }.time
            }
        }
        return track
    }
}

// Stand-in for com.github.devnied.emvnfccard.parser.IProvider (EMV-NFC-Paycard-Enrollment, not served here).
package com.github.devnied.emvnfccard.parser

interface IProvider {
    fun transceive(command: ByteArray): ByteArray?
    fun getAt(): ByteArray?
}

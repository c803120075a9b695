// Stand-in for com.github.devnied.emvnfccard.utils.AtrUtils (EMV-NFC-Paycard-Enrollment, not served here): the
// library's ATS description list is not available, so no description is found.
package com.github.devnied.emvnfccard.utils

object AtrUtils {
    @JvmStatic
    fun getDescriptionFromAts(ats: String?): Collection<String>? = null
}

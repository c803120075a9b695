// Stand-in for com.github.devnied.emvnfccard.model.EmvTrack2 (EMV-NFC-Paycard-Enrollment, not served here).
package com.github.devnied.emvnfccard.model

import java.util.Date

class EmvTrack2(var cardNumber: String? = null, var expireDate: Date? = null)

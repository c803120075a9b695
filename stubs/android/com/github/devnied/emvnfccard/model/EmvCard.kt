// Stand-in for com.github.devnied.emvnfccard.model.EmvCard (EMV-NFC-Paycard-Enrollment, not served here).
package com.github.devnied.emvnfccard.model

import com.github.devnied.emvnfccard.model.enums.CardStateEnum

class EmvCard {
    var track1: EmvTrack1? = null
    var track2: EmvTrack2? = null
    var state: CardStateEnum = CardStateEnum.UNKNOWN
    var atrDescription: Collection<String>? = null
    val cardNumber: String? get() = track2?.cardNumber ?: track1?.cardNumber
}

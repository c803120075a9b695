// Stand-in for com.github.devnied.emvnfccard.model.enums.CardStateEnum (EMV-NFC-Paycard-Enrollment, not served here).
package com.github.devnied.emvnfccard.model.enums

enum class CardStateEnum { UNKNOWN, LOCKED, ACTIVE }

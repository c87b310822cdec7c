package com.evnorix.rbcz.composable.feature.card.lounge

/**
 * The lounge programme a card gives access to, by its code in the bank's data.
 */
enum class AirportLoungeType(val code: String) {
    LoungeKey("LOUNGE_KEY"),
    MASTERCARD_LOUNGE("MASTERCARD_LOUNGE"),
    FT_PRG("FT_PRG");

    companion object {
        /**
         * The programme with this code; null for null or an unknown code.
         */
        fun fromCode(code: String?): AirportLoungeType? = entries.firstOrNull { it.code == code }
    }
}

package com.evnorix.rbcz.composable.feature.card

import strings.StringLookup

/**
 * Card block reasons; [value] is sent as the reason key of the block request.
 */
enum class CardBlockReason(val value: String) {
    /** The card was lost */
    Lost(StringLookup.get(879)),

    /** The card was stolen */
    Stolen("S"),

    /** The card was misused */
    Misuse("M")
}

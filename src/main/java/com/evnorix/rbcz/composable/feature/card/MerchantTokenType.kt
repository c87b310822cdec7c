/*
 * Lists merchant token kinds, each paired with its type code string.
 */
package com.evnorix.rbcz.composable.feature.card

import gnodelntl.StringLookup

enum class MerchantTokenType(val type: String) {
    Wallet(StringLookup.lookup(642)),
    Merchant("MERCHANT"),
    ClickToPay("C2P"),
}

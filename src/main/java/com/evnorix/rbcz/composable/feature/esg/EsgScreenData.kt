package com.evnorix.rbcz.composable.feature.esg

import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.Card
import org.threeten.bp.LocalDate

/**
 * What the carbon-footprint screens share: the accounts and cards the footprint is shown for, and
 * the product, month and category picked on the overview for the transaction history.
 */
object EsgScreenData {
    var accounts: List<BankAccountWithCurrency>? = null
    var cards: List<Card>? = null

    /**
     * True when the picked product is an account, false for a card.
     */
    var consent: Boolean? = null

    /**
     * The picked product: an account id or a card id.
     */
    var productFilter: String? = null
    var filter: String? by ::productFilter

    var reportTitle: String? = null
    var reportDate: LocalDate? = null
}

package com.evnorix.rbcz.composable.feature.payment.rbexchange

/**
 * What the exchange form's header tells about the conversion; message is the formatted rate the
 * bank offers.
 */
sealed class RbExchangeState {
    /** The account can convert at the advantageous rate. */
    data class AdvantageousConversionPossible(val message: String) : RbExchangeState()

    /** The advantageous rate's limit is used up; the standard rate applies. */
    data class ConversionLimitExceeded(val message: String) : RbExchangeState()

    /** The advantageous rate is not activated for the account. */
    data class ConversionNotActive(val message: String) : RbExchangeState()

    /** Only the standard rate is offered. */
    data class StandardConversionPossible(val message: String) : RbExchangeState()

    /** The pair does not involve the account's CZK folder. */
    object ConversionNoCzkCurrency : RbExchangeState()
}

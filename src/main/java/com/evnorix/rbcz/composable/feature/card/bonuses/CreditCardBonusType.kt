package com.evnorix.rbcz.composable.feature.card.bonuses

/**
 * The bonus programmes of a credit card, in the order the bonus screen lists them.
 */
enum class CreditCardBonusType {
    STANDARD,
    O2,
    CSA,
}

package com.evnorix.rbcz.composable.feature.card

/**
 * Which card is being activated, and from where: a plastic debit or credit card, a virtual or
 * digital card, the digital card offered on the splash screen, or a card added to a wallet.
 */
enum class CardActivationFlow {
    Debit,
    Credit,
    Virtual,
    Digital,
    DigitalSplash,
    Wallet,
}

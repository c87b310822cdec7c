package com.evnorix.rbcz.composable.feature.account

import com.evnorix.rbcz.data.mch.model.response.SavingRateTier

/**
 * Sealed, so subclasses must sit in this package and module, and a when over this type can be
 * exhaustive without an else branch.
 */
sealed class SavingsInterestState {
    /**
     * User's savings account currency.
     */
    abstract val savingAccountCurrency: String

    /**
     * User is permitted to change current account to account with different interest rate tariff.
     */
    abstract val canChangeCurrentAccountTariff: Boolean

    /**
     * List of interest tiers describing interest rate for user.
     */
    abstract val rateTiers: List<SavingRateTier>
}

/*
 * Business-account savings-interest data that fills in SavingsInterestState, with a helper that
 * checks whether any tier has a bonus rate.
 */
package com.evnorix.rbcz.composable.feature.account

import com.evnorix.rbcz.data.mch.model.response.SavingRateTier
import com.evnorix.rbcz.util.isPositive

data class BusinessSavingsInterestState(
    val savingPlanName: String?,
    override val savingAccountCurrency: String,
    override val rateTiers: List<SavingRateTier>,
    val bonusInterestDetailUrl: String?,
    override val canChangeCurrentAccountTariff: Boolean,
    val isCorporate: Boolean
) : SavingsInterestState() {
    /**
     * True when any tier has a non-null bonus rate that passes isPositive; an empty tier list
     * gives false.
     */
    fun hasBonusInterest(): Boolean {
        return rateTiers.any { it.bonusInterestRate?.isPositive() == true }
    }
}

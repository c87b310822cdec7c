/*
 * Holds the interest details for a personal savings account: optional plan and bonus-progress
 * values, plus the currency, tariff-change flag and rate tiers that the sealed
 * SavingsInterestState parent requires. It is a plain class rather than a data class, so equals,
 * hashCode and toString are written by hand over all nine properties, and these three methods must
 * be kept in step whenever a property is added or removed.
 */
package com.evnorix.rbcz.composable.feature.account

import com.evnorix.rbcz.data.mch.model.response.SavingRateTier

/**
 * The five bonus-related values and bonusInterestDetailUrl default to null, so callers may leave
 * them out, while the three overridden properties have no default and must always be supplied.
 */
class PersonalSavingsInterestState(
    val savingPlanName: String? = null,
    val hasInterestBonusComplete: Boolean? = null,
    val requiredPayments: Int? = null,
    val paymentsToComplete: Int? = null,
    val completedPayments: Int? = null,

    override val savingAccountCurrency: String,
    override val canChangeCurrentAccountTariff: Boolean,
    override val rateTiers: List<SavingRateTier>,
    val bonusInterestDetailUrl: String? = null
) : SavingsInterestState() {

    /**
     * Checks identity first, then rejects null and any other SavingsInterestState subclass;
     * rateTiers is compared with List equality, so element order and each SavingRateTier's own
     * equals decide the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonalSavingsInterestState) return false
        if (savingPlanName != other.savingPlanName) return false
        if (hasInterestBonusComplete != other.hasInterestBonusComplete) return false
        if (requiredPayments != other.requiredPayments) return false
        if (paymentsToComplete != other.paymentsToComplete) return false
        if (completedPayments != other.completedPayments) return false
        if (savingAccountCurrency != other.savingAccountCurrency) return false
        if (canChangeCurrentAccountTariff != other.canChangeCurrentAccountTariff) return false
        if (rateTiers != other.rateTiers) return false
        if (bonusInterestDetailUrl != other.bonusInterestDetailUrl) return false

        return true
    }

    /**
     * Folds each property with the usual 31 multiplier, and a null nullable property adds 0; for
     * example, with all five leading fields null, result is still 0 before savingAccountCurrency
     * is folded in.
     */
    override fun hashCode(): Int {
        var result = savingPlanName?.hashCode() ?: 0
        result = 31 * result + (hasInterestBonusComplete?.hashCode() ?: 0)
        result = 31 * result + (requiredPayments?.hashCode() ?: 0)
        result = 31 * result + (paymentsToComplete?.hashCode() ?: 0)
        result = 31 * result + (completedPayments?.hashCode() ?: 0)
        result = 31 * result + savingAccountCurrency.hashCode()
        result = 31 * result + canChangeCurrentAccountTariff.hashCode()
        result = 31 * result + rateTiers.hashCode()
        result = 31 * result + (bonusInterestDetailUrl?.hashCode() ?: 0)

        return result
    }

    /**
     * Prints every property, with rateTiers shown through the list's own toString.
     */
    override fun toString(): String {
        return "PersonalSavingsInterestState(" +
                "savingPlanName=$savingPlanName, " +
                "hasInterestBonusComplete=$hasInterestBonusComplete, " +
                "requiredPayments=$requiredPayments, " +
                "paymentsToComplete=$paymentsToComplete, " +
                "completedPayments=$completedPayments, " +
                "savingAccountCurrency=$savingAccountCurrency, " +
                "canChangeCurrentAccountTariff=$canChangeCurrentAccountTariff, " +
                "rateTiers=$rateTiers, " +
                "bonusInterestDetailUrl=$bonusInterestDetailUrl" +
                ")"
    }
}

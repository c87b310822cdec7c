package com.evnorix.rbcz.data.mch.model

import java.math.BigDecimal
import java.util.Date

/**
 * Represents Credit Card. The statuses are those of debit cards; a card that is neither new nor
 * active counts as blocked.
 */
open class CreditCard(
    val bonus: com.evnorix.rbcz.data.mch.model.response.CardBonusResponse? = null,
    val insurances: List<CreditCardInsurance>? = null,
    var distributionType: String? = null,
    var balances: List<Any>? = null,
    val enrollmentInfo: CardEnrollmentInfo? = null,
    val deliveryType: String? = null,
    val automaticRenewal: Boolean? = null,
    val cardFormAfterRenewal: String? = null,
    val primaryCard: Boolean? = null,
    val nextStatementDate: Date? = null,
    val spentInCurrentBalanceAmount: BigDecimal? = null,
    val spentInCurrentBalanceCurrency: String? = null,
    val availableBalanceAmount: BigDecimal? = null,
    val availableBalanceCurrency: String? = null,
    val cardLimitMaxAmount: BigDecimal? = null,
    val installmentAmount: BigDecimal? = null,
    val amountBalanceAmount: BigDecimal? = null,
    val accountingBalanceAmount: BigDecimal? = null,
    val installmentDate: Date? = null,
    val installmentAccountNumber: BankAccountNumber? = null,
    val installmentVariableSymbol: String? = null,
) : Card() {

    fun isPrimaryCard() = primaryCard == true

    fun isBlocked() = !isAnyActive() && !isNew()

    fun compareByStatus(card: CreditCard): Int = if (status != card.status && isNew()) -1 else 0

    override fun isNew() = isCardNew(this)

    /** A new card shows the "new card" pill in its widgets instead of its balances and actions. */
    fun shouldShowNewPill() = isNew()

    override fun isActive() = status == DebitCard.STATUS_ACTIVE

    override fun isDigiActive() = status == DebitCard.STATUS_DIGI_ACTIVE

    override fun isAnyActive() = isActive() || isDigiActive()

    override fun shouldDisplayTopPlasticActivation() =
        isPlastic() && activationEligibility == CardActivationEligibility.ACTIVATION_ELIGIBLE && isNew()

    override fun shouldDisplayTopVirtualActivation() = isVirtual() && isNew() &&
        (activationEligibility == CardActivationEligibility.ACTIVATION_ELIGIBLE || activationEligibility == CardActivationEligibility.MOBILE_PAYMENTS)

    override fun showTrackingDetails() = trackingEnabled && getCurrentCardTrackingState() != null

    override fun canDisplayPin() = hasPin == true && loggedUserIsHolder == true

    /** The bonus section is shown for cards that take part in a bonus programme. */
    fun shouldShowBonuses() = bonus != null

    override fun getCurrentCardTrackingState(): CardTrackingState? =
        expirationCardTrackingState ?: if (isPlastic() && (isNew() || isDigiActive())) deliveryCardTrackingState else null

    companion object {
        fun isCardNew(card: Card) = DebitCard.isCardNew(card)

        /** Whether card tracking is on, as the system parameters last said. */
        @JvmStatic
        var trackingEnabled = false
            private set

        fun setTrackingCreditCardEnabled(enabled: Boolean) {
            trackingEnabled = enabled
        }
    }
}

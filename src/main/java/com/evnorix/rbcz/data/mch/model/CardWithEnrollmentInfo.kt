/*
 * A Card with optional enrollment info, null by default, that answers false or null to every state
 * override except isNew.
 */
package com.evnorix.rbcz.data.mch.model

class CardWithEnrollmentInfo(
    val enrollmentInfo: CardEnrollmentInfo? = null
) : Card() {

    override fun isAnyActive(): Boolean {
        return false
    }

    override fun isActive(): Boolean {
        return false
    }

    override fun isDigiActive(): Boolean {
        return false
    }

    /**
     * Newness is delegated to DebitCard or CreditCard according to isDebit, so it follows the same
     * rule as the matching card type.
     */
    override fun isNew(): Boolean {
        return if (isDebit()) DebitCard.isCardNew(this) else CreditCard.isCardNew(this)
    }

    override fun getCurrentCardTrackingState(): CardTrackingState? {
        return null
    }

    override fun canDisplayPin(): Boolean {
        return false
    }

    override fun shouldDisplayTopVirtualActivation(): Boolean {
        return false
    }

    override fun shouldDisplayTopPlasticActivation(): Boolean {
        return false
    }

    override fun showTrackingDetails(): Boolean {
        return false
    }
}

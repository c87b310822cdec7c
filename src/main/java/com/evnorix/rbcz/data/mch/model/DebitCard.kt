/*
 * Models a debit card on top of Card, adding holder, insurance, renewal, delivery and
 * contact-address data. The status checks compare status with short strings built at runtime, and
 * the display, activation and tracking decisions combine those checks with plasticity, activation
 * eligibility, holder flags and the delivery type. The mutable fields (contact addresses, renewal,
 * card form, delivery type, insurances) are read afresh on every call, so changing them changes
 * later answers. No call order is required.
 */
package com.evnorix.rbcz.data.mch.model

import com.evnorix.rbcz.data.mch.model.response.ReplacementCardIdentifierResponse
import java.util.Date

/**
 * Represents Debit Card.
 */
open class DebitCard(
    val cardHolderId: String? = null,
    val allowedCardInsurances: Map<String, Array<DebitCardInsurance?>?>? = null,
    val enrollmentInfo: CardEnrollmentInfo? = null,
    val replacementCardIdentifier: ReplacementCardIdentifierResponse? = null,
    var contactAddresses: Map<String, DebitCardContactAddressResponse?>? = null,
    val creationDate: Date? = null,
    var automaticRenewal: Boolean? = null,
    var cardFormAfterRenewal: String? = null,
    var deliveryType: String? = null,
    var insurances: Map<String, DebitCardInsurance>? = null,
) : Card() {

    companion object {
        // active state
        const val STATUS_ACTIVE = "1"

        // digivydaný
        const val STATUS_DIGI_ACTIVE = "8"
        private const val STATUS_NEW = "0"

        const val PERSONAL = "PERSONAL"
        const val COMPANY = "COMPANY"

        /**
         * Lives in the companion so any Card can be tested, not only a DebitCard; isNew delegates
         * here.
         */
        fun isCardNew(card: Card): Boolean {
            // A null status never equals the built one-character string, so a card without status
            // is never new.
            val cs = charArrayOf((0x369 xor 0x359).toChar())
            return card.status == String(cs).intern()
        }
    }

    /**
     * Yields only -1 or 0: -1 when this card is new and the other card's status differs; e.g. two
     * new cards with equal status give 0.
     */
    fun compareByStatus(card: DebitCard): Int {
        return if (status != card.status && isNew()) {
            -1
        } else {
            0
        }
    }

    override fun isNew() = isCardNew(this)

    override fun isActive(): Boolean {
        val cs = charArrayOf((0x76c5 xor 0x76f4).toChar())
        return status == String(cs).intern()
    }

    /**
     * Excludes new cards; shouldDisplay below adds those.
     */
    override fun isAnyActive() = isActive() || isDigiActive()

    override fun isDigiActive(): Boolean {
        val cs = charArrayOf((0x354b xor 0x3573).toChar())
        return status == String(cs).intern()
    }

    fun shouldDisplay() = isActive() || isDigiActive() || isNew()

    /**
     * Only plastic cards qualify. With an expiration tracking state, renewal conditions also
     * apply; without one, the delivery type alone decides.
     */
    override fun showTrackingDetails(): Boolean {
        // verify only plastic cards
        if (!isPlastic()) return false

        // currently expired card
        if (expirationCardTrackingState != null) {
            // a known card form after renewal must match
            val form = cardFormAfterRenewal
            // A null card form skips this check, so only a known, differing form blocks tracking.
            if (form != null) {
                val cs = charArrayOf((0x5808 xor 0x5858).toChar())
                if (form != String(cs).intern()) return false
            }
            // automaticRenewal must be exactly true (null counts as no) or a replacement id must
            // exist. For example, with automaticRenewal null and no replacementCardId, the result
            // is false even for address delivery.
            return (automaticRenewal == true || replacementCardId != null) && listOf(
                DebitCardDeliveryType.Address.type,
                DebitCardDeliveryType.CompanyAddress.type)
                .contains(deliveryType)
        }

        return listOf(
            DebitCardDeliveryType.Address.type,
            DebitCardDeliveryType.CompanyAddress.type)
            .contains(deliveryType)
    }

    override fun shouldDisplayPlasticCardActivation(): Boolean {
        // Both the plastic check here and the base rule must pass.
        return isPlastic() && super.shouldDisplayPlasticCardActivation()
    }

    override fun shouldDisplayTopPlasticActivation(): Boolean {
        // Plastic cards accept only ACTIVATION_ELIGIBLE, while virtual cards below also accept
        // MOBILE_PAYMENTS; both must be new.
        return isPlastic() && activationEligibility == CardActivationEligibility.ACTIVATION_ELIGIBLE && isNew()
    }

    override fun shouldDisplayTopVirtualActivation(): Boolean {
        return isVirtual() && (activationEligibility == CardActivationEligibility.ACTIVATION_ELIGIBLE
            || activationEligibility == CardActivationEligibility.MOBILE_PAYMENTS) && isNew()
    }

    /**
     * Both flags are nullable, and null counts as false.
     */
    override fun canDisplayPin(): Boolean {
        return hasPin == true && loggedUserIsHolder == true
    }

    // returns the contact address matching the delivery type, may be null
    fun getContactAddressByDeliveryType(): DebitCardContactAddressResponse? {
        // Returns null when contactAddresses is null, the key is absent, or the delivery type is
        // neither Address nor CompanyAddress.
        return when (getDebitCardDeliveryType()) {
            DebitCardDeliveryType.Address -> {
                // The map key is assembled character by character on each call before the lookup.
                val cs = CharArray(8)
                cs[3] = (0x79eb xor 0x79b8).toChar()
                cs[5] = (cs[3].code xor 0x1d).toChar()
                cs[4] = (cs[5].code xor 1).toChar()
                cs[1] = (cs[4].code xor 0xa).toChar()
                cs[2] = (cs[4].code xor 0x1d).toChar()
                cs[0] = (cs[3].code xor 3).toChar()
                cs[6] = (cs[4].code xor 0xe).toChar()
                cs[7] = (cs[0].code xor 0x1c).toChar()
                contactAddresses?.get(String(cs).intern())
            }
            DebitCardDeliveryType.CompanyAddress -> {
                val cs = CharArray(7)
                cs[1] = (0x62b3 xor 0x62fc).toChar()
                cs[6] = (cs[1].code xor 0x16).toChar()
                cs[5] = (cs[1].code xor 1).toChar()
                cs[4] = (cs[5].code xor 0xf).toChar()
                cs[2] = (cs[5].code xor 3).toChar()
                cs[3] = (cs[5].code xor 0x1e).toChar()
                cs[0] = (cs[2].code xor 0xe).toChar()
                contactAddresses?.get(String(cs).intern())
            }
            else -> null
        }
    }

    // returns the personal contact address, may be null
    fun getPersonalContactAddress(): DebitCardContactAddressResponse? {
        // Looks up a fixed key without consulting the delivery type, unlike
        // getContactAddressByDeliveryType.
        val cs = CharArray(8)
        cs[3] = (0x19cd xor 0x199e).toChar()
        cs[4] = (cs[3].code xor 0x1c).toChar()
        cs[6] = (cs[3].code xor 0x12).toChar()
        cs[7] = (cs[6].code xor 0xd).toChar()
        cs[0] = (cs[4].code xor 0x1f).toChar()
        cs[5] = (cs[7].code xor 2).toChar()
        cs[2] = (cs[4].code xor 0x1d).toChar()
        cs[1] = (cs[3].code xor 0x16).toChar()
        return contactAddresses?.get(String(cs).intern())
    }

    // returns the company contact address, may be null
    fun getCompanyContactAddress(): DebitCardContactAddressResponse? {
        val cs = CharArray(7)
        cs[1] = (0xffff86e9 xor 0xffff86a6).toInt().toChar()
        cs[3] = (cs[1].code xor 0x1f).toChar()
        cs[6] = (cs[1].code xor 0x16).toChar()
        cs[0] = (cs[1].code xor 0xc).toChar()
        cs[2] = (cs[3].code xor 0x1d).toChar()
        cs[5] = (cs[0].code xor 0xd).toChar()
        cs[4] = (cs[5].code xor 0xf).toChar()
        return contactAddresses?.get(String(cs).intern())
    }

    fun getDebitCardDeliveryType(): DebitCardDeliveryType? {
        // A null deliveryType yields null without calling getEnumValue.
        return deliveryType?.let { DebitCardDeliveryType.getEnumValue(it) }
    }

    fun isDeliveryAddressEditable(): Boolean {
        // A null loggedUserIsHolder makes both this and isUserNotHolder false.
        return (loggedUserIsHolder == true && getDebitCardDeliveryType() == DebitCardDeliveryType.Address)
    }

    fun isUserNotHolder(): Boolean {
        return (loggedUserIsHolder == false && getDebitCardDeliveryType() == DebitCardDeliveryType.Address)
    }

    /**
     * Expiration tracking state is returned whenever present, even for non-plastic cards. Delivery
     * tracking applies only to plastic cards that are new or digitally active; e.g. an active
     * plastic card with no expiration state yields null.
     */
    override fun getCurrentCardTrackingState(): CardTrackingState? {
        val shouldHaveTrackingState = isPlastic() && (isNew() || isDigiActive())
        val be = expirationCardTrackingState

        // expiration tracking takes precedence over delivery tracking
        return be ?: (if (shouldHaveTrackingState) deliveryCardTrackingState else null)
    }
}

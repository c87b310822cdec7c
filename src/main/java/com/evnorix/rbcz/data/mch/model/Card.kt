/*
 * Abstract, serializable model of one payment card. It holds server-supplied fields, derives limit
 * lookups, tracking states and display strings from them, and defines the ordering used when cards
 * are sorted. CreditCard and DebitCard subclasses supply the status checks, and compareTo casts to
 * those types, so every instance that gets sorted is expected to be one of them. The companion
 * functions fill in display names from catalog maps after loading, which changes the cards in
 * place.
 */
package com.evnorix.rbcz.data.mch.model

import com.evnorix.rbcz.data.mch.exception.ServerDataMissingException
import com.evnorix.rbcz.data.mch.model.response.LimitResponse
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.util.dayOfWeekName
import com.evnorix.rbcz.util.lastChars
import java.io.Serializable
import java.util.Date

abstract class Card(
    val cardId: String? = null,
    val accountId: Long? = null,
    val cardType: String? = null,
    val number: String? = null,
    val preferred: Boolean? = null,
    var embossedName: String? = null,
    val bankRefId: String? = null,
    val validTo: Date? = null,
    var limits: Map<String, LimitResponse>? = null,
    var nickName: String? = null,
    val defaultNickName: String? = null,
    val defaultNickNameCode: String? = null,
    val imageUrl: String? = null,
    var statusName: String? = null,
    var status: String? = null,
    val accountNumber: BankAccountNumber? = null,
    var cardTypeName: String? = null,
    var accountFriendlyName: String? = null,
    val cardTypeCode: String? = null,
    val validFrom: Date? = null,
    val distributionDate: Date? = null,
    val successorDistributionDate: Date? = null,
    val distributionAddresses: List<DistributionAddress>? = null,
    val predecessorCardId: String? = null,
    var replacementCardId: String? = null,
    val loggedUserIsHolder: Boolean? = null,
    var eCommerceActivated: Boolean? = null,
    var allowEcommerceChange: Boolean? = null,
    var hasPin: Boolean? = null,
    var activationEligibility: CardActivationEligibility? = null,
    var dccActivated: Boolean? = null,
    var cardForm: CardForm? = null,
    val way4Card: Boolean? = null,
) : Comparable<Card>, Serializable {

    /**
     * Compares cardType, ignoring case, with a string built at runtime. A null cardType gives
     * false.
     */
    fun isDebit(): Boolean {
        val cs = CharArray(5)
        cs[4] = (0x793d xor 0x7949).toChar()
        cs[3] = (cs[4].code xor 0x1d).toChar()
        cs[1] = (cs[4].code xor 0x11).toChar()
        cs[2] = (cs[4].code xor 0x16).toChar()
        cs[0] = (cs[2].code xor 6).toChar()
        return String(cs).intern().equals(cardType, true)
    }

    /**
     * Throws ServerDataMissingException when the map is null or empty, when the code is absent, or
     * when the code maps to null. Callers never receive null.
     */
    private fun getLimit(code: String): LimitResponse {
        if (limits.isNullOrEmpty()) {
            throw ServerDataMissingException()
        }
        return limits?.get(code) ?: throw ServerDataMissingException()
    }

    /**
     * The three-character key is rebuilt on every access and passed to getLimit, so reading this
     * property can throw.
     */
    val atmLimit: LimitResponse
        get() {
            val cs = CharArray(3)
            cs[2] = (0x1fc1 xor 0x1f8c).toChar()
            cs[1] = (cs[2].code xor 0x19).toChar()
            cs[0] = (cs[1].code xor 0x15).toChar()
            return getLimit(String(cs).intern())
        }

    val posLimit: LimitResponse
        get() {
            val cs = CharArray(3)
            cs[0] = (0x6c42 xor 0x6c12).toChar()
            cs[1] = (cs[0].code xor 0x1f).toChar()
            cs[2] = (cs[1].code xor 0x1c).toChar()
            return getLimit(String(cs).intern())
        }

    fun isPreferred() = preferred
    fun isPlastic(): Boolean {
        return cardForm == CardForm.P
    }

    fun isVirtual(): Boolean {
        return cardForm == CardForm.V
    }

    /**
     * Compares only the first character of number with a one-character string built at runtime. A
     * null number gives false. An empty number makes substring throw.
     */
    fun isVisa(): Boolean {
        val prefix = charArrayOf((0x502 xor 0x536).toChar())
        return number?.substring(0, 1) == String(prefix).intern()
    }

    abstract fun isActive(): Boolean

    abstract fun isAnyActive(): Boolean

    abstract fun isNew(): Boolean

    abstract fun isDigiActive(): Boolean

    abstract fun shouldDisplayTopPlasticActivation(): Boolean

    abstract fun shouldDisplayTopVirtualActivation(): Boolean

    /**
     * Subclasses may override this. The default needs both the eligibility flag and the subclass's
     * isDigiActive result.
     */
    open fun shouldDisplayPlasticCardActivation(): Boolean {
        return activationEligibility == CardActivationEligibility.ACTIVATION_ELIGIBLE && isDigiActive()
    }

    abstract fun showTrackingDetails(): Boolean

    abstract fun canDisplayPin(): Boolean

    abstract fun getCurrentCardTrackingState(): CardTrackingState?

    override fun compareTo(other: Card): Int {
        // Cards of the same cardType are ordered by a chain of tie-breakers, and the first nonzero
        // result wins. Cards of different types are ordered by type alone.
        return if (cardType == other.cardType) {
            // The blocked check runs only when this card is a CreditCard, and other is then cast
            // to CreditCard.
            if (this is CreditCard) {
                val compareByBlocked = compareByBlocked(other as CreditCard)
                if (compareByBlocked != 0) return compareByBlocked
            }

            val compareByStatus = compareByStatus(other)
            if (compareByStatus != 0) return compareByStatus

            val compareByPreferred = compareByPreferred(other)
            if (compareByPreferred != 0) return compareByPreferred

            if (this is CreditCard && other is CreditCard) {
                val compareByPrimary = compareByPrimary(other)
                if (compareByPrimary != 0) return compareByPrimary
            }

            val compareByValidTo = compareByValidTo(other)
            if (compareByValidTo != 0) return compareByValidTo

            compareByEmbossedName(other)
        } else {
            val cs = CharArray(6)
            cs[0] = (0x473e xor 0x475d).toChar()
            cs[5] = (cs[0].code xor 0x17).toChar()
            cs[4] = (cs[0].code xor 0xa).toChar()
            cs[3] = (cs[5].code xor 0x10).toChar()
            cs[2] = (cs[0].code xor 6).toChar()
            cs[1] = (cs[0].code xor 0x11).toChar()
            // Returns 1 when this card's type matches the runtime-built string, ignoring case, so
            // that type sorts after the other type. Otherwise it returns -1.
            if (String(cs).intern().equals(cardType, true)) 1 else -1
        }
    }

    /**
     * A blocked card returns 1, so blocked cards sort after unblocked ones.
     */
    private fun compareByBlocked(card: CreditCard): Int {
        val blocked = (this as? CreditCard)?.isBlocked()
        return if (blocked == card.isBlocked()) 0 else if (blocked == true) 1 else -1
    }

    /**
     * When both cards are CreditCard, the credit-specific comparison is used. Otherwise both are
     * treated as DebitCard.
     */
    private fun compareByStatus(card: Card): Int {
        return if (this is CreditCard && card is CreditCard) {
            (this as CreditCard).compareByStatus(card)
        } else {
            (this as DebitCard).compareByStatus(card as DebitCard)
        }
    }

    private fun compareByPreferred(card: Card): Int {
        // A preferred card returns -1 and sorts first. Equal values, including both null, give 0.
        return if (preferred == card.preferred) 0 else if (preferred == true) -1 else 1
    }

    private fun compareByPrimary(card: CreditCard): Int {
        val primary = (this as? CreditCard)?.isPrimaryCard()
        // A primary card sorts before a non-primary one.
        return if (primary == card.isPrimaryCard()) 0 else if (primary == true) -1 else 1
    }

    /**
     * Later validTo sorts first. When either card has no validTo, the two count as equal here.
     */
    private fun compareByValidTo(card: Card): Int {
        val cardValidTo = card.validTo
        return if (cardValidTo != null && validTo != null) {
            cardValidTo.compareTo(validTo)
        } else 0
    }

    private fun compareByEmbossedName(card: Card): Int {
        // A card without an embossed name returns -1 against a named one and 0 against a nameless
        // one. A named card against a nameless one returns 1.
        return embossedName?.compareTo(card.embossedName ?: return 1) ?: if (card.embossedName == null) 0 else -1
    }

    /**
     * status tracking
     */
    val deliveryCardTrackingState: CardTrackingState?
        get() {
            // The checks below run in order, so a distributionDate result replaces Processing.
            var currentCardTrackingState: CardTrackingState? = null

            // Processing applies only when there is no distributionDate and the negated
            // daysFromToday of validFrom is 90 or less.
            if (distributionDate == null && validFrom != null && -DateUtils.daysFromToday(validFrom) <= 90L) {
                currentCardTrackingState = CardTrackingState.Processing
            }

            distributionDate?.let {
                val daysBetweenShipDateAndToday = -DateUtils.daysFromToday(it)
                // With a distributionDate, a negated value below 15 gives Shipping, 15 through 60
                // gives Delivered, and 61 or more leaves null. For example, 20 gives Delivered.
                if (daysBetweenShipDateAndToday in Int.MIN_VALUE until 15) {
                    currentCardTrackingState = CardTrackingState.Shipping
                } else if (daysBetweenShipDateAndToday in 15 until 61) {
                    currentCardTrackingState = CardTrackingState.Delivered
                }
            }
            return currentCardTrackingState
        }

    val expirationCardTrackingState: CardTrackingState?
        get() {
            // Moves validTo back two months and then to day 1. A validTo in month M becomes the
            // first day of month M-2.
            val previousExpirationMonth = validTo
                ?.let { DateUtils.plusMonths(it, -2) }
                ?.let { DateUtils.withDayOfMonth(it, 1) }
            // Expiring needs any active state, a validTo, and that first-of-month date lying
            // before today according to daysFromToday. Otherwise the result is null.
            return if (isAnyActive() && previousExpirationMonth != null && DateUtils.daysFromToday(previousExpirationMonth) < 0L) {
                CardTrackingState.Expiring
            } else null
        }

    fun getNumberWithEmbossedName(): String {
        // Without an embossed name the result is "*" plus the last four characters of number.
        if (embossedName == null) return "*" + number.lastChars(4)
        val separator = CharArray(3)
        separator[1] = (0x6d0 xor 0x667).toChar()
        separator[2] = (separator[1].code xor 0x97).toChar()
        separator[0] = (separator[1].code xor 0x97).toChar()
        // Joins the masked number and embossedName with a three-character separator built at
        // runtime.
        return "*" + number.lastChars(4) + String(separator).intern() + embossedName
    }

    /**
     * Returns null when validTo is null.
     */
    fun getValidToMonth() =
        validTo?.dayOfWeekName()

    companion object {
        const val TYPE_DEBIT = "debit"
        const val TYPE_CREDIT = "credit"
        const val CARD_PREFIX_VISA = "4"

        // Looks each card up by cardTypeCode. Cards with no catalog entry are left unchanged.
        fun setAllCardTypeNames(cards: List<Card>, cardTypesMap: Map<String?, CatalogStringTypeTexts?>) {
            for (card in cards) {
                val catalog = cardTypesMap[card.cardTypeCode]
                if (catalog != null) {
                    // The let block runs even when localizedText is null, so a matching catalog
                    // without text sets cardTypeName to null.
                    catalog.texts?.localizedText.let { card.cardTypeName = it }
                    if (card is DebitCard) {
                        // hasPin is set only on DebitCard, and it becomes true only when viewpin
                        // equals 1. A missing attribute block gives false.
                        card.hasPin = catalog.additionalAttributes?.viewpin == 1
                    }
                }
            }
        }

        // Looks each card up by status and sets statusName the same way. A catalog entry without
        // localized text overwrites statusName with null.
        fun setAllStatusNames(cards: List<Card>, cardTypesMap: Map<String, CatalogStringTypeTexts?>) {
            for (card in cards) {
                val catalog = cardTypesMap[card.status]
                if (catalog != null) {
                    catalog.texts?.localizedText.let { card.statusName = it }
                }
            }
        }
    }
}

/*
 * Describes one notification rule for an account or card and carries text prepared for display.
 * Most fields have private setters and are filled outside these methods. The setters here build
 * caption, label and limit texts from raw values, combining each amount with a currency.
 * alertType, restricted to AlertType constants, decides both whether the alert can be edited and
 * which display text is shown.
 */
package com.evnorix.rbcz.data.mch.model

import java.io.Serializable

class Alert : Serializable {

    var id: Long = 0
        private set
    var clientId: Long = 0
        private set
    var title: String? = null
    var displayAccount: String? = null
    private var displayCard: String? = null
    var caption: String? = null
        private set
    var label: String? = null
        private set
    var contact: String? = null
        private set
    var contactType: Int = 0
        private set
    var accountId: Long = 0
        private set
    var cardIds: Array<String>? = null
        private set
    var direction: String? = null
    var userName: String? = null
        private set
    var accountCurrencyId: String? = null
        private set
    var partnerAccountNumber: String? = null
        private set
    var partnerAccountNumberPrefix: String? = null
        private set
    var partnerAccountBankCode: String? = null
        private set
    var upperLimitAmount: String? = null
        private set
    var lowerLimitAmount: String? = null
        private set
    var lowerLimitText: String? = null
        private set
    var upperLimitText: String? = null
        private set
    var variableSymbol: String? = null
        private set
    var constantSymbol: String? = null
        private set
    var specificSymbol: String? = null
        private set
    var upperLimit: Long? = null
        private set
    var lowerLimit: Long? = null
        private set
    var upperBalanceLimit: Long? = null
        private set
    var bottomBalanceLimit: Long? = null
        private set
    var alertTransactionType: Array<String>? = null
        private set
    var alertTransactionDirection: String? = null
        private set
    /**
     * Holds one of the AlertType constants. The annotation is checked only at source level, so any
     * Int can still reach this field at runtime.
     */
    @AlertType
    var alertType: Int = 0
        private set
    var minimalLimit: Long? = null
        private set
    var sendBalance: Boolean = false
        private set
    var allowedTimeFrom: String? = null
        private set
    var allowedTimeTo: String? = null
        private set
    var alertName: String? = null
        private set

    /**
     * Editing is refused for NON_REALIZED alerts and for contact types 1 and 2. Every other
     * combination is editable.
     */
    fun canEditAlert(): Boolean = (alertType != AlertType.NON_REALIZED &&
            contactType != 1 &&
            contactType != 2)

    /**
     * Card alerts return displayCard unchanged. All other alerts append to displayAccount a suffix
     * built from runtime character codes, the currency id and a closing parenthesis.
     */
    val displayAccountOrCard: String?
        get() {
            val cs = CharArray(2)
            cs[1] = (0x5997 xor 0x59bf).toChar()
            cs[0] = (cs[1].code xor 8).toChar()
            val currencySuffix = String(cs).intern() + accountCurrencyId + ")"
            return if (alertType == AlertType.CARD_TRANSACTION)
                displayCard
            else
                displayAccount + currencySuffix
        }

    /**
     * This is the only way to set displayCard, which is private and read only by
     * displayAccountOrCard.
     */
    fun setDisplayCard(displayCard: String?) {
        this.displayCard = displayCard
    }

    /**
     * Each direction counts only when both its value and its text are non-null.
     */
    fun setCaptionAndLabelText(direction1: String?, direction1Text: String?,
                               direction2: String?, direction2Text: String?) {
        val hasDirection1 =  direction1 != null && direction1Text != null
        val hasDirection2 = direction2 != null &&  direction2Text != null

        // If neither pair is complete, no branch runs, so caption and label keep their earlier
        // values.
        when {
            // With both pairs present, caption joins text1, direction1 and text2 with spaces, and
            // label takes direction2. For example, inputs ("A", "T1", "B", "T2") give caption "T1
            // A T2" and label "B".
            hasDirection1 && hasDirection2 -> {
                val labelsText = StringBuilder()
                labelsText.append(direction1Text)
                        .append(" ")
                        .append(direction1)
                        .append(" ")
                        .append(direction2Text)
                caption = labelsText.toString()
                label = direction2
            }
            hasDirection1 -> {
                caption = direction1Text
                label = direction1
            }
            hasDirection2 -> {
                caption = direction2Text
                label = direction2
            }
        }
    }


    /**
     * Stores the first argument as lowerLimitAmount and builds lowerLimitText as currency, a
     * space, then the amount. For example, ("500", "CZK") gives "CZK 500". If either argument is
     * null, nothing changes.
     */
    fun setLowerLimitText(upperLimit: String?, currency: String?) {
        if (upperLimit != null && currency != null) {
            this.lowerLimitAmount = upperLimit
            this.lowerLimitText = StringBuilder().append(currency)
                    .append(" ")
                    .append(upperLimit)
                    .toString()
        }
    }

    /**
     * Works like setLowerLimitText for the upper limit. The first argument becomes
     * upperLimitAmount, and upperLimitText is the currency, a space, then the amount, set only
     * when both are non-null.
     */
    fun setUpperLimitText(lowerLimit: String?, currency: String?) {
        if (lowerLimit != null && currency != null) {
            this.upperLimitAmount = lowerLimit
            this.upperLimitText = StringBuilder().append(currency)
                    .append(" ")
                    .append(lowerLimit)
                    .toString()
        }
    }
}

/*
 * Maps numeric alert type and channel codes to drawable and string resources, and fills a batch of
 * Alert objects with the texts a list shows. bindAlerts walks the alerts once. For each alert it
 * sets the title from the type label and the account title through fillDisplayAccount, then
 * chooses left and right caption/label pairs by type. Card alerts also get a card text through
 * fillDisplayCard. Account titles and card numbers are cached in maps that live for one bindAlerts
 * call and are passed to the helpers, so an id repeated within a batch is resolved only once.
 */
package com.evnorix.rbcz.utils

import android.content.res.Resources

import com.evnorix.rbcz.data.mch.model.Alert
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.util.Constants
import com.evnorix.rbcz.util.FormattingUtils

import cz.rb.app.smartphonebanking.R

// Resolves localized labels, icons and display texts for alerts.
object AlertHelper {

    /**
     * Types 1, 2, 3, 5 and 29 each have their own icon; any other code falls back to the type 1
     * icon.
     */
    fun getAlertIconRes(alertType: Int): Int {
        return when (alertType) {
            1 -> R.drawable.ui_ic_money_bag_outlined
            2 -> R.drawable.ui_ic_arrows_diag_outlined
            3 -> R.drawable.ui_ic_card
            5 -> R.drawable.ui_ic_rejected
            29 -> R.drawable.ui_ic_doc_sign_visa
            else -> R.drawable.ui_ic_money_bag_outlined
        }
    }

    /**
     * Uses the same type codes as getAlertIconRes, and unknown codes likewise fall back to the
     * balance label.
     */
    fun getAlertTypeLabelRes(alertType: Int): Int {
        return when (alertType) {
            1 -> R.string.alerts_overlay_alert_type_balance
            2 -> R.string.alerts_overlay_alert_type_account_transaction
            3 -> R.string.alerts_overlay_alert_type_card_transaction
            5 -> R.string.alerts_overlay_alert_type_unsuccessful_payment
            29 -> R.string.alerts_overlay_alert_type_payments_to_sign
            else -> R.string.alerts_overlay_alert_type_balance
        }
    }

    /**
     * Only direction 2 selects the exceeds text; every other value, including 0 and negatives,
     * gives falls-below.
     */
    fun getBalanceSwitchLabelRes(alertBalanceDirection: Int): Int {
        return if (alertBalanceDirection == 2) {
            R.string.alerts_switch_balance_exceeds
        } else {
            R.string.alerts_switch_balance_falls_below
        }
    }

    /**
     * Channel 1 is email and 2 is SMS; every other id is shown as push.
     */
    fun getChannelLabelRes(channelId: Int): Int = when (channelId) {
        1 -> R.string.alerts_channel_email
        2 -> R.string.alerts_channel_sms
        else -> R.string.alerts_channel_push
    }

    /**
     * Mutates each alert in place and returns nothing; an empty array does nothing. Every text is
     * read from res, so titles and labels follow its configuration.
     */
    fun bindAlerts(
        alerts: Array<Alert>,
        accounts: Array<BankAccount>?,
        cards: List<DebitCard>?,
        res: Resources,
    ) {
        // Both caches are shared by all alerts in this call. One is keyed by account id, the other
        // by card bank reference id.
        val cacheAccount: HashMap<Long, String> = hashMapOf()
        val cacheCard: HashMap<String, String> = hashMapOf()
        alerts.forEach { alert ->
            alert.title = res.getString(getAlertTypeLabelRes(alert.alertType)) // localized title
            val currencyId = alert.accountCurrencyId

            // Runs for every type, so even alerts without captions get displayAccount set, or
            // reset to null when no account matches.
            fillDisplayAccount(alert, accounts, cacheAccount)

            // Every branch below must assign all four values, which is why each missing limit
            // writes explicit nulls.
            val leftCaption: String?
            val leftLabel: String?
            val rightCaption: String?
            val rightLabel: String?
            when (alert.alertType) {
                // Balance alert: bottomBalanceLimit goes on the left with the below label, and
                // upperBalanceLimit on the right with the exceeds label. For example, a bottom
                // limit of 500 and no upper limit gives 500 formatted in the account currency on
                // the left and null for both right values.
                1 -> {
                    if (alert.bottomBalanceLimit != null) {
                        leftCaption = FormattingUtils.formatCount(alert.bottomBalanceLimit!!, currencyId)
                        leftLabel = res.getString(R.string.alerts_list_label_below)
                    } else {
                        leftCaption = null
                        leftLabel = null
                    }
                    if (alert.upperBalanceLimit != null) {
                        rightCaption = FormattingUtils.formatCount(alert.upperBalanceLimit!!, currencyId)
                        rightLabel = res.getString(R.string.alerts_list_label_exceeds)
                    } else {
                        rightCaption = null
                        rightLabel = null
                    }
                }

                // Account transaction: also sets the direction text, then shows lowerLimit and
                // upperLimit as a from/to range.
                2 -> {
                    alert.direction = res.getString(getDirectionLabelId(alert.alertTransactionDirection))
                    if (alert.lowerLimit != null) {
                        leftCaption = FormattingUtils.formatCount(alert.lowerLimit!!, currencyId)
                        leftLabel = res.getString(R.string.alerts_list_label_from)
                    } else {
                        leftCaption = null
                        leftLabel = null
                    }
                    if (alert.upperLimit != null) {
                        rightCaption = FormattingUtils.formatCount(alert.upperLimit!!, currencyId)
                        rightLabel = res.getString(R.string.alerts_list_label_to)
                    } else {
                        rightCaption = null
                        rightLabel = null
                    }
                }

                // Card transaction: only minimalLimit is shown, always on the left, and the right
                // side always stays null.
                3 -> {
                    if (alert.minimalLimit != null) {
                        leftCaption = FormattingUtils.formatCount(alert.minimalLimit!!, currencyId)
                        leftLabel = res.getString(R.string.alerts_list_label_from)
                    } else {
                        leftCaption = null
                        leftLabel = null
                    }

                    // Only type 3 resolves a card text.
                    fillDisplayCard(alert, cards, cacheCard, res)

                    rightLabel = null
                    rightCaption = null
                }

                // Unsuccessful payment uses the same from/to range as type 2 but sets no
                // direction.
                5 -> {
                    if (alert.lowerLimit != null) {
                        leftCaption = FormattingUtils.formatCount(alert.lowerLimit!!, currencyId)
                        leftLabel = res.getString(R.string.alerts_list_label_from)
                    } else {
                        leftCaption = null
                        leftLabel = null
                    }
                    if (alert.upperLimit != null) {
                        rightCaption = FormattingUtils.formatCount(alert.upperLimit!!, currencyId)
                        rightLabel = res.getString(R.string.alerts_list_label_to)
                    } else {
                        rightCaption = null
                        rightLabel = null
                    }
                }

                else -> {
                    // Type 29 and unknown types land here, so they get a title and an account but
                    // no captions.
                    leftCaption = null
                    leftLabel = null
                    rightCaption = null
                    rightLabel = null
                }
            }
            // The same four values feed all three setters, so the lower, upper and combined texts
            // always agree.
            alert.setLowerLimitText(leftCaption, leftLabel)
            alert.setUpperLimitText(rightCaption, rightLabel)
            alert.setCaptionAndLabelText(leftCaption, leftLabel, rightCaption, rightLabel)
        }
    }

    /**
     * Compares direction with two keys built one character at a time. A match with the first key
     * gives the incoming label and a match with the second gives the outgoing label; null or any
     * other value gives both directions. The comparison uses equals, so interning has no effect on
     * the match.
     */
    private fun getDirectionLabelId(direction: String?): Int {
        // direction keys are assembled at runtime
        val firstKey = CharArray(6)
        firstKey[5] = (0xffff8da3.toInt() xor 0xffff8dd7.toInt()).toChar()
        firstKey[2] = (firstKey[5].code xor 0x11).toChar()
        firstKey[3] = (firstKey[5].code xor 0x10).toChar()
        firstKey[0] = (firstKey[5].code xor 0x37).toChar()
        firstKey[4] = (firstKey[5].code xor 0x1d).toChar()
        firstKey[1] = (firstKey[2].code xor 0x17).toChar()
        val secondKey = CharArray(5)
        secondKey[0] = (0xffff9f82.toInt() xor 0xffff9fc6.toInt()).toChar()
        secondKey[4] = (secondKey[0].code xor 0x30).toChar()
        secondKey[2] = (secondKey[4].code xor 0x16).toChar()
        secondKey[1] = (secondKey[2].code xor 7).toChar()
        secondKey[3] = (secondKey[0].code xor 0x2d).toChar()
        return when (direction) {
            String(firstKey).intern() -> R.string.alerts_label_incoming
            String(secondKey).intern() -> R.string.alerts_label_outgoing
            else -> R.string.alerts_label_both_directions
        }
    }

    /**
     * The title is the formatted account number, a separator character and the bank's code
     * (Constants.DEFAULT_PORT). Accounts with a null id never match, and only the first match is
     * used. With no match, or null accounts, displayAccount is set to null and any earlier value
     * is lost.
     */
    private fun fillDisplayAccount(
        alert: Alert,
        accounts: Array<BankAccount>?,
        cache: HashMap<Long, String>,
    ) {
        val accountId = alert.accountId
        // A cache hit skips the scan. A miss is not cached, so an id with no matching account is
        // scanned again for each alert that carries it.
        var accountTitle = cache[accountId]
        if (accountTitle == null && accounts != null) {
            for (account in accounts) {
                if (account.id == null || account.id != accountId)
                    continue
                accountTitle = account.formattedAccountNumber +
                    String(charArrayOf((0xffffed0f.toInt() xor 0xffffed20.toInt()).toChar())).intern() +
                    Constants.DEFAULT_PORT
                cache[accountId] = accountTitle
                break
            }
        }
        alert.displayAccount = accountTitle
    }

    private fun fillDisplayCard(
        alert: Alert,
        cards: List<DebitCard>?,
        cache: HashMap<String, String>,
        res: Resources,
    ) {
        val cardIds: Array<String>? = alert.cardIds
        // Target cards are the displayable cards of the alert's own account, and cards with a null
        // accountId are dropped. If cards is null, this is null.
        val targetCards: List<DebitCard>? = cards?.filter { card ->
            card.accountId?.let {
                it == alert.accountId && card.shouldDisplay()
            } ?: false
        }
        // All cards count as selected only when more than one id is listed and that count equals
        // the number of target cards, for example 3 ids and 3 target cards. A single id never
        // qualifies, and null cards make the sizes unequal.
        val allCardsIsSelected = (cardIds?.size ?: 0) > 1 && (cardIds?.size == targetCards?.size)

        // nie je vybrana ziadna konkretna karta (nedefinovany zoznam cardIds[])
        if (cardIds == null || cardIds.isEmpty() || allCardsIsSelected) {
            alert.setDisplayCard(res.getString(R.string.alerts_list_label_all_cards))
            return
        }

        // je len jedna karta
        val currentCardId: String = cardIds[0]
        // Only the first id is used, even when several are listed without matching the target
        // count. The lookup searches all cards by bankRefId, not just targetCards.
        var currentCardNumber = cache[currentCardId]
        if (currentCardNumber == null && cards != null) {
            for (card in cards) {
                if (currentCardId == card.bankRefId) {
                    // A null card number is formatted as an empty string and is still cached.
                    currentCardNumber = FormattingUtils.formatInGroupsOfFour(card.number.orEmpty(), true)
                    cache[currentCardId] = currentCardNumber
                    break
                }
            }
        }
        // When no card matches, the all-cards text is shown and is not cached, so the next alert
        // with that id scans the cards again.
        if (currentCardNumber == null) {
            currentCardNumber = res.getString(R.string.alerts_list_label_all_cards)
        }
        alert.setDisplayCard(currentCardNumber)
    }
}

/*
 * Holds the state of the card screen that is currently open as a process-wide singleton, which
 * view models read and write directly. Fields with private setters change only through setRequest,
 * setCardWithInsurance or setCardWithActivationFlow, which update related values together. No
 * setter clears fields it does not name. Values from an earlier card stay until they are
 * overwritten.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.lifecycle.MutableLiveData
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.CardTransaction
import com.evnorix.rbcz.data.mch.model.CreditCard
import com.evnorix.rbcz.data.mch.model.DebitCardInsuranceModel
import com.evnorix.rbcz.data.mch.model.InsuranceModel
import com.evnorix.rbcz.data.mch.model.response.CardStatementsResponse
import java.math.BigDecimal

object CardScreenData {
    var card: Card? = null
    var cardToken: String? = null
    var blockReason: CardBlockReason? = null
    var creditCard: CreditCard? = null
    var amount: BigDecimal? = null
    var timestamp: Long? = null
    var requestId: String? = null
        /**
         * Only setRequest writes this. CardMerchantTokensViewModel force-unwraps it, so it must be
         * set before an enrollment refresh.
         */
        private set
    var primaryEnabled: Boolean? = null
        private set
    var secondaryEnabled: Boolean? = null
        private set
    var activationFlow: CardActivationFlow? = null
        private set
    var cardStatement: CardStatementsResponse.CardStatement? = null
    var cardTransaction: CardTransaction? = null
    var insurance: InsuranceModel? = null
    var insuranceSource: String? = null
        private set
    var enrollmentStatus: String? = null
    var enrollmentPending: Boolean = false
    var insuranceShown: Boolean = false
    var isPending = false

    /**
     * Every new request clears isPending. secondaryEnabled falls back to false when it is omitted.
     */
    fun setRequest(
        requestId: String,
        primaryEnabled: Boolean,
        timestamp: Long,
        secondaryEnabled: Boolean = false,
    ) {
        this.timestamp = timestamp
        this.requestId = requestId
        this.primaryEnabled = primaryEnabled
        this.secondaryEnabled = secondaryEnabled
        this.isPending = false
    }

    /**
     * A loading flag separate from the view model's own; it starts as false.
     */
    val loading = MutableLiveData(false)

    /**
     * An omitted insuranceSource resets the stored source to null rather than keeping the earlier
     * one.
     */
    fun setCardWithInsurance(
        card: Card,
        cardInsurance: InsuranceModel,
        insuranceSource: String? = null
    ) {
        this.card = card
        this.insurance = cardInsurance
        this.insuranceSource = insuranceSource
    }

    /**
     * Replaces only the insurance. The card and insuranceSource from an earlier call stay as they
     * were.
     */
    fun setDebitInsurance(cardInsurance: DebitCardInsuranceModel) {
        this.insurance = cardInsurance
    }

    /**
     * Sets the card together with the flow; insurance fields are left unchanged.
     */
    fun setCardWithActivationFlow(
        card: Card,
        flow: CardActivationFlow
    ) {
        this.card = card
        this.activationFlow = flow
    }
}

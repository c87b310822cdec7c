/*
 * Holds the inputs for the account payment screens as one data class per screen, grouped into
 * payments, templates, standing orders, mandates and batch payments. Each class has a matching
 * nullable slot on a singleton object. Code that opens a screen stores its data in the slot, and
 * the screen reads it back later. Because every slot starts null and stays filled until it is
 * overwritten, the value must be written before it is read.
 */
package com.evnorix.rbcz.composable.feature.account.payment

import com.evnorix.rbcz.composable.feature.account.payment.batchpayment.BatchCertificationAction
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.PaymentOrderTemplate
import com.evnorix.rbcz.data.mch.model.StandingOrder
import com.evnorix.rbcz.data.mch.model.response.MandateResponse
import com.evnorix.rbcz.data.mch.model.response.SepaPaymentOrderDetailResponse
import com.evnorix.rbcz.data.mch.model.response.payment.FpoPaymentOrderDetailResponse

/**
 * As a Kotlin object this is one shared instance for the whole process, and its vars are plain
 * fields with no synchronization, so every caller sees and overwrites the same values.
 */
object AccountPaymentsScreenData {

    data class PaymentListData constructor(
        val accountWithCurrency: BankAccountWithCurrency,
        val status: String
    )

    data class PaymentTemplateListData(
        val account: BankAccountWithCurrency
    )

    data class StandingOrderListData(
        val account: BankAccountWithCurrency
    )


    /**
     * bankAccount is nullable, so this screen can be opened with a template alone.
     */
    data class PaymentTemplateDetailData(
        val paymentOrderTemplate: PaymentOrderTemplate,
        val bankAccount: BankAccount?,
    )

    data class CancelStandingOrderCertificationData(
        val standingOrder: StandingOrder,
        val activeAccount: BankAccountWithCurrency,
        val returnScreen: NavigationScreen
    )

    data class StandingOrderDetailData(
        val paymentId: String,
        val accountWithCurrency: BankAccountWithCurrency,
        val returnScreen: NavigationScreen
    )

    /**
     * The two detail responses default to null, so a caller may pass neither, one or both. Because
     * returnScreen comes after them and has no default, it must be passed by name unless every
     * argument is given in order.
     */
    data class CancelPaymentCertificationData(
        val paymentOrder: PaymentOrder,
        val activeAccount: BankAccountWithCurrency,
        val sepaPaymentDetail: SepaPaymentOrderDetailResponse? = null,
        val fpoPaymentDetail: FpoPaymentOrderDetailResponse? = null,
        val returnScreen: NavigationScreen,
    )

    data class CancelMandateCertificationData(
        val payerAccount: BankAccountWithCurrency,
        val mandate: MandateResponse,
        val returnScreen: NavigationScreen
    )

    data class MandateListData(
        val account: BankAccountWithCurrency
    )

    data class MandateDetailData(
        val mandate: MandateResponse,
        val accountWithCurrency: BankAccountWithCurrency,
        val returnScreen: NavigationScreen
    )

    data class PaymentDetailData constructor(
        val paymentOrder: PaymentOrder,
        val accountWithCurrency: BankAccountWithCurrency,
        val returnScreen: NavigationScreen
    )

    data class BatchPaymentListData(
        val accountWithCurrency: BankAccountWithCurrency,
    )

    data class BatchPaymentCertificationData(
        val batchIds: Array<Long>,
        val action: BatchCertificationAction
    )

    data class BatchPaymentDetailData(
        val batchId: Long,
        val currency: String
    )

    /**
     * Each slot starts null, and storing a new value replaces the old one, so a reader sees only
     * the most recent write.
     */
    var paymentList: PaymentListData? = null
    var paymentDetail: PaymentDetailData? = null
    var cancelPaymentCertification: CancelPaymentCertificationData? = null

    var paymentTemplateList: PaymentTemplateListData? = null
    var paymentTemplateDetail: PaymentTemplateDetailData? = null

    var standingOrderList: StandingOrderListData? = null
    var standingOrderDetail: StandingOrderDetailData? = null
    var cancelStandingOrderCertification: CancelStandingOrderCertificationData? = null

    var mandateList: MandateListData? = null
    var mandateDetail: MandateDetailData? = null
    var cancelMandateCertification: CancelMandateCertificationData? = null

    var batchPaymentList: BatchPaymentListData? = null
    var batchPaymentCertification: BatchPaymentCertificationData? = null
    var batchPaymentDetail: BatchPaymentDetailData? = null

    /**
     * These start false and, like the slots, are shared mutable state of the object.
     */
    var firstFlag: Boolean = false
    var secondFlag: Boolean = false
    var thirdFlag: Boolean = false

}

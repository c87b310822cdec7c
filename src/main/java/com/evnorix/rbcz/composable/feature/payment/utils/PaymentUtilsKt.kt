package com.evnorix.rbcz.composable.feature.payment.utils

import androidx.navigation.NavHostController
import com.evnorix.rbcz.api.model.DeferredPayment
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentActionType
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.base.data.SourceDataType
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoPaymentScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateAndClearScreen
import com.evnorix.rbcz.composable.utils.navigateAndClearTo
import com.evnorix.rbcz.composable.utils.popBackStackTo
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.CardTransaction
import com.evnorix.rbcz.data.mch.model.CreditCard
import com.evnorix.rbcz.data.mch.model.Frequency
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.PaymentOrderTemplate
import com.evnorix.rbcz.data.mch.model.PaymentRecipient
import com.evnorix.rbcz.data.mch.model.StandingOrder
import com.evnorix.rbcz.data.mch.model.Transaction
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingDetail
import com.evnorix.rbcz.data.mch.model.response.MandateResponse
import com.evnorix.rbcz.data.mch.model.response.SepaPaymentOrderDetailResponse
import com.evnorix.rbcz.data.mch.model.response.payment.FpoPaymentOrderDetailResponse
import com.evnorix.rbcz.util.DebugLog
import cz.rb.app.smartphonebanking.R

/**
 * Throws IllegalArgumentException when day does not match a Frequency.PeriodType constant name
 * exactly, including case. Any PeriodType not listed below returns null, so callers must handle a
 * missing label.
 */
fun getFrequencyLabelRes(day: String) : Int?{
    val frequency = Frequency.PeriodType.valueOf(day)
    return when(frequency){
        Frequency.PeriodType.WEEK -> R.string.standing_orders_new_label_frequency_weekly
        Frequency.PeriodType.MONTH -> R.string.standing_orders_new_label_frequency_monthly
        Frequency.PeriodType.QUARTAL -> R.string.standing_orders_new_label_frequency_quarterly
        Frequency.PeriodType.HALFYEAR -> R.string.standing_orders_new_label_frequency_halfyearly
        Frequency.PeriodType.YEAR -> R.string.standing_orders_new_label_frequency_yearly
        else -> null
    }
}

/**
 * Navigates back to the return route stored in [PaymentScreenData], or to [fallback]
 * when that is not possible. The stored return route is cleared afterwards.
 *
 * @param controller The navigation controller to navigate with.
 * @param fallback The fallback screen. Defaults to Dashboard.
 */
fun navigateToScreen(
    controller: NavHostController,
    fallback: NavigationScreen = NavigationScreen.Dashboard
) {
    // The return route is read before navigating and cleared only afterwards. This means a stale
    // route cannot be reused by a later call, and the current one is still available for this
    // navigation.
    val paymentScreenData = PaymentScreenData
    val returnRoute = paymentScreenData.getPendingRoute()
    navigateToRouteOrFallback(controller, returnRoute, fallback.route)
    // Cleared even when the fallback was used. One call consumes the stored route.
    paymentScreenData.setPendingRoute(null)
}

/**
 * Pops the back stack to [returnRoute]; when it is null or popping fails,
 * navigates to [fallbackRoute] instead.
 */
fun navigateToRouteOrFallback(
    controller: NavHostController,
    returnRoute: String?,
    fallbackRoute: String = NavigationScreen.Dashboard.route
) {
    // Builds the prefix of the debug message one character at a time. Most slots are derived from
    // slots set earlier, so the assignments must keep this order or later characters come out
    // wrong.
    val firstChars = CharArray(48)
    firstChars[38] = (0x456 xor 0x422).toChar()
    firstChars[39] = (firstChars[38].code xor 1).toChar()
    firstChars[44] = (firstChars[38].code xor 1).toChar()
    firstChars[47] = (firstChars[39].code xor 0x48).toChar()
    firstChars[45] = (firstChars[47].code xor 0x49).toChar()
    firstChars[23] = (firstChars[44].code xor 0x27).toChar()
    firstChars[40] = (firstChars[23].code xor 0x20).toChar()
    firstChars[27] = (firstChars[44].code xor 7).toChar()
    firstChars[0] = (firstChars[23].code xor 0x1c).toChar()
    firstChars[26] = (firstChars[23].code xor 0x27).toChar()
    firstChars[8] = (firstChars[47].code xor 0x72).toChar()
    firstChars[14] = (firstChars[44].code xor 0x14).toChar()
    firstChars[12] = (firstChars[23].code xor 0x72).toChar()
    firstChars[25] = (firstChars[27].code xor 6).toChar()
    firstChars[2] = (firstChars[27].code xor 0x24).toChar()
    firstChars[24] = (firstChars[47].code xor 0x58).toChar()
    firstChars[36] = (firstChars[14].code xor 0x13).toChar()
    firstChars[20] = (firstChars[40].code xor 0x17).toChar()
    firstChars[18] = (firstChars[0].code xor 0x2f).toChar()
    firstChars[41] = (firstChars[26].code xor 0x1b).toChar()
    firstChars[34] = (firstChars[40].code xor 0x5e).toChar()
    firstChars[31] = (firstChars[20].code xor 0x10).toChar()
    firstChars[22] = (firstChars[18].code xor 0xe).toChar()
    firstChars[30] = (firstChars[47].code xor 0x52).toChar()
    firstChars[42] = (firstChars[45].code xor 0x26).toChar()
    firstChars[33] = (firstChars[26].code xor 0x10).toChar()
    firstChars[4] = (firstChars[25].code xor 0x33).toChar()
    firstChars[46] = (firstChars[44].code xor 0x10).toChar()
    firstChars[9] = (firstChars[18].code xor 0x2f).toChar()
    firstChars[1] = (firstChars[22].code xor 0x2e).toChar()
    firstChars[16] = (firstChars[38].code xor 0x1d).toChar()
    firstChars[28] = (firstChars[27].code xor 0x1c).toChar()
    firstChars[32] = (firstChars[39].code xor 1).toChar()
    firstChars[37] = (firstChars[16].code xor 0xc).toChar()
    firstChars[10] = (firstChars[2].code xor 0x76).toChar()
    firstChars[35] = (firstChars[0].code xor 0x6e).toChar()
    firstChars[43] = (firstChars[24].code xor 0xa).toChar()
    firstChars[29] = (firstChars[32].code xor 0x26).toChar()
    firstChars[15] = (firstChars[20].code xor 0x13).toChar()
    firstChars[21] = (firstChars[12].code xor 0x74).toChar()
    firstChars[11] = (firstChars[30].code xor 0x42).toChar()
    firstChars[5] = (firstChars[46].code xor 0x24).toChar()
    firstChars[17] = (firstChars[35].code xor 0x47).toChar()
    firstChars[7] = (firstChars[23].code xor 0x1b).toChar()
    firstChars[3] = (firstChars[5].code xor 8).toChar()
    firstChars[6] = (firstChars[37].code xor 0x31).toChar()
    firstChars[13] = (firstChars[43].code xor 1).toChar()
    firstChars[19] = (firstChars[24].code xor 0x11).toChar()
    val firstPart = String(firstChars).intern()
    val secondChars = CharArray(22)
    // The XOR runs on Long values, and toInt() narrows the result before it becomes a Char. Slots
    // set below depend on this one, so it must stay first.
    secondChars[0] = (0xffffdbb4 xor 0xffffdb98).toInt().toChar()
    secondChars[16] = (secondChars[0].code xor 0x4f).toChar()
    secondChars[3] = (secondChars[16].code xor 6).toChar()
    secondChars[15] = (secondChars[3].code xor 0x36).toChar()
    secondChars[11] = (secondChars[0].code xor 0x58).toChar()
    secondChars[20] = (secondChars[15].code xor 0x3d).toChar()
    secondChars[7] = (secondChars[3].code xor 9).toChar()
    secondChars[19] = (secondChars[11].code xor 0x11).toChar()
    secondChars[10] = (secondChars[15].code xor 0x36).toChar()
    secondChars[8] = (secondChars[10].code xor 0x11).toChar()
    secondChars[1] = (secondChars[20].code xor 0x4e).toChar()
    secondChars[6] = (secondChars[8].code xor 1).toChar()
    secondChars[2] = (secondChars[7].code xor 8).toChar()
    secondChars[13] = (secondChars[3].code xor 0x17).toChar()
    secondChars[17] = (secondChars[6].code xor 7).toChar()
    secondChars[12] = (secondChars[17].code xor 7).toChar()
    secondChars[9] = (secondChars[13].code xor 0x20).toChar()
    secondChars[18] = (secondChars[17].code xor 0x17).toChar()
    secondChars[5] = (secondChars[17].code xor 0x13).toChar()
    secondChars[21] = (secondChars[7].code xor 0x51).toChar()
    secondChars[14] = (secondChars[7].code xor 2).toChar()
    secondChars[4] = (secondChars[18].code xor 3).toChar()
    // Logs the requested route and the fallback route in one line. A null returnRoute is
    // concatenated as the text "null".
    DebugLog.debug(firstPart + returnRoute + String(secondChars).intern() + fallbackRoute)
    // Anything other than true goes to the fallback: a null returnRoute skips the pop, and a pop
    // that does not return true also falls through.
    if (returnRoute?.let { popBackStackTo(controller, it) } != true) {
        navigateAndClearTo(controller, fallbackRoute)
    }
}

/**
 * Sets template data and navigates to Domestic Payment form.
 * Does nothing when [template] is null.
 *
 * @param controller Navigation controller.
 * @param template Full template data from API.
 * @param currency Source account; the template's account is used when null.
 */
fun navigateToDomesticPaymentTemplate(
    controller: NavHostController,
    currency: BankAccountWithCurrency?,
    template: PaymentOrderTemplate?
) {
    if (template != null) {
        val paymentScreenData = PaymentScreenData
        // Throws NullPointerException when both currency and template.account are null. An
        // explicit currency takes priority over the template's account.
        paymentScreenData.selectedAccount = (currency ?: template.account)!!
        // The third argument is always true here.
        paymentScreenData.startFromTemplate(SourceDataType.DPO, template, true)
        controller.navigate(NavigationScreen.DomesticPayment.route)
    }
}

/**
 * Resets FPO payment data and navigates to the FPO payment form,
 * clearing the back stack.
 */
fun navigateToFpoPaymentNew(controller: NavHostController) {
    val paymentScreenData = PaymentScreenData
    // Only the FPO details are reset. Other fields of the shared instance keep
    // their values.
    paymentScreenData.setSourceWithTemplate(
        sourceType = SourceDataType.FPO
    )
    // Clears the back stack, so Back does not return to the screen that started the payment.
    navigateAndClearScreen(controller, NavigationScreen.FpoPayment)
}

/**
 * Resets payment data and navigates to the domestic payment form.
 */
fun navigateToDomesticPaymentDefault(controller: NavHostController) {
    val paymentScreenData = PaymentScreenData
    // reset() must come before initialize(), so values from an earlier payment flow do not leak
    // into the new form.
    paymentScreenData.reset()
    paymentScreenData.startSource(sourceType = SourceDataType.DPO)
    controller.navigate(NavigationScreen.DomesticPayment.route)
}

/**
 * Navigates to domestic payment form with [paymentOrder] pre-filled.
 */
fun navigateToDomesticPaymentOrderDefault(
    controller: NavHostController,
    currency: BankAccountWithCurrency,
    paymentOrder: PaymentOrder
) {
    // Unlike navigateToDomesticPaymentOrder, this does not call initialize(). Any state not
    // overwritten by these setters keeps its earlier value.
    val paymentScreenData = PaymentScreenData
    paymentScreenData.selectAccount(currency)
    paymentScreenData.applyPaymentOrder(paymentOrder, servicePaymentNavType = null)
    controller.navigate(NavigationScreen.DomesticPayment.route)
}

/**
 * Navigates to domestic payment form with a pre-selected account.
 * Optionally also pre-selects a template.
 *
 * @param controller navigation controller
 * @param currency source account
 * @param accountWithDetails optional bank account
 * @param template optional pre-selected template
 */
fun navigateToDomesticPaymentWithAccountAndTemplate(
    controller: NavHostController,
    currency: BankAccountWithCurrency,
    accountWithDetails: BankAccount? = null,
    template: PaymentOrderTemplate? = null
) {
    val paymentScreenData = PaymentScreenData
    paymentScreenData.selectAccount(currency)
    // Null optional arguments leave the current bank account and template in the shared instance
    // unchanged; they are not cleared.
    if (accountWithDetails != null) {
        paymentScreenData.applyBankAccount(accountWithDetails)
    }
    if (template != null) {
        paymentScreenData.startFromTemplate(sourceType = SourceDataType.DPO, template = template)
    }
    controller.navigate(NavigationScreen.DomesticPayment.route)
}

/**
 * Navigates to FPO payment detail.
 */
fun navigateToFpoPaymentDetail(
    controller: NavHostController,
    currency: BankAccountWithCurrency,
    paymentOrder: PaymentOrder,
    fpoPaymentOrderDetail: FpoPaymentOrderDetailResponse
) {
    // Read-only, while navigateToFpoPaymentFromOrder opens the same screen in editable mode.
    val paymentScreenData = PaymentScreenData
    paymentScreenData.selectAccount(currency)
    paymentScreenData.applyFpoOrderDetail(
        paymentOrder = paymentOrder,
        fpoDetail = fpoPaymentOrderDetail,
        isEditable = false
    )
    controller.navigate(NavigationScreen.FpoPayment.route)
}

/**
 * Navigates to editable FPO payment form pre-filled from [paymentOrder].
 */
fun navigateToFpoPaymentFromOrder(
    controller: NavHostController,
    paymentOrder: PaymentOrder,
    fpoPaymentOrderDetail: FpoPaymentOrderDetailResponse,
    currency: BankAccountWithCurrency
) {
    val paymentScreenData = PaymentScreenData
    paymentScreenData.selectAccount(currency)
    paymentScreenData.applyFpoOrderDetail(
        paymentOrder = paymentOrder,
        fpoDetail = fpoPaymentOrderDetail,
        isEditable = true
    )
    controller.navigate(NavigationScreen.FpoPayment.route)
}

/**
 * Navigates to FPO payment form with a specific domestic template and bank account selected
 *
 * @param controller navigation controller
 * @param currency source account
 * @param template optional pre-selected template
 */
fun navigateToFpoPaymentTemplate(
    controller: NavHostController,
    currency: BankAccountWithCurrency? = null,
    template: PaymentOrderTemplate? = null,
) {
    // The account is stored in FpoPaymentScreenData, but the template goes into PaymentScreenData.
    // Without a currency, the FPO data is reset with false.
    if (currency != null) {
        FpoPaymentScreenData.selectAccount(currency)
    } else {
        FpoPaymentScreenData.reset(false)
    }

    if (template != null) {
        PaymentScreenData.startFromTemplate(SourceDataType.FPO, template)
    }

    controller.navigate(NavigationScreen.FpoPayment.route)
}

/**
 * Navigates to FPO payment with a specific recipient.
 */
fun navigateToFpoPaymentWithCreditor(
    controller: NavHostController,
    currency: BankAccountWithCurrency,
    paymentOrder: PaymentOrder,
    fpoPaymentOrderDetail: FpoPaymentOrderDetailResponse
) {
    val paymentScreenData = PaymentScreenData
    paymentScreenData.selectAccount(currency)
    // FPO details, including the creditor's country and bank data, are set before the order
    // itself. A null creditor or address yields a null country instead of throwing.
    paymentScreenData.setSourceWithTemplate(
        sourceType = SourceDataType.FPO,
        creditorCountry = fpoPaymentOrderDetail.creditor?.address?.country,
        swiftBank = fpoPaymentOrderDetail.creditSwiftBank,
        nonSwiftBank = fpoPaymentOrderDetail.creditNonSwiftBank
    )
    paymentScreenData.applyFpoOrderDetail(
        paymentOrder = paymentOrder,
        fpoDetail = fpoPaymentOrderDetail
    )
    controller.navigate(NavigationScreen.FpoPayment.route)
}

/**
 * Navigates to the domestic payment certification screen with a loaded [paymentOrder].
 */
fun navigateToDomesticPaymentCertification(
    controller: NavHostController,
    currency: BankAccountWithCurrency,
    paymentOrder: PaymentOrder
) {
    val paymentScreenData = PaymentScreenData
    paymentScreenData.selectAccount(currency)
    // The order has to be set before prepareCertification(), which runs on the stored
    // certification data.
    paymentScreenData.applyPaymentOrder(paymentOrder, null, true)
    paymentScreenData.adjustAmounts()
    controller.navigate(NavigationScreen.DomesticPaymentCertification.route)
}

/**
 * Navigates to the certification screen from an FPO payment order.
 */
fun navigateToFpoPaymentCertification(
    controller: NavHostController,
    currency: BankAccountWithCurrency,
    transactionData: PaymentOrder,
    detail: FpoPaymentOrderDetailResponse
) {
    // Selects the account on PaymentScreenData and stores the order with its FPO detail,
    // read-only and marked for certification, as the SEPA variant below does.
    PaymentScreenData.selectAccount(currency)
    PaymentScreenData.applyFpoOrderDetail(
        paymentOrder = transactionData,
        fpoDetail = detail,
        allowRestore = true,
        isEditable = false
    )
    controller.navigate(NavigationScreen.FpoPaymentCertification.route)
}

/**
 * Navigates to the FPO payment certification with a SEPA payment order.
 */
fun navigateToFpoPaymentCertificationFromSepa(
    controller: NavHostController,
    currency: BankAccountWithCurrency,
    transactionData: PaymentOrder,
    detail: SepaPaymentOrderDetailResponse
) {
    val paymentScreenData = PaymentScreenData
    paymentScreenData.selectAccount(currency)
    // Read-only (isEditable = false) and marked for certification (isCert = true).
    paymentScreenData.applySepaOrderDetail(transactionData, detail, isOwner = false, allowRestore = true, isEditable = false)
    controller.navigate(NavigationScreen.FpoPaymentCertification.route)
}

/**
 * Navigates to the FPO payment form with SEPA details pre-filled.
 */
fun navigateToRstsPaymentFromSepa(
    controller: NavHostController,
    currency: BankAccountWithCurrency,
    transactionData: PaymentOrder,
    detail: SepaPaymentOrderDetailResponse
) {
    val paymentScreenData = PaymentScreenData
    paymentScreenData.selectAccount(currency)
    // SEPA detail has a single creditBank, which fills the SWIFT bank field. No non-SWIFT bank is
    // passed, unlike the FPO creditor flow.
    paymentScreenData.setSourceWithTemplate(
        sourceType = SourceDataType.SEPA,
        creditorCountry = detail.creditor?.address?.country,
        swiftBank = detail.creditBank
    )
    // Opens the FPO form with SourceDataType.SEPA and read-only data.
    paymentScreenData.applySepaOrderDetail(
        paymentOrder = transactionData,
        sepaDetail = detail,
        isOwner = false,
        isEditable = false
    )
    controller.navigate(NavigationScreen.FpoPayment.route)
}

/**
 * Navigates to SEPA payment detail screen.
 *
 * @param controller navigation controller
 * @param currency source account
 * @param paymentOrder the payment order from transaction detail
 * @param sepaPaymentOrderDetail the SEPA detail from the API
 */
fun navigateToSepaPaymentDetail(
    controller: NavHostController,
    currency: BankAccountWithCurrency,
    paymentOrder: PaymentOrder,
    sepaPaymentOrderDetail: SepaPaymentOrderDetailResponse
) {
    val paymentScreenData = PaymentScreenData
    paymentScreenData.selectAccount(currency)
    // Read-only, while navigateToSepaPaymentFromOrder opens the same screen in
    // editable mode.
    paymentScreenData.applySepaOrderDetail(
        paymentOrder = paymentOrder,
        sepaDetail = sepaPaymentOrderDetail,
        isOwner = false,
        isEditable = false
    )
    controller.navigate(NavigationScreen.FpoPayment.route)
}

/**
 * Navigates to editable SEPA payment form pre-filled from [paymentOrder].
 */
fun navigateToSepaPaymentFromOrder(
    controller: NavHostController,
    paymentOrder: PaymentOrder,
    sepaPaymentOrderDetail: SepaPaymentOrderDetailResponse,
    currency: BankAccountWithCurrency
) {
    val paymentScreenData = PaymentScreenData
    paymentScreenData.selectAccount(currency)
    paymentScreenData.applySepaOrderDetail(
        paymentOrder = paymentOrder,
        sepaDetail = sepaPaymentOrderDetail,
        isOwner = false,
        isEditable = true
    )
    controller.navigate(NavigationScreen.FpoPayment.route)
}

/**
 * Navigates to standing order form pre-filled with [paymentOrder].
 */
fun navigateToStandingOrderFromOrder(
    controller: NavHostController,
    currency: BankAccountWithCurrency,
    paymentOrder: PaymentOrder
) {
    // Same setup as navigateToDomesticPaymentOrderDefault, but it opens the standing order screen.
    val paymentScreenData = PaymentScreenData
    paymentScreenData.selectAccount(currency)
    paymentScreenData.applyPaymentOrder(paymentOrder, servicePaymentNavType = null)
    controller.navigate(NavigationScreen.StandingOrder.route)
}

/**
 * Navigates to domestic payment form pre-filled from a transaction.
 */
fun navigateToDomesticPaymentFromTransaction(
    controller: NavHostController,
    currency: BankAccountWithCurrency,
    operation: Transaction,
    actionType: PaymentActionType
) {
    val paymentScreenData = PaymentScreenData
    paymentScreenData.selectAccount(currency)
    // initialize() must come after setCurrency() and before setTransaction(), so the transaction
    // is applied on top of a freshly initialized DPO form.
    paymentScreenData.startSource(sourceType = SourceDataType.DPO)
    paymentScreenData.applyTransaction(operation, actionType)
    controller.navigate(NavigationScreen.DomesticPayment.route)
}

/**
 * Navigates to domestic payment with a specific currency and payment order.
 */
fun navigateToDomesticPaymentOrder(
    controller: NavHostController,
    currency: BankAccountWithCurrency,
    paymentOrder: PaymentOrder
) {
    val paymentScreenData = PaymentScreenData
    paymentScreenData.selectAccount(currency)
    // Same as navigateToDomesticPaymentOrderDefault, plus initialize() before the order is set.
    paymentScreenData.startSource(sourceType = SourceDataType.DPO)
    paymentScreenData.applyPaymentOrder(paymentOrder, servicePaymentNavType = null)
    controller.navigate(NavigationScreen.DomesticPayment.route)
}

/**
 * Navigates to domestic payment form, clearing the back stack.
 */
fun navigateToDomesticPaymentCleared(controller: NavHostController) {
    val paymentScreenData = PaymentScreenData
    // Editable, first-load initialization. The back stack is cleared so Back does not return to
    // the previous flow.
    paymentScreenData.startSource(sourceType = SourceDataType.DPO)
    paymentScreenData.setEditable(true)
    navigateAndClearScreen(controller, NavigationScreen.DomesticPayment)
}

/**
 * Navigates to mandate payment form with default values
 */
fun navigateToMandatePayment(
    controller: NavHostController,
    currency: BankAccountWithCurrency? = null
) {
    // Without a currency, nothing is reset. The form is only made non-editable and keeps the rest
    // of its earlier state.
    if (currency != null) {
        PaymentScreenData.selectedAccount = currency
    } else {
        PaymentScreenData.setEditable(false)
    }
    controller.navigate(NavigationScreen.MandatePayment.route)
}

/**
 * Opens the mandate form in editable mode with the given mandate.
 */
fun navigateToMandatePaymentDetail(
    controller: NavHostController,
    mandate: MandateResponse,
    currency: BankAccountWithCurrency
) {
    val paymentScreenData = PaymentScreenData
    paymentScreenData.selectAccount(currency)
    paymentScreenData.applyMandate(mandate, isBuildingSaving = false)
    controller.navigate(NavigationScreen.MandatePayment.route)
}

/**
 * Navigates to domestic payment with a source account and a bank account
 *
 * @param controller navigation controller
 * @param currency source account
 * @param bankAccount bank account to pre-fill
 */
fun navigateToDomesticPaymentWithAccount(
    controller: NavHostController,
    currency: BankAccountWithCurrency,
    bankAccount: BankAccount
) {
    val paymentScreenData = PaymentScreenData
    paymentScreenData.selectAccount(currency)
    paymentScreenData.applyBankAccount(bankAccount)
    controller.navigate(NavigationScreen.DomesticPayment.route)
}

/**
 * Navigates to domestic payment form with recipient data pre-filled.
 *
 * @param controller navigation controller
 * @param currency source account
 * @param paymentRecipient recipient data
 */
fun navigateToDomesticPaymentRecipient(
    controller: NavHostController,
    currency: BankAccountWithCurrency,
    paymentRecipient: PaymentRecipient
) {
    val paymentScreenData = PaymentScreenData
    paymentScreenData.selectAccount(currency)
    paymentScreenData.applyRecipient(paymentRecipient)
    controller.navigate(NavigationScreen.DomesticPayment.route)
}

/**
 * Navigates to domestic payment with a specific source account and
 * the payment order [fromAccountId] as DPO source.
 */
fun navigateToDomesticPaymentWithSource(
    controller: NavHostController,
    fromAccountId: PaymentOrder,
    currency: BankAccountWithCurrency
) {
    val paymentScreenData = PaymentScreenData
    paymentScreenData.selectAccount(currency)
    // Unlike the other order setters, this passes DPO as the source operation. The parameter holds
    // a PaymentOrder, not an account id.
    paymentScreenData.applyPaymentOrder(fromAccountId, servicePaymentNavType = SourceDataType.DPO)
    controller.navigate(NavigationScreen.DomesticPayment.route)
}

/**
 * Navigates to domestic payment with a specific currency and transaction.
 */
fun navigateToDomesticTransactionPayment(
    controller: NavHostController,
    currency: BankAccountWithCurrency,
    operation: Transaction,
    actionType: PaymentActionType
) {
    val paymentScreenData = PaymentScreenData
    paymentScreenData.selectAccount(currency)
    paymentScreenData.applyTransaction(operation, actionType)
    controller.navigate(NavigationScreen.DomesticPayment.route)
}

/**
 * Navigates to RSTS domestic payment form screen with [buildingSavingDetail]
 */
fun navigateToRstsDomesticPayment(
    controller: NavHostController,
    currency: BankAccountWithCurrency?,
    buildingSavingDetail: BuildingSavingDetail
) {
    // Without a currency, the whole shared state is reset. setRstsDetail() must run after reset(),
    // or the detail would be wiped.
    if (currency != null) {
        PaymentScreenData.selectedAccount = currency
    } else {
        PaymentScreenData.reset()
    }
    PaymentScreenData.applyBuildingSaving(buildingSavingDetail)

    controller.navigate(NavigationScreen.RstsDomesticPayment.route)
}

/**
 * Navigates to domestic payment form
 */
fun navigateToDomesticPaymentWithFlag(controller: NavHostController, isEditable: Boolean) {
    // Changes only the editable flag; the other form data keeps its earlier values.
    PaymentScreenData.setEditable(isEditable)
    controller.navigate(NavigationScreen.DomesticPayment.route)
}

/**
 * Navigates to standing orders form screen
 */
fun navigateToStandingOrder(
    controller: NavHostController,
    currency: BankAccountWithCurrency? = null
) {
    // Same null handling as navigateToMandatePayment: a missing currency only turns editing off.
    if (currency != null) {
        PaymentScreenData.selectedAccount = currency
    } else {
        PaymentScreenData.setEditable(false)
    }
    controller.navigate(NavigationScreen.StandingOrder.route)
}
/**
 * Navigates to RSTS standing orders form screen
 */
fun navigateToRstsStandingOrder(
    controller: NavHostController,
    buildingSavingDetail: BuildingSavingDetail,
    currency: BankAccountWithCurrency?
) {
    // Same order as navigateToRstsDomesticPayment: reset first, then set the RSTS detail.
    if (currency != null) {
        PaymentScreenData.selectedAccount = currency
    } else {
        PaymentScreenData.reset()
    }
    PaymentScreenData.applyBuildingSaving(buildingSavingDetail)
    controller.navigate(NavigationScreen.RstsStandingOrder.route)
}
/**
 * Navigates to standing orders detail screen
 */
fun navigateToStandingOrderDetail(
    controller: NavHostController,
    standingOrderDetail: StandingOrder,
    currency: BankAccountWithCurrency,
) {
    val paymentData = PaymentScreenData
    paymentData.selectedAccount = currency
    // The standing order is opened in editable mode.
    paymentData.applyStandingOrder(standingOrderDetail, isDpo = false)
    controller.navigate(NavigationScreen.StandingOrder.route)
}

/**
 * Picks the picker variant by whether own accounts are available. Editing is turned off in both
 * cases.
 */
fun navigateToPaymentFromTemplatePicker(controller: NavHostController, isOwnAccountsAvailable: Boolean) {
    PaymentScreenData.setEditable(false)
    if (isOwnAccountsAvailable) {
        controller.navigate(NavigationScreen.PaymentFromTemplatePicker.route)
    } else {
        controller.navigate(NavigationScreen.PaymentFromTemplateNoRecipientsPicker.route)
    }
}

/**
 * Same branching as the template picker, with different routes.
 */
fun navigateToPaymentToOwnPicker(controller: NavHostController, isOwnAccountsAvailable: Boolean) {
    PaymentScreenData.setEditable(false)
    if (isOwnAccountsAvailable) {
        controller.navigate(NavigationScreen.PaymentToOwnPicker.route)
    } else {
        controller.navigate(NavigationScreen.PaymentToOwnNoRecipientsPicker.route)
    }
}

fun navigateToPaymentToMobileContacts(controller: NavHostController) {
    PaymentScreenData.setEditable(false)
    controller.navigate(NavigationScreen.PaymentToMobileContacts.route)
}

fun navigateToPayMe(controller: NavHostController) {
    PaymentScreenData.setEditable(false)
    controller.navigate(NavigationScreen.PayMe.route)
}

fun navigateToPayMeSplitAmountFromTransaction(
    controller: NavHostController,
    bankAccountWithCurrency: BankAccountWithCurrency,
    transaction: Transaction,
) {
    PaymentScreenData.apply {
        // reset() runs first, so nothing from an earlier payment stays alongside the transaction.
        reset()
        applyTransaction(transaction, null, true)
        // The account must be assigned before setSelectedCurrency() is called on it.
        selectedAccount = bankAccountWithCurrency
        selectedAccount?.setSelectedCurrency(
            if (bankAccountWithCurrency.account.hasCzkCurrencyFolder()) {
                // When the account has the checked currency folder, a fixed three-character code
                // built below is used. Otherwise the account's main currency is used. Slot 2 is
                // set first because the other two are derived from it.
                val currencyChars = CharArray(3)
                currencyChars[2] = (0xffffafff xor 0xffffafb4).toInt().toChar()
                currencyChars[1] = (currencyChars[2].code xor 0x11).toChar()
                currencyChars[0] = (currencyChars[2].code xor 8).toChar()
                String(currencyChars).intern()
            }
            else bankAccountWithCurrency.account.accountMainCurrencyCode
        )
    }
    controller.navigate(NavigationScreen.PayMeSplitAmount.route)
}

fun navigateToPayMeSplitAmountFromCard(
    controller: NavHostController,
    transaction: CardTransaction,
) {
    val data = PaymentScreenData
    // Reset before storing the card transaction, so the split starts from clean state.
    data.reset()
    data.setFromCardTransaction(transaction)
    data.syncCurrentRoute(controller)
    controller.navigate(NavigationScreen.PayMeSplitAmount.route)
}

fun navigateToCreditCardRepayment(controller: NavHostController, bankAccount: CreditCard) {
    PaymentScreenData.run {
        // Editable mode is set together with the card to repay.
        setEditable(true)
        setFromCreditCard(bankAccount)
    }
    controller.navigate(NavigationScreen.CreditCardRepayment.route)
}

fun navigateToDeferredPayment(controller: NavHostController, payment: DeferredPayment) {
    val paymentScreenData = PaymentScreenData
    paymentScreenData.run {
        // After reset(), the entry route is set to Dashboard, so the flow's entry point does not
        // depend on where it was opened from.
        reset()
        setDeferredPayment(payment)
        setPendingRoute(NavigationScreen.Dashboard.route)
    }

    controller.navigate(NavigationScreen.DeferredPayment.route)
}

/**
 * Sets bank account data and navigates to Domestic Payment form.
 *
 * @param controller Navigation controller.
 * @param account The account to pre-fill in the form.
 */
fun navigateToDomesticPaymentFromAccount(controller: NavHostController, account: BankAccount) {
    val paymentScreenData = PaymentScreenData
    // reset() comes first, so only the given bank account is pre-filled.
    paymentScreenData.reset()
    paymentScreenData.applyBankAccount(account)

    controller.navigate(NavigationScreen.DomesticPayment.route)
}

/** Leaves a finished payment: back to the route the payment flow returns to, else the dashboard. */
fun NavHostController.navigateBackToPaymentStart() {
    navigateToScreen(this)
}

/** Closes a payment that could not be made, the same way as a finished one. */
fun NavHostController.closePayment() {
    navigateToScreen(this)
}

/** Opens the list of standing orders. */
fun NavHostController.navigateToStandingOrders() {
    navigate(NavigationScreen.StandingOrderList.route)
}

/** Opens the form that saves the finished domestic payment as a template. */
fun NavHostController.navigateToSaveAsTemplate() {
    navigate(NavigationScreen.DomesticPaymentTemplateStore.route)
}

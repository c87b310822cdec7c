/*
 * Holds, for the whole process, the state of the payment form being filled in: the chosen account
 * and currency, the form fields in PaymentData, where the payment came from (sourceData), scanned
 * QR results and the data needed to resume signing. Each applyX, setFromX or startFromTemplate
 * entry point fills paymentData from one kind of source object. Most of them replace paymentData
 * whole, and some also replace sourceData through startEditingSource or setSourceWithTemplate, or
 * set finishSigningData. Because every caller shares these fields, resetState (or reset) clears
 * them between flows. After a later call that builds a new PaymentData, values typed into the
 * earlier one are gone; applyRecipient and applyBankAccount are the exceptions, because they merge
 * into the current PaymentData.
 */
package com.evnorix.rbcz.composable.feature.payment.base.data

import androidx.navigation.NavHostController
import com.evnorix.rbcz.api.model.DeferredPayment
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheetItem
import com.evnorix.rbcz.composable.feature.payment.mandate.MandateFrequency
import com.evnorix.rbcz.composable.feature.payment.qr.QrPaymentType
import com.evnorix.rbcz.composable.feature.payment.qr.QrScanningError
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.CardTransaction
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.CreditCard
import com.evnorix.rbcz.data.mch.model.Frequency
import com.evnorix.rbcz.data.mch.model.IDeepLink
import com.evnorix.rbcz.data.mch.model.Instrument
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.PaymentOrderTemplate
import com.evnorix.rbcz.data.mch.model.PaymentRecipient
import com.evnorix.rbcz.data.mch.model.StandingOrder
import com.evnorix.rbcz.data.mch.model.Transaction
import com.evnorix.rbcz.data.mch.model.response.BankBranchInfoResponse
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingDetail
import com.evnorix.rbcz.data.mch.model.response.CreatePnmRequest
import com.evnorix.rbcz.data.mch.model.response.CreditBank
import com.evnorix.rbcz.data.mch.model.response.CreditNonSwiftBank
import com.evnorix.rbcz.data.mch.model.response.Creditor
import com.evnorix.rbcz.data.mch.model.response.MandateResponse
import com.evnorix.rbcz.data.mch.model.response.SepaPaymentOrderDetailResponse
import com.evnorix.rbcz.data.mch.model.response.payment.FpoPaymentOrderDetailResponse
import com.evnorix.rbcz.util.Constants
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.isPositive
import com.evnorix.rbcz.util.stripMatches
import com.evnorix.rbcz.utils.qrparser.CzechPayment
import com.evnorix.rbcz.utils.qrparser.SepaPayment
import eu.inmite.lib.spayd.model.Frequency as SpaydFrequency
import java.math.BigDecimal
import java.util.Date

object PaymentScreenData {
    /**
     * Written by updateCurrentRoute and syncCurrentRoute, which also log it. It can also be
     * assigned directly, because its setter is public. resetState leaves it alone.
     */
    var currentRoute: String? = null
    var currentPaymentId: String? = null
    /**
     * Written only by updatePageId and cleared to null by resetState.
     */
    var pageId: PageId? = null
        private set
    /**
     * selectAccount runs resetState before assigning, so changing the account this way also drops
     * the form, source and QR state.
     */
    var selectedAccount: BankAccountWithCurrency? = null
    /**
     * Written only inside resetState. It is copied from selectedAccount's currency at that moment,
     * or cleared together with the account.
     */
    var selectedCurrency: String? = null
        private set
    /**
     * resetState puts a fresh empty PaymentData here rather than null. The `paymentData?.let`
     * blocks in adjustAmounts, setDeferredPayment and others therefore run after a reset, and do
     * nothing before the first one.
     */
    var paymentData: PaymentData? = null
    /**
     * Set from a payment or transaction id when an existing payment is restored for signing.
     * resetState clears it, and hasFinishSigningData reports whether it is set.
     */
    var finishSigningData: FinishSigningData? = null
        private set
    var sourceData: PaymentSourceData? = null
        private set
    var qrPaymentData: QrPaymentData? = null
        private set
    var qrSepaPaymentData: QrSepaPaymentData? = null
    /**
     * Cleared by resetState through clearQrScanningError.
     */
    var qrScanningError: QrScanningError? = null
    /**
     * Set from isFromMenu by applyCzechPayment and applySepaPayment. resetState does not clear it,
     * so it keeps the last scan's value until the next scan.
     */
    var qrFlag: Boolean = false
    var deferredPaymentData: DeferredPaymentData? = null
        private set
    /**
     * Not touched by resetState, so it survives between payment flows.
     */
    var catalogItems: List<GenericCatalogsBottomSheetItem<Country>>? = null

    /** A new name for the source account, given during the payment; applied once the payment is certified. */
    var newAccountName: String? = null

    /** Set when a scanned QR code could be read only in part; the form warns once. */
    var showQrParsingWarning: Boolean = false

    /** The existing payment the form was opened with (to edit or repeat it), if any. */
    val editedPayment: PaymentEditingData?
        get() = sourceData?.editingData

    /** Whether that payment is edited in place (not repeated as a new one). */
    val isEditMode: Boolean
        get() = sourceData?.editingData?.isEditable == true

    /** A route the payment form offers to go to once, after it has been left for another screen. */
    private var pendingRoute: String? = null

    /**
     * pendingRoute is not cleared by resetState. It stays until setPendingRoute replaces it or
     * sets it to null.
     */
    fun getPendingRoute(): String? = pendingRoute

    fun setPendingRoute(route: String?) {
        pendingRoute = route
    }

    /** Marks the edited payment as edited in place (true) or repeated as a new one (false); nothing without one. */
    fun setEditable(isEditable: Boolean) {
        // The safe-call chain makes this a no-op when there is no sourceData or no editingData.
        sourceData?.editingData?.isEditable = isEditable
    }

    /**
     * When the controller has no current destination, currentRoute becomes null.
     */
    fun syncCurrentRoute(navController: NavHostController) {
        updateCurrentRoute(navController.currentDestination?.route)
    }

    fun updatePageId(pageId: PageId) {
        this.pageId = pageId
    }

    /**
     * resetState runs first with the account kept, and the new account is assigned afterwards so
     * the reset cannot undo it.
     */
    fun selectAccount(account: BankAccountWithCurrency) {
        resetState(clearSelectedAccount = false)
        selectedAccount = account
    }

    /**
     * Replaces sourceData whole, so editingData or a country set by an earlier startEditingSource
     * is lost. isForeign is always false on this path, and only the template flags, bank data and
     * amount given here are kept.
     */
    fun setSourceWithTemplate(
        sourceType: SourceDataType,
        save: Boolean = true,
        templateName: String? = null,
        cancelled: Boolean = false,
        transactionId: String? = null,
        amount: BigDecimal? = null,
        swiftCode: String? = null,
        creditorCountry: String? = null,
        swiftBank: CreditBank? = null,
        nonSwiftBank: CreditNonSwiftBank? = null,
    ) {
        // The template data is built directly here rather than through applyTemplate, but it
        // carries the same save, name and cancelled values.
        this.sourceData = PaymentSourceData(
            sourceType = sourceType,
            templateData = PaymentTemplateData(save, templateName, cancelled = cancelled),
            transactionId = transactionId,
            amount = amount,
            swiftCode = swiftCode,
            isForeign = false,
            creditorCountry = creditorCountry,
            swiftBank = swiftBank,
            nonSwiftBank = nonSwiftBank,
        )
    }

    /**
     * Starts a bare source of the given type, then attaches the template flags through
     * applyTemplate. Any earlier sourceData is replaced.
     */
    fun startSource(
        sourceType: SourceDataType,
        save: Boolean = true,
        templateName: String? = null,
        cancelled: Boolean = false
    ) {
        val sourceData = PaymentSourceData(sourceType = sourceType)
        this.sourceData = sourceData
        applyTemplate(sourceData, save, templateName, cancelled)
    }

    /**
     * A payment started from scratch: no template, edited payment or other source is set. The
     * forms then offer no template mode.
     */
    fun isSimpleMode(): Boolean = sourceData == null

    /** Whether the payment was started from a source (a template, an edited payment, a QR code, ...). */
    fun hasPaymentSource(): Boolean = sourceData != null

    /**
     * All three source queries below return false when there is no sourceData.
     */
    fun hasSourceEditingData(): Boolean {
        return sourceData?.hasEditingData == true
    }

    fun isSourceEditingSaved(): Boolean {
        return sourceData?.isEditingSaved == true
    }

    fun isSourceTemplateSaved(): Boolean {
        return sourceData?.isTemplateSaved == true
    }

    fun hasFinishSigningData(): Boolean {
        return finishSigningData != null
    }

    /**
     * Compares the scanned QR label with a fixed three-character value built at runtime. The
     * result is false when there is no QR data or the label is null, because the built string is
     * never null.
     */
    fun isQrLabelMatch(): Boolean {
        val qrDataLabel = qrPaymentData?.label
        // Comparison value is assembled at runtime from encoded characters
        val chars = CharArray(3)
        // Each later character is derived from one assigned before it, so these three assignments
        // must keep their order.
        chars[0] = (0x1b79 xor 0x1b2b).toChar()
        chars[2] = (chars[0].code xor 1).toChar()
        chars[1] = (chars[2].code xor 0x11).toChar()
        return qrDataLabel == String(chars).intern()
    }

    /**
     * Stores the route, then writes it to the debug log after a fixed prefix built below.
     */
    fun updateCurrentRoute(route: String?) {
        currentRoute = route
        // Log prefix is assembled at runtime from encoded characters
        val chars = CharArray(30)
        // Every character after this one is derived from a character assigned earlier, so
        // reordering these lines changes the prefix.
        chars[9] = (0xffffaead.toInt() xor 0xffffaee3.toInt()).toChar()
        chars[13] = (chars[9].code xor 0x27).toChar()
        chars[14] = (chars[9].code xor 0x20).toChar()
        chars[22] = (chars[9].code xor 0x20).toChar()
        chars[23] = (chars[9].code xor 0x1c).toChar()
        chars[27] = (chars[23].code xor 0x37).toChar()
        chars[15] = (chars[9].code xor 0x27).toChar()
        chars[10] = (chars[15].code xor 0x49).toChar()
        chars[25] = (chars[27].code xor 0x10).toChar()
        chars[24] = (chars[15].code xor 6).toChar()
        chars[3] = (chars[24].code xor 0x26).toChar()
        chars[28] = (chars[14].code xor 0x54).toChar()
        chars[5] = (chars[25].code xor 0x34).toChar()
        chars[7] = (chars[10].code xor 0x69).toChar()
        chars[20] = (chars[5].code xor 0x34).toChar()
        chars[29] = (chars[14].code xor 0x4e).toChar()
        chars[1] = (chars[23].code xor 0x13).toChar()
        chars[2] = (chars[20].code xor 0x23).toChar()
        chars[6] = (chars[20].code xor 0x21).toChar()
        chars[8] = (chars[7].code xor 6).toChar()
        chars[16] = (chars[14].code xor 0x1a).toChar()
        chars[18] = (chars[2].code xor 0x33).toChar()
        chars[4] = (chars[13].code xor 0x2e).toChar()
        chars[17] = (chars[8].code xor 0x1d).toChar()
        chars[19] = (chars[5].code xor 0x35).toChar()
        chars[11] = (chars[25].code xor 0x58).toChar()
        chars[21] = (chars[27].code xor 0x17).toChar()
        chars[26] = (chars[8].code xor 0x3b).toChar()
        chars[12] = (chars[6].code xor 0x74).toChar()
        chars[0] = (chars[14].code xor 0x20).toChar()
        // When route is null, the log line ends with the text "null", because a null is
        // concatenated onto the string.
        DebugLog.debug(String(chars).intern() + route)
    }

    /**
     * Clears the whole payment flow. With clearSelectedAccount set to false, the account stays and
     * selectedCurrency is taken from it again. With the default true, both are null and the final
     * let block does nothing. pageId is cleared here, but currentRoute, qrFlag, catalogItems,
     * newAccountName and pendingRoute are kept.
     */
    fun resetState(clearSelectedAccount: Boolean = true) {
        // qrScanningError is cleared through its helper so both paths clear it the same way.
        clearQrScanningError()
        pageId = null
        // A new empty PaymentData, not null, so later partial updates have something to write
        // into.
        paymentData = PaymentData()
        sourceData = null
        finishSigningData = null
        qrPaymentData = null
        qrSepaPaymentData = null
        deferredPaymentData = null
        if (clearSelectedAccount) {
            selectedAccount = null
            selectedCurrency = null
        }
        selectedAccount?.let { account ->
            selectedCurrency = account.selectedCurrency
        }
    }

    /**
     * Clears the payment state as resetState does; with a controller, the current route is then
     * taken from it, so a payment flow started next returns to this screen.
     */
    fun reset(navController: NavHostController? = null) {
        // The route is synced after the reset, because resetState itself never touches
        // currentRoute.
        resetState()
        navController?.let { syncCurrentRoute(it) }
    }

    fun clearQrScanningError() {
        qrScanningError = null
    }

    /**
     * Asks the account for its available balance in the currency selected on it. Returns null when
     * there is no account or no balance for that currency.
     */
    fun getSelectedBalance(): BigDecimal? {
        return selectedAccount?.let { accountWithCurrency ->
            accountWithCurrency.account
                .getAvailableCurrencyBalance(accountWithCurrency.selectedCurrency)
                ?.amount
        }
    }

    /**
     * Recomputes the remaining-balance hint. limitAmount and tag are cleared first, then set again
     * only when the amount is positive, memo holds a currency, a balance is known and the
     * account's currency equals memo. Example: balance 1000, amount 250, both in the same
     * currency, gives limitAmount 750. With amount 1200 it gives -200, because the result is not
     * clamped.
     */
    fun adjustAmounts() {
        paymentData?.let { data ->
            data.limitAmount = null
            // Clearing both first means a stale limit never survives a change of amount or
            // currency.
            data.tag = null
            data.amount?.takeIf { it.isPositive() && data.memo != null }
                ?.let { amount ->
                    getSelectedBalance()?.let { balance ->
                        if (selectedAccount?.selectedCurrency == data.memo) {
                            // BigDecimal subtraction, so the scale of the result follows the
                            // larger scale of the two operands.
                            data.limitAmount = balance - amount
                            data.tag = data.memo
                        }
                    }
                }
        }
    }

    /**
     * deferredPaymentData is always replaced. The form fields are filled only when paymentData
     * exists, which is the case after any resetState.
     */
    fun setDeferredPayment(payment: DeferredPayment) {
        deferredPaymentData = DeferredPaymentData(
            amount = payment.totalAmount,
            dueDate = payment.maturityDate,
            isRepaymentFailed = payment.isRepaymentFailed
        )
        // The debtor account is split across addressLine1 to addressLine3 as prefix, number and
        // bank code, the same layout the other setters use.
        paymentData?.let { data ->
            data.amount = payment.totalAmount
            // A fixed three-character memo built at runtime. Each character depends on the one
            // assigned before it, so the order of the three assignments matters.
            val memoChars = CharArray(3)
            memoChars[1] = (0x520d xor 0x5257).toChar()
            memoChars[2] = (memoChars[1].code xor 0x11).toChar()
            memoChars[0] = (memoChars[1].code xor 0x19).toChar()
            data.memo = String(memoChars).intern()
            // The application id of the deferred payment goes into description.
            data.description = payment.applicationId
            data.addressLine1 = payment.account.accountNumberPrefix
            data.addressLine2 = payment.account.accountNumber
            data.addressLine3 = payment.account.bankCode
        }
    }

    /**
     * Reads everything from the current state, so it must be called after the form and account are
     * filled. Any missing value is passed on as null.
     */
    fun buildCreatePnmRequest(
        pnmId: Long?,
        isTemplateSaved: Boolean = false
    ): CreatePnmRequest {
        val accountId = selectedAccount?.accountId
        val currency = selectedAccount?.selectedCurrency
        val phoneNumber = paymentData?.recipient?.formattedPhoneNumber
        val amount = paymentData?.amount
        val message = paymentData?.memo
        val bic = paymentData?.sortCode
        val correlationId = paymentData?.branchCode
        val clientId = paymentData?.description
        // Only true or null is ever passed, never false, so an unsaved template omits the value
        // entirely.
        val templateName = if (isTemplateSaved) true else null
        // The arguments are positional, so their order must match the CreatePnmRequest constructor
        // exactly.
        return CreatePnmRequest(
            pnmId, accountId, currency, phoneNumber, amount, message,
            bic, correlationId, clientId, templateName
        )
    }

    /**
     * When isEdit is set, the template becomes an editing source keyed by its refId and creditor
     * country, with the template marked as saved under its name. A new PaymentData is then always
     * built from the template.
     */
    fun startFromTemplate(
        sourceType: SourceDataType,
        template: PaymentOrderTemplate,
        isEdit: Boolean = false
    ) {
        // The flag is true for every source type except DPO. It picks the branch below.
        val isSepaOrDpo = sourceType != SourceDataType.DPO
        var finalPaymentData: PaymentData? = null
        // This must run before the PaymentData is built. The branch below may replace sourceData
        // again through setSourceWithTemplate.
        if (isEdit) {
            startEditingSource(sourceType, template.refId, country = template.creditor?.address?.country)
            sourceData?.let { applyTemplate(it, save = true, templateName = template.name) }
        }
        val newPaymentData = PaymentData(
            addressLine1 = template.accountPrefix,
            addressLine2 = template.accountNumber,
            addressLine3 = template.bankCode,
            amount = template.amount?.stripTrailingZeros()?.toPlainString()?.toBigDecimal(),
            memo = template.currencyId,
            variableSymbol = template.variableSymbol,
            specificSymbol = template.specificSymbol,
            constantSymbol = template.constantSymbol,
            addressLine4 = template.messageForPayer,
            description = template.messageForPayee
        )
        if (!isSepaOrDpo) {
            newPaymentData.addressLine1 = template.accountPrefix
            newPaymentData.addressLine2 = template.accountNumber
            newPaymentData.addressLine3 = template.bankCode
        } else {
            // The account number passes through stripMatches before it is used as the narrative. A
            // null account number leaves narrative null.
            newPaymentData.narrative = template.accountNumber?.let { it.stripMatches() }
            template.creditor?.let { applyCreditor(newPaymentData, it) }
            // Replaces sourceData with a template source that has save and cancelled both false,
            // carrying the template's SWIFT code, creditor country and bank data.
            setSourceWithTemplate(
                sourceType = sourceType,
                save = false,
                cancelled = false,
                swiftCode = template.bankCode,
                creditorCountry = template.creditorCountry,
                swiftBank = template.creditSwiftBank,
                nonSwiftBank = template.creditNonSwiftBank
            )
            newPaymentData.chargesType = template.chargeOption
            val branchCode = template.payerReference
            // A null or blank payer reference leaves branchCode at its default instead of
            // overwriting it.
            if (!branchCode.isNullOrBlank()) {
                newPaymentData.branchCode = template.payerReference
            }
        }
        // Only a payment newly created from a template takes the template name as its recipient
        // label. In edit mode the recipient is left empty.
        if (!isEdit) {
            newPaymentData.recipient = RecipientData(phoneNumberText = template.name)
        }
        finalPaymentData = newPaymentData
        paymentData = finalPaymentData
    }

    /**
     * Replaces the form with an installment payment from the deep link. The account number goes
     * into addressLine2, the bank code comes from Constants.DEFAULT_PORT, and the period is
     * monthly. Both isInstallment and isFromDeepLink are set.
     */
    fun setFromDeepLink(mibDeepLink: IDeepLink, paymentTypeTemplateName: String?) {
        paymentData = PaymentData(
            addressLine2 = mibDeepLink.creditAccountNumber,
            addressLine3 = Constants.DEFAULT_PORT,
            amount = mibDeepLink.amount,
            memo = mibDeepLink.currencyId,
            addressLine4 = paymentTypeTemplateName,
            period = Frequency.PeriodType.MONTH,
            endDate = mibDeepLink.endDate,
            isInstallment = true,
            isFromDeepLink = true
        )
    }

    /**
     * applyPaymentOrder runs first and replaces paymentData. If the order has no paymentId, an
     * IllegalArgumentException is thrown with a message built at runtime, after paymentData has
     * already been replaced. Otherwise signing can be resumed with that id, and the creditor
     * details are added to the form.
     */
    fun setFromPaymentOrder(paymentOrder: PaymentOrder) {
        applyPaymentOrder(paymentOrder)
        val paymentId = paymentOrder.paymentId
            ?: throw IllegalArgumentException(String(missingPaymentIdChars()).intern())
        finishSigningData = FinishSigningData(paymentId)
        paymentData?.let { data ->
            data.narrative = paymentOrder.creditor?.accountNumber
            data.startDate = paymentOrder.valueDate
            data.sortCode = paymentOrder.paymentReason
            data.branchCode = paymentOrder.messageForPayer
            // Without a creditor, the payee fields keep the defaults from applyPaymentOrder.
            paymentOrder.creditor?.let { creditor ->
                applyCreditor(data, creditor)
            }
        }
    }

    /**
     * Replaces sourceData whole, so template data, bank data and termination period from an
     * earlier source are dropped.
     */
    private fun startEditingSource(
        sourceType: SourceDataType,
        correlationId: String,
        transactionId: String? = null,
        country: String? = null
    ) {
        this.sourceData = PaymentSourceData(
            sourceType = sourceType,
            editingData = PaymentEditingData(correlationId = correlationId, transactionId = transactionId),
            country = country
        )
    }

    /**
     * abs() turns a debit into a positive amount, so -250 becomes 250. A null accounting amount
     * stays null.
     */
    fun setFromCardTransaction(cardTransaction: CardTransaction) {
        paymentData = PaymentData(
            amount = cardTransaction.accountingAmount?.abs(),
            memo = cardTransaction.currencyId,
            description = cardTransaction.description
        )
    }

    /**
     * Records the QR label and payload, then replaces the form with the scanned Czech payment. The
     * account prefix and number are trimmed to null, so blank parts become null.
     */
    fun applyCzechPayment(
        czechPayment: CzechPayment,
        paymentType: QrPaymentType? = null,
        isFromMenu: Boolean = false
    ) {
        // Set before anything else, so it reflects this scan even if a later line fails.
        qrFlag = isFromMenu
        createQrPaymentData(
            label = czechPayment.currency,
            payload = czechPayment.specificSymbol
        )
        paymentData = PaymentData(
            addressLine1 = FormattingUtils.trimToNull(czechPayment.primaryAccount?.accountPrefix),
            addressLine2 = FormattingUtils.trimToNull(czechPayment.primaryAccount?.accountNumber),
            addressLine3 = czechPayment.primaryAccount?.bankCode,
            amount = czechPayment.amount,
            memo = czechPayment.message,
            variableSymbol = czechPayment.recipientName,
            specificSymbol = czechPayment.constantSymbol,
            constantSymbol = czechPayment.note,
            addressLine4 = czechPayment.variableSymbol,
            description = czechPayment.reference,
            valueDate = czechPayment.date,
            type = czechPayment.specificSymbol
        )
        // Only standing orders get dates and a period. For them, firstPaymentDate takes the
        // scanned date.
        if (paymentType == QrPaymentType.StandingOrder) {
            // Only this branch sets firstPaymentDate, endDate and period.
            paymentData?.let { data ->
                data.firstPaymentDate = czechPayment.date
                data.endDate = czechPayment.dueDate
                // Only the five listed SPAYD frequencies map to a period. Any other value, or
                // null, leaves the period null.
                data.period = when (czechPayment.frequency) {
                    SpaydFrequency.FRQ_1W -> Frequency.PeriodType.WEEK
                    SpaydFrequency.FRQ_1M -> Frequency.PeriodType.MONTH
                    SpaydFrequency.FRQ_3M -> Frequency.PeriodType.QUARTAL
                    SpaydFrequency.FRQ_6M -> Frequency.PeriodType.HALFYEAR
                    SpaydFrequency.FRQ_1Y -> Frequency.PeriodType.YEAR
                    else -> null
                }
            }
        }
    }

    /**
     * Replaces the form with the scanned SEPA payment. The payment's reference is kept both as the
     * QR payload and as the form's reference.
     */
    fun applySepaPayment(sepaPayment: SepaPayment, isFromMenu: Boolean = false) {
        qrFlag = isFromMenu
        createQrSepaPaymentData(sepaPayment.reference)
        // The currency memo is a fixed three-character value built at runtime from a computed
        // seed, not read from the scan.
        paymentData = PaymentData(
            amount = sepaPayment.amount,
            memo = String(sepaCurrencyChars((-114 - 16258538) xor 0xf1080903.toInt())).intern(),
            addressLine4 = sepaPayment.endToEndId,
            description = sepaPayment.purpose,
            bic = sepaPayment.bic,
            iban = sepaPayment.iban,
            reference = sepaPayment.reference
        )
    }

    /**
     * Merges into the current form, or a new one when there is none, so amount and symbols already
     * entered are kept. Only the account fields and recipient label change.
     */
    fun applyRecipient(recipient: PaymentRecipient) {
        val data = paymentData ?: PaymentData()
        data.addressLine1 = recipient.account.accountNumberPrefix
        data.addressLine2 = recipient.account.accountNumber
        data.addressLine3 = recipient.account.bankCode
        data.recipient = RecipientData(phoneNumberText = recipient.nameOrDefault)
        paymentData = data
    }

    /**
     * Like applyRecipient, this keeps the other fields. The bank code always comes from
     * Constants.DEFAULT_PORT rather than from the account.
     */
    fun applyBankAccount(bankAccount: BankAccount) {
        val data = paymentData ?: PaymentData()
        data.addressLine1 = bankAccount.accountPrefix
        data.addressLine2 = bankAccount.accountNumber
        data.addressLine3 = Constants.DEFAULT_PORT
        data.recipient = RecipientData(bankAccount)
        paymentData = data
    }

    /**
     * Always replaces paymentData with the order's fields. A nav type also starts an editing
     * source keyed by the movement id. allowRestore prepares signing with the order's transaction
     * id, which setFromPaymentOrder then overwrites with the payment id.
     */
    fun applyPaymentOrder(
        paymentOrder: PaymentOrder,
        servicePaymentNavType: SourceDataType? = null,
        allowRestore: Boolean = false
    ) {
        servicePaymentNavType?.let {
            startEditingSource(it, correlationId = paymentOrder.movementId)
        }
        if (allowRestore) {
            finishSigningData = FinishSigningData(paymentOrder.transactionId)
        }
        val type = paymentOrder.type
        val status = paymentOrder.status
        val addressLine1 = paymentOrder.accountPrefix
        val addressLine2 = paymentOrder.accountNumber
        val addressLine3 = paymentOrder.bankCode
        val amount = paymentOrder.amount
        val memo = paymentOrder.currencyId
        var dueDate: Date? = null
        // The due date becomes the value date only when the order is edited or restored. A plain
        // repeat leaves valueDate null, so the form picks its own date.
        if (servicePaymentNavType != null || allowRestore) {
            dueDate = paymentOrder.dueDate
        }
        paymentData = PaymentData(
            type = type,
            status = status,
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            addressLine3 = addressLine3,
            amount = amount,
            memo = memo,
            variableSymbol = paymentOrder.variableSymbol,
            specificSymbol = paymentOrder.specificSymbol,
            constantSymbol = paymentOrder.constantSymbol,
            addressLine4 = paymentOrder.messageForPayer,
            description = paymentOrder.messageForPayee,
            valueDate = dueDate
        )
    }

    /**
     * Replaces the form with a copy of the transaction. The three symbols are copied only when
     * shouldApplyVariableSymbols is false, and are null otherwise.
     */
    fun applyTransaction(
        transaction: Transaction,
        paymentActionType: PaymentActionType?,
        shouldApplyVariableSymbols: Boolean = false
    ) {
        val data = PaymentData(
            addressLine1 = transaction.accountPrefix,
            addressLine2 = transaction.accountNumber,
            addressLine3 = transaction.bankCode,
            variableSymbol = if (!shouldApplyVariableSymbols) transaction.variableSymbol else null,
            specificSymbol = if (!shouldApplyVariableSymbols) transaction.specificSymbol else null,
            constantSymbol = if (!shouldApplyVariableSymbols) transaction.constantSymbol else null
        )
        transaction.apply {
            // With the flag false and a requested currency different from the booked one, the
            // requested amount is used. For example, booked 2500 in currencyId and requested 100
            // EUR gives amount 100 and memo EUR. Otherwise the booked amount and currency are
            // used. abs() makes both positive.
            if (!shouldApplyVariableSymbols && (requestedAmountCurrency != null && currencyId != requestedAmountCurrency)) {
                data.amount = requestedAmount?.abs()
                data.memo = requestedAmountCurrency
            } else {
                data.amount = amount?.abs()
                data.memo = currencyId
            }
        }
        // Repeat copies the transaction description into branchCode, and Refund copies it into
        // sortCode. Any other action, or null, copies it nowhere.
        paymentActionType?.let {
            when (it) {
                PaymentActionType.Repeat -> data.branchCode = transaction.description
                PaymentActionType.Refund -> data.sortCode = transaction.description
                else -> {}
            }
        }
        paymentData = data
    }

    /**
     * Replaces the form with the standing order. Only a DPO order becomes an editing source, keyed
     * by its paymentId. For other orders, sourceData stays as it was.
     */
    fun applyStandingOrder(standingOrder: StandingOrder, isDpo: Boolean) {
        if (isDpo) {
            startEditingSource(SourceDataType.DPO, correlationId = standingOrder.paymentId)
        }
        val amount = standingOrder.amount?.abs()
        val memo = standingOrder.currencyId
        val addressLine1 = standingOrder.accountPrefix
        val addressLine2 = standingOrder.accountNumber
        val addressLine3 = standingOrder.bankCode
        val variableSymbol = standingOrder.variableSymbol
        val specificSymbol = standingOrder.specificSymbol
        val constantSymbol = standingOrder.constantSymbol
        val description = standingOrder.messageForPayee
        val addressLine4 = standingOrder.messageForPayer
        val period = standingOrder.frequency.periodType
        // Editing a DPO resumes from the next payment date. Otherwise the form starts from the
        // order's original start date.
        val valueDate = if (isDpo) standingOrder.nextPaymentDate else standingOrder.startDate
        val endDate = standingOrder.endDate
        paymentData = PaymentData(
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            addressLine3 = addressLine3,
            amount = amount,
            memo = memo,
            variableSymbol = variableSymbol,
            specificSymbol = specificSymbol,
            constantSymbol = constantSymbol,
            description = description,
            addressLine4 = addressLine4,
            period = period,
            startDate = valueDate,
            endDate = endDate
        )
    }

    /**
     * applyPaymentOrder runs first and fills the base fields. For the owner, sourceData is then
     * replaced with a fuller FPO source. With allowRestore, the payment id is required for
     * signing. Finally the FPO-specific fields are added to the form.
     */
    fun applyFpoOrderDetail(
        paymentOrder: PaymentOrder,
        fpoDetail: FpoPaymentOrderDetailResponse,
        isOwner: Boolean = false,
        allowRestore: Boolean = false,
        isEditable: Boolean = false
    ) {
        val servicePaymentNavType = if (isOwner) SourceDataType.FPO else null
        applyPaymentOrder(paymentOrder, servicePaymentNavType)
        if (isOwner) {
            val creditSwiftBank = fpoDetail.creditSwiftBank
            // True only when there is no non-SWIFT bank and the SWIFT bank has an address but no
            // bank code.
            val isForeign = fpoDetail.creditNonSwiftBank == null &&
                creditSwiftBank?.address != null && creditSwiftBank?.bankCode == null
            // The `!!` operators make this throw a NullPointerException when the owner's order has
            // no movement id or the creditor has no country.
            sourceData = PaymentSourceData(
                sourceType = SourceDataType.FPO,
                editingData = PaymentEditingData(correlationId = paymentOrder.movementId!!, isEditable = isEditable),
                terminationPeriod = fpoDetail.terminationPeriod,
                creditorCountry = fpoDetail.creditor?.address?.country!!,
                swiftCode = creditSwiftBank?.bankCode,
                isForeign = isForeign,
                swiftBank = fpoDetail.creditSwiftBank,
                nonSwiftBank = fpoDetail.creditNonSwiftBank
            )
        }
        if (allowRestore) {
            // This check runs after sourceData and paymentData have been replaced, so a missing id
            // throws with the form already filled. The message is built at runtime from a computed
            // seed.
            val paymentId = paymentOrder.paymentId
                ?: throw IllegalArgumentException(
                    String(missingFpoPaymentIdChars(1479624030 - 302413022 - 41)).intern()
                )
            finishSigningData = FinishSigningData(paymentId)
        }
        paymentData?.let { data ->
            data.narrative = fpoDetail.creditAccountNumberIBAN ?: fpoDetail.creditAccountNumber
            // The original value date is kept when restoring, or when the owner views without
            // editing. An editable copy starts with no date.
            data.startDate = if (allowRestore || (isOwner && !isEditable)) paymentOrder.valueDate else null
            data.sortCode = paymentOrder.paymentReason
            data.branchCode = fpoDetail.payerReference
            data.chargesType = fpoDetail.chargeOption
            data.branchName = fpoDetail.type
            // All three helpers overwrite their fields, even with null inputs, so missing creditor
            // or bank data clears those fields.
            applyCreditor(data, fpoDetail.creditor)
            applyCreditBank(data, fpoDetail.creditSwiftBank)
            applyCreditNonSwiftBank(data, fpoDetail.creditNonSwiftBank)
        }
    }

    /**
     * applyPaymentOrder is called without a nav type or allowRestore, so valueDate stays null
     * here. Afterwards the owner gets an editing source with the creditor country, a non-owner who
     * may edit gets an editable source with the termination period, and anyone else keeps the
     * current sourceData.
     */
    fun applySepaOrderDetail(
        paymentOrder: PaymentOrder,
        sepaDetail: SepaPaymentOrderDetailResponse,
        isOwner: Boolean,
        allowRestore: Boolean = false,
        isEditable: Boolean = false
    ) {
        applyPaymentOrder(paymentOrder)
        if (isOwner) {
            // The `!!` operators throw a NullPointerException when the owner's order lacks a
            // movement id or the creditor lacks a country.
            startEditingSource(
                SourceDataType.SEPA,
                correlationId = paymentOrder.movementId!!,
                country = sepaDetail.creditor?.address?.country!!
            )
        } else if (isEditable) {
            sourceData = PaymentSourceData(
                sourceType = SourceDataType.SEPA,
                editingData = PaymentEditingData(correlationId = paymentOrder.movementId!!, isEditable = true),
                terminationPeriod = sepaDetail.terminationPeriod
            )
        }
        if (allowRestore) {
            // A missing payment id throws here with a message built at runtime, after sourceData
            // may already have been replaced.
            val paymentId = paymentOrder.paymentId
                ?: throw IllegalArgumentException(
                    String(missingSepaPaymentIdChars((0x2cdc7754 xor 0x6f6c4cf7) + 43)).intern()
                )
            finishSigningData = FinishSigningData(paymentId)
        }
        paymentData?.let { data ->
            data.narrative = sepaDetail.creditAccountNumber
            // Unlike the FPO path, the owner always keeps the original value date, whether editing
            // or not.
            data.startDate = if (isOwner || allowRestore) paymentOrder.valueDate else null
            data.sortCode = paymentOrder.paymentReason
            data.branchCode = sepaDetail.payerReference
            data.branchName = sepaDetail.type
            applyCreditor(data, sepaDetail.creditor)
            // applyCreditBank rebuilds branchInfo even when creditBank is null, leaving all its
            // fields null.
            applyCreditBank(data, sepaDetail.creditBank)
        }
    }

    /**
     * Replaces the form with only the savings account and a fixed currency memo built at runtime.
     * The amount is left empty for the user.
     */
    fun applyBuildingSaving(buildingSavingDetail: BuildingSavingDetail) {
        val addressLine1 = buildingSavingDetail.accountNumber.accountNumberPrefix
        val addressLine2 = buildingSavingDetail.accountNumber.accountNumber
        val addressLine3 = buildingSavingDetail.accountNumber.bankCode
        val memo = String(buildingSavingCurrencyChars((0x629a7ad8 xor 0x477eb892) - 4)).intern()
        paymentData = PaymentData(
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            addressLine3 = addressLine3,
            memo = memo
        )
    }

    /**
     * Replaces the form with the mandate's limits. The mandate's maximum amount becomes the
     * amount, and its description goes into addressLine4 rather than description.
     */
    fun applyMandate(
        mandateResponse: MandateResponse,
        isBuildingSaving: Boolean
    ) {
        // A building saving mandate becomes a DPO editing source keyed by its paymentId, with the
        // bank reference id as the transaction id.
        if (isBuildingSaving) {
            startEditingSource(SourceDataType.DPO, correlationId = mandateResponse.paymentId, transactionId = mandateResponse.uniqueBankRefId)
        }
        val amount = mandateResponse.maxAmount
        val memo = mandateResponse.currencyCode
        val addressLine1 = mandateResponse.creditAccountNumberPrefix
        val addressLine2 = mandateResponse.creditAccountNumber
        val addressLine3 = mandateResponse.creditBankCode
        val variableSymbol = mandateResponse.variableSymbol
        val specificSymbol = mandateResponse.specificSymbol
        val description = mandateResponse.description
        // A null frequencyType leaves the mandate frequency null. Other values go through
        // MandateFrequency.findByValue.
        val period = mandateResponse.frequencyType?.let { MandateFrequency.findByValue(it) }
        // Validity start and end become the form's start and end dates.
        val startDate = mandateResponse.validFrom
        val endDate = mandateResponse.validTo
        paymentData = PaymentData(
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            addressLine3 = addressLine3,
            amount = amount,
            memo = memo,
            variableSymbol = variableSymbol,
            specificSymbol = specificSymbol,
            addressLine4 = description,
            startDate = startDate,
            endDate = endDate,
            mandateFrequency = period
        )
    }

    /**
     * Replaces the form with the card's installment account and amounts. Missing card amounts
     * become BigDecimal.ZERO, so later arithmetic never meets null. A card without an installment
     * account leaves all three account fields null.
     */
    fun setFromCreditCard(card: CreditCard) {
        val installmentAccount = card.installmentAccountNumber
        val addressLine1 = installmentAccount?.accountNumberPrefix
        val addressLine2 = installmentAccount?.accountNumber
        val addressLine3 = installmentAccount?.bankCode
        val cardLimitMaxAmount = card.cardLimitMaxAmount ?: BigDecimal.ZERO
        val availableBalanceAmount = card.availableBalanceAmount ?: BigDecimal.ZERO
        val installmentAmount = card.installmentAmount ?: BigDecimal.ZERO
        val amountBalanceAmount = card.amountBalanceAmount ?: BigDecimal.ZERO
        val accountingBalanceAmount = card.accountingBalanceAmount ?: BigDecimal.ZERO
        val variableSymbol = card.installmentVariableSymbol
        paymentData = PaymentData(
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            addressLine3 = addressLine3,
            variableSymbol = variableSymbol,
            cardLimitMaxAmount = cardLimitMaxAmount,
            availableBalanceAmount = availableBalanceAmount,
            installmentAmount = installmentAmount,
            amountBalanceAmount = amountBalanceAmount,
            accountingBalanceAmount = accountingBalanceAmount
        )
    }

    /**
     * Replaces the form with an instrument purchase. The ISIN goes into addressLine2 and the bank
     * code comes from Constants.DEFAULT_PORT. It carries the same installment and deep-link flags
     * as setFromDeepLink, plus isInstrumentPayment.
     */
    fun setFromInstrument(instrument: Instrument, paymentType: String?) {
        paymentData = PaymentData(
            addressLine2 = instrument.isin,
            addressLine3 = Constants.DEFAULT_PORT,
            memo = instrument.currencyId,
            addressLine4 = paymentType,
            isInstallment = true,
            isFromDeepLink = true,
            isInstrumentPayment = true
        )
    }

    private fun createQrPaymentData(label: String?, payload: String?) {
        // Replaces any earlier QR data, so only the last Czech scan is kept.
        qrPaymentData = QrPaymentData(label = label, payload = payload)
    }

    private fun createQrSepaPaymentData(payload: String?) {
        // Replaces any earlier SEPA QR data, so only the last SEPA scan is kept.
        qrSepaPaymentData = QrSepaPaymentData(payload = payload)
    }

    /**
     * Always assigns a new branch info. With a null creditor every field is null. Country and
     * postal code are always null, whatever the input.
     */
    fun applyCreditBank(data: PaymentData, creditor: CreditBank?) {
        data.branchInfo = BankBranchInfoResponse(
            bankCode = creditor?.bankCode,
            name = creditor?.name,
            country = null,
            street = creditor?.address?.street,
            city = creditor?.address?.city,
            postalCode = null
        )
    }

    /**
     * A null creditor clears all three mapped fields, and secondaryCountry is always cleared.
     */
    fun applyCreditNonSwiftBank(data: PaymentData, creditor: CreditNonSwiftBank?) {
        data.countryName = creditor?.name
        data.purposeCode = creditor?.addressLine
        data.secondaryCountry = null
        data.notes = creditor?.bankCode
    }

    /**
     * The creditor's name, street and city go to these fields in this order. A null creditor
     * clears them, and country is always cleared.
     */
    fun applyCreditor(data: PaymentData, creditor: Creditor?) {
        data.payeeAccount = creditor?.name
        data.payeeBank = creditor?.address?.street
        data.payeeName = creditor?.address?.city
        data.country = null
    }

    private fun applyTemplate(
        data: PaymentSourceData,
        save: Boolean = true,
        templateName: String? = null,
        cancelled: Boolean = false
    ) {
        // Replaces any earlier template data on the given source.
        data.templateData = PaymentTemplateData(save, templateName, cancelled = cancelled)
    }

    // The helpers below assemble encoded string literals at runtime.

    private fun missingPaymentIdChars(): CharArray {
        // Builds the message used when a payment order has no paymentId. Every character after the
        // first is derived from one assigned earlier, so the order of the lines matters.
        val chars = CharArray(24)
        chars[23] = (0xfffff45d.toInt() xor 0xfffff473.toInt()).toChar()
        chars[21] = (chars[23].code xor 0x42).toChar()
        chars[17] = (chars[21].code xor 0x1f).toChar()
        chars[4] = (chars[23].code xor 0x47).toChar()
        chars[20] = (chars[23].code xor 0x5b).toChar()
        chars[2] = (chars[21].code xor 0x1d).toChar()
        chars[8] = (chars[20].code xor 0x55).toChar()
        chars[5] = (chars[23].code xor 0x5c).toChar()
        chars[10] = (chars[21].code xor 0xd).toChar()
        chars[18] = (chars[21].code xor 0x4c).toChar()
        chars[7] = (chars[8].code xor 0x44).toChar()
        chars[0] = (chars[8].code xor 0x72).toChar()
        chars[12] = (chars[21].code xor 0x19).toChar()
        chars[3] = (chars[10].code xor 0x14).toChar()
        chars[14] = (chars[21].code xor 0x4c).toChar()
        chars[19] = (chars[5].code xor 0x1c).toChar()
        chars[11] = (chars[19].code xor 2).toChar()
        chars[1] = (chars[20].code xor 0x10).toChar()
        chars[13] = (chars[11].code xor 9).toChar()
        chars[16] = (chars[3].code xor 0x14).toChar()
        chars[22] = (chars[4].code xor 5).toChar()
        chars[15] = (chars[3].code xor 2).toChar()
        chars[9] = (chars[14].code xor 0x56).toChar()
        chars[6] = (chars[16].code xor 4).toChar()
        return chars
    }

    private fun missingFpoPaymentIdChars(seed: Int): CharArray {
        val chars = CharArray(24)
        // The first character depends on the seed passed in, and every later character is derived
        // from earlier ones. Changing the seed or the order changes the whole message.
        chars[21] = (0xffffd03b.toInt() xor seed).toChar()
        chars[22] = (chars[21].code xor 0).toChar()
        chars[15] = (chars[22].code xor 0x1b).toChar()
        chars[4] = (chars[22].code xor 5).toChar()
        chars[13] = (chars[21].code xor 9).toChar()
        chars[16] = (chars[13].code xor 4).toChar()
        chars[1] = (chars[16].code xor 4).toChar()
        chars[23] = (chars[1].code xor 0x4b).toChar()
        chars[19] = (chars[23].code xor 0x40).toChar()
        chars[20] = (chars[23].code xor 0x5b).toChar()
        chars[12] = (chars[4].code xor 0x1c).toChar()
        chars[17] = (chars[12].code xor 6).toChar()
        chars[18] = (chars[21].code xor 0x4c).toChar()
        chars[0] = (chars[13].code xor 0x37).toChar()
        chars[14] = (chars[19].code xor 0x4e).toChar()
        chars[11] = (chars[16].code xor 0xd).toChar()
        chars[3] = (chars[16].code xor 0x14).toChar()
        chars[8] = (chars[12].code xor 0x55).toChar()
        chars[5] = (chars[23].code xor 0x5c).toChar()
        chars[2] = (chars[20].code xor 4).toChar()
        chars[7] = (chars[3].code xor 0x11).toChar()
        chars[6] = (chars[2].code xor 0x14).toChar()
        chars[10] = (chars[12].code xor 0x14).toChar()
        chars[9] = (chars[7].code xor 0x12).toChar()
        return chars
    }

    private fun missingSepaPaymentIdChars(seed: Int): CharArray {
        val chars = CharArray(24)
        // Same scheme as the FPO helper: the seed fixes the first character and the rest follow
        // from characters already set.
        chars[16] = (0x3baf xor seed).toChar()
        chars[12] = (chars[16].code xor 0x14).toChar()
        chars[18] = (chars[12].code xor 0x55).toChar()
        chars[13] = (chars[16].code xor 4).toChar()
        chars[20] = (chars[16].code xor 0x14).toChar()
        chars[8] = (chars[16].code xor 0x41).toChar()
        chars[19] = (chars[13].code xor 0xb).toChar()
        chars[10] = (chars[13].code xor 4).toChar()
        chars[5] = (chars[10].code xor 0x13).toChar()
        chars[17] = (chars[20].code xor 6).toChar()
        chars[23] = (chars[8].code xor 0xe).toChar()
        chars[9] = (chars[8].code xor 0x56).toChar()
        chars[2] = (chars[5].code xor 3).toChar()
        chars[11] = (chars[17].code xor 0x1f).toChar()
        chars[6] = (chars[23].code xor 0x4b).toChar()
        chars[21] = (chars[9].code xor 0x1a).toChar()
        chars[15] = (chars[20].code xor 2).toChar()
        chars[0] = (chars[16].code xor 0x33).toChar()
        chars[22] = (chars[9].code xor 0x1a).toChar()
        chars[3] = (chars[21].code xor 0x19).toChar()
        chars[1] = (chars[0].code xor 0x37).toChar()
        chars[14] = (chars[16].code xor 0x41).toChar()
        chars[7] = (chars[11].code xor 8).toChar()
        chars[4] = (chars[6].code xor 0xc).toChar()
        return chars
    }

    private fun buildingSavingCurrencyChars(seed: Int): CharArray {
        val chars = CharArray(3)
        // Three characters: the first comes from the seed, and the other two each differ from it
        // by a fixed XOR.
        chars[0] = (0xffffc205.toInt() xor seed).toChar()
        chars[1] = (chars[0].code xor 0x19).toChar()
        chars[2] = (chars[0].code xor 8).toChar()
        return chars
    }

    private fun sepaCurrencyChars(seed: Int): CharArray {
        val chars = CharArray(3)
        // Same three-character scheme as the building saving helper, with its own constants.
        chars[0] = (0xffffe0e2.toInt() xor seed).toChar()
        chars[1] = (chars[0].code xor 0x10).toChar()
        chars[2] = (chars[0].code xor 0x17).toChar()
        return chars
    }
}

/*
 * Cancels an existing payment order under PIN or AuthHub certification, using the order and active
 * account that the payments screen leaves in AccountPaymentsScreenData.cancelPaymentCertification.
 * SEPA and FPO orders need a detail response, which is either handed over or loaded in a coroutine
 * at init. The base certification flow then calls fetchTransactionId, which waits for that load.
 * For orders in TO_SIGN it deletes the unsigned package and returns its certification id; for any
 * other status it calls the cancel endpoint for SEPA, FPO or other orders. getOperationName builds
 * the coded operation string from the same order, detail and account data.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.OperationsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.request.PaymentsDpoCancelRequestBody
import com.evnorix.rbcz.data.mch.model.response.SepaPaymentOrderDetailResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.data.mch.model.response.payment.FpoPaymentOrderDetailResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.util.Constants
import com.evnorix.rbcz.util.Formatter
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.utils.AppUtil
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class PaymentCancelCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    mobileToken: PowerAuth,
    mch: MchClientContext,
    private val paymentsRepository: PaymentsRepository,
    private val operationsRepository: OperationsRepository,
    private val accountsRepository: AccountsRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification,
) : PinCertificationViewModel(
    context = context,
    pageId = PageId.APP_ACCOUNTS_PAYMENTS_DETAIL,
    powerAuth = mobileToken,
    mchClientContext = mch,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification
) {

    /**
     * Both properties throw IllegalArgumentException when the screen data or its field is null.
     * They must stay declared above ownAccount and init, because Kotlin runs initializers in
     * declaration order and hasMatchingAccount reads paymentOrder.
     */
    val paymentOrder: PaymentOrder =
        requireNotNull(AccountPaymentsScreenData.cancelPaymentCertification?.paymentOrder)
    private val bankAccount: BankAccountWithCurrency =
        requireNotNull(AccountPaymentsScreenData.cancelPaymentCertification?.activeAccount)

    /**
     * Starts with whatever detail the caller passed in. It is only overwritten by loadSepaDetail,
     * and fetchTransactionId reads it after joining sepaDetailJob.
     */
    private var sepaDetail: SepaPaymentOrderDetailResponse? =
        AccountPaymentsScreenData.cancelPaymentCertification?.sepaPaymentDetail
    /**
     * Stays null when no load was launched, so fetchTransactionId's join is then skipped.
     */
    private var sepaDetailJob: Job? = null

    /**
     * Same pattern as the SEPA pair: a preset or loaded FPO detail, guarded by fpoDetailJob.
     */
    private var fpoDetail: FpoPaymentOrderDetailResponse? =
        AccountPaymentsScreenData.cancelPaymentCertification?.fpoPaymentDetail
    private var fpoDetailJob: Job? = null

    // True when the payment's debit account is one of the client's own accounts
    val ownAccount = hasMatchingAccount()

    // True when the certification runs through AuthHub confirmation, which needs no PIN
    val isConfirmationMethod: Boolean
        get() = certificationType == CertificationType.AUTH_HUB

    /**
     * Runs after every property initializer above it. A SEPA or FPO order with no detail triggers
     * a load, and one whose detail was already handed over starts nothing here. startCertification
     * is only called from init for orders that are neither SEPA nor FPO.
     */
    init {
        if (paymentOrder.isSepa) {
            if (sepaDetail == null) loadSepaDetail()
        } else if (paymentOrder.isFpo) {
            if (fpoDetail == null) loadFpoDetail()
        } else {
            startCertification()
        }
    }

    /**
     * Scans the cached accounts for a match on both prefix and number. If the resource or its data
     * is null, it answers false rather than waiting for a load.
     */
    private fun hasMatchingAccount(): Boolean {
        val bankAccounts = accountsRepository.getBankAccountsResource()?.data ?: return false
        for (account in bankAccounts) {
            if (account.accountPrefix == paymentOrder.accountPrefix && account.accountNumber == paymentOrder.accountNumber) {
                return true
            }
        }
        return false
    }

    /**
     * Loads the FPO detail into fpoDetail while the loading state is shown.
     */
    private fun loadFpoDetail() {
        beginLoading()
        // Without an account id or payment id no request can be made. Loading ends at once and
        // fpoDetail stays null, so fetchTransactionId later returns a Failure.
        if (bankAccount.accountId == null || paymentOrder.paymentId == null) {
            endLoading()
            return
        }
        // The job is kept so fetchTransactionId can join it instead of reading fpoDetail too
        // early.
        fpoDetailJob = viewModelScope.launch {
            // Whatever repositoryRequestSuccessResponse returns is stored. A null value makes the
            // later null check fail the certification.
            fpoDetail = repositoryRequestSuccessResponse {
                paymentsRepository.getFpoPaymentOrderDetail(
                    clientId3,
                    bankAccount.accountId!!,
                    paymentOrder.paymentId!!,
                    bankAccount.selectedCurrency,
                    paymentOrder.status,
                    PageId.APP_ACCOUNTS_PAYMENTS_DETAIL
                )
            }
            // Runs inside the coroutine, so the loading state clears only after the request has
            // finished.
            endLoading()
        }
    }

    /**
     * Mirrors loadFpoDetail for SEPA orders, filling sepaDetail through sepaDetailJob.
     */
    private fun loadSepaDetail() {
        beginLoading()
        if (bankAccount.accountId == null || paymentOrder.paymentId == null) {
            endLoading()
            return
        }
        sepaDetailJob = viewModelScope.launch {
            sepaDetail = repositoryRequestSuccessResponse {
                paymentsRepository.getSepaPaymentOrderDetail(
                    clientId3,
                    bankAccount.accountId!!,
                    paymentOrder.paymentId!!,
                    bankAccount.selectedCurrency,
                    paymentOrder.status,
                    PageId.APP_ACCOUNTS_PAYMENTS_DETAIL
                )
            }
            endLoading()
        }
    }

    /**
     * Chooses between deleting an unsigned package and cancelling a submitted payment, and returns
     * the transaction id that the certification should sign.
     */
    override suspend fun fetchTransactionId(): RepositoryResponse<out TransactionIdResponse> {
        if (paymentOrder.isSepa) {
            // Suspends until a load started in init completes; with no job it returns immediately.
            sepaDetailJob?.join()

            // let {} yields a non-null Unit, so the elvis branch returns Failure only when the
            // detail is null.
            sepaDetail?.let {} ?: return RepositoryResponse.Failure(IllegalStateException("sepaPaymentDetail must not be null"))
        }

        if (paymentOrder.isFpo) {
            fpoDetailJob?.join()

            fpoDetail?.let {} ?: return RepositoryResponse.Failure(IllegalStateException("fpoPaymentDetail must not be null"))
        }

        // TO_SIGN orders are removed through the operations deletePayments call. Every other
        // status goes to a type-specific cancel endpoint.
        return if (paymentOrder.status == "TO_SIGN") {
            // The id source depends on the order type: the SEPA detail, the FPO detail (a null id
            // returns Failure), or the order's own transactionId.
            val paymentId: String? = if (paymentOrder.isSepa) {
                sepaDetail!!.paymentId
            } else if (paymentOrder.isFpo) {
                fpoDetail!!.paymentId
                    ?: return RepositoryResponse.Failure(IllegalStateException("fpoPaymentDetail must not be null"))
            } else {
                paymentOrder.transactionId
            }

            // Stores the single segment from AppUtil.extractSegment in the inherited packageIds,
            // which formatTransactionId reads later. toLong throws NumberFormatException if that
            // segment is not numeric.
            packageIds =
                arrayOf(AppUtil.extractSegment(paymentId!!))
            val packageIdsLong = packageIds
                ?.map { it.toLong() }
                ?.toLongArray()
                ?: LongArray(0)

            val paymentsDeleteResponse = operationsRepository.deletePayments(
                clientId3,
                packageIdsLong,
                pageId
            )
            when (paymentsDeleteResponse) {
                is RepositoryResponse.Success -> {
                    val paymentsDeleteResponseResponse = paymentsDeleteResponse.response
                    // Despite its name, accepted is true when the accepted map is empty, and that
                    // case returns Failure. A null map gives false, so it falls through to the
                    // branch below.
                    val accepted = paymentsDeleteResponseResponse.accepted?.isEmpty() ?: false
                    if (accepted) {
                        RepositoryResponse.Failure(IllegalStateException("paymentsDeleteResponse.accepted must not be empty"))
                    } else {
                        // Replaces packageIds with each accepted entry's forDeleteCertify value as
                        // text. For example, one entry holding 42 gives ["42"] and
                        // TransactionIdResponse("42"). A null map leaves packageIds null and
                        // yields the Failure below.
                        packageIds =
                            paymentsDeleteResponseResponse.accepted?.entries
                                ?.map {
                                    it.value?.forDeleteCertify.toString()
                                }
                                ?.toTypedArray()
                        packageIds?.takeIf { it.isNotEmpty() }?.let {
                            RepositoryResponse.Success(
                                TransactionIdResponse(
                                    packageIds?.get(0)
                                )
                            )
                        }
                            ?: RepositoryResponse.Failure(IllegalStateException("transactionIdPackages must not be null or empty"))
                    }
                }

                is RepositoryResponse.EmptySuccess -> {
                    // An empty success from the delete call is passed on as a fresh EmptySuccess.
                    RepositoryResponse.EmptySuccess()
                }

                is RepositoryResponse.Failure -> {
                    // The repository's Failure is returned unchanged, so the error it carries is
                    // kept.
                    paymentsDeleteResponse
                }
            }
        } else {
            // The !! accesses here rely on the null checks at the top of this method, which
            // already returned for a missing SEPA or FPO detail.
            when {
                paymentOrder.isSepa -> {
                    paymentsRepository.cancelSepaPayment(sepaDetail!!, pageId)
                }

                paymentOrder.isFpo -> {
                    paymentsRepository.cancelFpoPayment(fpoDetail!!, pageId)
                }

                else -> {
                    // Orders that are neither SEPA nor FPO are cancelled with a body built from
                    // the order, the active account number and clientId3.
                    val body = PaymentsDpoCancelRequestBody.from(
                        paymentOrder,
                        bankAccount.accountNumber,
                        clientId3
                    )
                    paymentsRepository.cancelDpoPayment(body, pageId)
                }
            }
        }
    }

    /**
     * Once packageIds has been set by fetchTransactionId, its first element is shown. Otherwise
     * the base formatting is used.
     */
    override fun formatTransactionId(transactionId: String): String {
        return packageIds?.firstOrNull()
            ?: super.formatTransactionId(transactionId)
    }

    /**
     * Concatenates fixed codes with formatted amounts, currency and account parts. It reads
     * sepaDetail!! or fpoDetail!! for those order types, so it needs the detail to be present.
     */
    override fun getOperationName(): String =
        buildString {
            if (paymentOrder.isSepa) {
                append("A1")
                append("*A")
                append(Formatter.formatAltDecimal(sepaDetail!!.amount))
                append(sepaDetail!!.currencyId)
                append("*Q")
                // A SEPA order always uses the debtor's account number joined to
                // Constants.DEFAULT_PORT with "/", whatever its status.
                append(
                    paymentOrder.debtor?.accountNumber + "/" +
                            Constants.DEFAULT_PORT
                )
            } else if (paymentOrder.isFpo) {
                // FPO orders add the debtor account part only in TO_SIGN. Other statuses end after
                // the amount and currency.
                if (paymentOrder.status == "TO_SIGN") {
                    append("A1")
                    append("*A")
                    append(Formatter.formatAltDecimal(fpoDetail!!.amount))
                    append(fpoDetail!!.currencyId)
                    append("*Q")
                    append(
                        paymentOrder.debtor?.accountNumber + "/" +
                                Constants.DEFAULT_PORT
                    )
                } else {
                    append("A0")
                    append("*A")
                    append(Formatter.formatAltDecimal(fpoDetail!!.amount))
                    append(fpoDetail!!.currencyId)
                }
            } else {
                // Other TO_SIGN orders carry no amount, only the active account's prefix, number
                // and DEFAULT_PORT.
                if (paymentOrder.status == "TO_SIGN") {
                    append("A0")
                    append("*Q")
                    append(
                        FormattingUtils.joinThreeParts(
                            bankAccount.accountPrefix,
                            bankAccount.accountNumber,
                            Constants.DEFAULT_PORT
                        )
                    )
                } else {
                    // With no credit account number, the counterparty section is the credit phone
                    // number rather than a prefix, number and bank code.
                    if (paymentOrder.creditAccountNumber.isNullOrEmpty()) {
                        append("A1")
                        append("*A")
                        append(Formatter.formatAltDecimal(paymentOrder.amount))
                        append(paymentOrder.currencyId)
                        append("*Q")
                        append(
                            FormattingUtils.joinThreeParts(
                                bankAccount.accountPrefix,
                                bankAccount.accountNumber,
                                Constants.DEFAULT_PORT
                            )
                        )
                        append("*Q")
                        append(paymentOrder.creditPhoneNumber)
                    } else {
                        append("A1")
                        append("*A")
                        append(Formatter.formatAltDecimal(paymentOrder.amount))
                        append(paymentOrder.currencyId)
                        append("*Q")
                        append(
                            FormattingUtils.joinThreeParts(
                                bankAccount.accountPrefix,
                                bankAccount.accountNumber,
                                Constants.DEFAULT_PORT
                            )
                        )
                        // The second account section uses the order's own prefix, number and bank
                        // code, while the first section uses the active account.
                        append("*Q")
                        append(
                            FormattingUtils.joinThreeParts(
                                paymentOrder.accountPrefix,
                                paymentOrder.accountNumber,
                                paymentOrder.bankCode
                            )
                        )
                    }
                }
            }
        }
}

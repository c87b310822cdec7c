/*
 * Reads withdrawal details from the shared WithdrawalScreenData holder and submits them as a
 * withdrawal during the PIN certification flow that the base view model runs. The base class asks
 * fetchTransactionId for the transaction ID and getOperationName for the operation text. The
 * withdrawal fields are copied when the view model is built, so later reassignments in
 * WithdrawalScreenData are not seen.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.model.appointments.NominalQuantityModel
import com.evnorix.rbcz.composable.feature.appointments.WithdrawalScreenData
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.CreateWithdrawalUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.AuthHubFinalizeMTokenCertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.AuthHubInitializeCertificationUseCase
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.util.Constants
import com.evnorix.rbcz.util.FormattingUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import java.util.Date
import javax.inject.Inject

/**
 * The base class is handed PageId.EMPTY, and the inherited pageId is then passed on to
 * createWithdrawal.
 */
@HiltViewModel
class NewWithdrawalCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val createWithdrawalUseCase: CreateWithdrawalUseCase,
    authHubInitializeCertificationUseCase: AuthHubInitializeCertificationUseCase,
    authHubFinalizeMTokenCertificationUseCase: AuthHubFinalizeMTokenCertificationUseCase
) : PinCertificationViewModel(
    context = context,
    powerAuth = powerAuth,
    mchClientContext = mchClientContext,
    authHubInitializeCertificationUseCase = authHubInitializeCertificationUseCase,
    authHubFinalizeMTokenCertificationUseCase = authHubFinalizeMTokenCertificationUseCase,
    pageId = PageId.EMPTY
) {

    /**
     * Each value may be null. branchId comes from referenceCode, accountCurrency from comment and
     * currency from timeSlot.
     */
    private val branchId: String? = WithdrawalScreenData.referenceCode
    private val account: BankAccount? = WithdrawalScreenData.account
    private val accountCurrency: String? = WithdrawalScreenData.comment
    private val date: Date? = WithdrawalScreenData.date
    private val currency: String? = WithdrawalScreenData.timeSlot
    private val amount: BigDecimal? = WithdrawalScreenData.amount
    private val nominalQuantities: List<NominalQuantityModel>? = WithdrawalScreenData.denominations

    /**
     * The fields are checked in a fixed order, and only the first missing one is reported. It
     * comes back as a Failure that wraps a NullPointerException instead of being thrown.
     */
    override suspend fun fetchTransactionId(): RepositoryResponse<out TransactionIdResponse> {
        if (branchId == null) {
            return RepositoryResponse.Failure(NullPointerException("Branch ID is missing"))
        }
        if (account == null) {
            return RepositoryResponse.Failure(NullPointerException("Account number is missing"))
        }
        if (accountCurrency == null) {
            return RepositoryResponse.Failure(NullPointerException("Account currency is missing"))
        }
        if (date == null) {
            return RepositoryResponse.Failure(NullPointerException("Date is missing"))
        }
        if (currency == null) {
            return RepositoryResponse.Failure(NullPointerException("Currency is missing"))
        }
        if (amount == null) {
            return RepositoryResponse.Failure(NullPointerException("Amount is missing"))
        }
        // The null checks above smart-cast the private vals to non-null. nominalQuantities is
        // never checked, so it can be passed as null.
        return createWithdrawalUseCase.createWithdrawal(branchId, account, accountCurrency, date, currency, amount, nominalQuantities, pageId)
    }

    /**
     * A null amount or currency appears as "null" in the template. For example, amount 1500.00
     * with currency "X" gives "A0*A1500.00X*Q" followed by the joined account parts.
     */
    override fun getOperationName(): String {
        return "A0*A$amount$currency*Q${FormattingUtils.joinThreeParts(account?.accountPrefix, account?.accountNumber, Constants.DEFAULT_PORT)}"
    }
}

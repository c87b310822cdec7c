/*
 * Drives PIN certification for cancelling a phone number registration on the account held in
 * AccountScreenData. Construction reads the account data and then starts certification at once,
 * with no call needed from the screen. The base class calls the two overrides: fetchTransactionId
 * sends the cancel request for the stored number, and getOperationName builds the text that
 * describes the operation.
 */
package com.evnorix.rbcz.composable.feature.account.pnm

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.util.Constants
import com.evnorix.rbcz.util.FormattingUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class DeletePhoneNumberRegistrationCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val accountsRepository: AccountsRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification,
) : PinCertificationViewModel(
    context = context,
    powerAuth = powerAuth,
    mchClientContext = mchClientContext,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification,
    pageId = PageId.APP_PNM_REGISTRATION_DELETE
) {

    /**
     * The not-null assertion throws NullPointerException when no bank account is stored, so this
     * view model cannot be created without one.
     */
    private val bankAccount = AccountScreenData.getBankAccount()!!
    private val accountId = AccountScreenData.getAccountId()
    private val accountName = AccountScreenData.getAccountName()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the fields above
     * are already set when startCertification runs.
     */
    init {
        startCertification()
    }

    /**
     * The registered number that the intro screen handed on is the one removed. A null account id
     * or number throws here.
     */
    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> =
        accountsRepository.cancelTransaction(
            clientId = clientId,
            accountId = accountId!!,
            transactionId = AccountScreenData.phoneNumber!!,
            pageId = pageId
        )

    /**
     * The result has fields separated by "*": "A0", then "Q" with the joined account prefix,
     * number and default port, then "T" with the account name, then "T" with the challenge. The
     * name is read again from AccountScreenData each time this is called.
     */
    override fun getOperationName(): String {
        return "A0*" + "Q" + FormattingUtils.joinThreeParts(
            bankAccount.accountPrefix,
            bankAccount.accountNumber,
            Constants.DEFAULT_PORT
        ) +
                "*T" + AccountScreenData.getAccountName() +
                "*T" + certificationChallenge
    }

}

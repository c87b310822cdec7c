/*
 * Runs the PIN certification flow of PinCertificationViewModel for a currency folder change on an
 * account. setCurrencyFolderSettings must be called first: it stores the settings and starts
 * loading the default bank account in the background. The overrides use these values to request a
 * transaction from the maintenance repository and to build the operation text. After a successful
 * finalize, account caches are cleared and the account screens are flagged to reload.
 */
package com.evnorix.rbcz.composable.feature.account.currencyfolder

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountMaintenanceRepository
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.util.Constants
import com.evnorix.rbcz.util.FormattingUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CurrencyFolderCertificationViewModel @Inject
constructor(
	@ApplicationContext context: Context,
	powerAuth: PowerAuth,
	mchClientContext: MchClientContext,
	private val accountMaintenanceRepository: AccountMaintenanceRepository,
	private val accountsRepository: AccountsRepository,
	certificationUseCase: CertificationUseCase,
	finalizeMTokenCertification: FinalizeMTokenCertification
) : PinCertificationViewModel(context, powerAuth, mchClientContext, certificationUseCase, finalizeMTokenCertification, pageId = PageId.APP_ACCOUNTS_DETAIL) {

	// Set only through setCurrencyFolderSettings; reading it before that throws
	// UninitializedPropertyAccessException.
	private lateinit var currencyFolderSettings: CurrencyFolderSettings
	private lateinit var account: BankAccount

	// Assigns account asynchronously, so account stays uninitialized until the coroutine finishes;
	// the !! throws inside the coroutine when there is no default account.
	private fun getAccount() {
		viewModelScope.launch {
			account = accountsRepository.getDefaultBankAccount()?.account!!
		}
	}

	// Passes the fee account id as statementsAccountId and the interest account id as
	// oldAccountId; absent ids are passed on as null.
	override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> {
		return accountMaintenanceRepository.createTransactionWithDetails(
			clientId = clientId3,
			accountId = currencyFolderSettings.accountId,
			currencyCode = currencyFolderSettings.currency,
			accountDetailStatusCode = currencyFolderSettings.status,
			isMain = currencyFolderSettings.isMainCurrency,
			statementsAccountId = currencyFolderSettings.feeAccountId,
			oldAccountId = currencyFolderSettings.interestAccountId,
			pageId = pageId
		)
	}

	fun setCurrencyFolderSettings(currencyFolderSettings: CurrencyFolderSettings) {
		this.currencyFolderSettings = currencyFolderSettings
		getAccount()
	}

	// Always starts with "A0*Q" plus the joined account parts; "*T" and the currency are appended
	// only when activating. For example, with activate true and currency EUR, the text ends in
	// "*TEUR".
	override fun getOperationName(): String {
		return StringBuilder()
			.append("A0")
			.append("*Q").append(FormattingUtils.joinThreeParts(account.accountPrefix, account.accountNumber, Constants.DEFAULT_PORT))
			.let {
				if (currencyFolderSettings.activate) {
					it.append("*T").append(currencyFolderSettings.currency)
				} else it
			}
			.toString()
	}

	// Base handling runs first; the account is renamed to the currency code only for a main
	// currency change.
	override fun onMchFinalizeSuccess(response: CertificationsFinalizeResponse) {
		super.onMchFinalizeSuccess(response)
		if (currencyFolderSettings.isMainCurrency)
			accountsRepository.renameBankAccount(account, currencyFolderSettings.currency)
		accountsRepository.clearAccountCache()
		accountsRepository.clearBankAccountState()
		AccountScreenData.setReloadAccounts(true)
		AccountScreenData.setReloadAccountDetail(true)
	}

}

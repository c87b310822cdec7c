/*
 * Adapts the shared payment screen for mandate payments by fixing the base class's feature flags:
 * notices, standing orders, templates, fast payment, review and character checks are off, and
 * saving is on. It loads the filtered source accounts in the view model's coroutine scope, wraps
 * the request in the base class's load counter, and can pick a default account afterwards.
 * Currency folders are read from the selected account. Choosing an account or setting an alias
 * also updates selectedCurrencyChanged.
 */
package com.evnorix.rbcz.composable.feature.payment.mandate

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CalendarRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.feature.payment.base.PaymentViewModel
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MandatePaymentViewModel @Inject constructor(
    @ApplicationContext context: Context,
    manager: ISessionManager,
    mchClientContext: MchClientContext,
    accountsRepository: AccountsRepository,
    paymentsRepository: PaymentsRepository,
    catalogsRepository: CatalogsRepository,
    calendarRepository: CalendarRepository
) : PaymentViewModel(
    context,
    manager,
    mchClientContext,
    accountsRepository,
    paymentsRepository,
    catalogsRepository,
    calendarRepository
) {

    /**
     * Each flag is a getter that returns a constant, so the base class gets the same answer on
     * every read.
     */
    override val isNoticeRequired: Boolean get() = false
    override val isStandingOrder get() = false
    override val isNoticeAllowed get() = false
    override val isTemplateAllowed: Boolean get() = false
    override val isFastPayment: Boolean get() = false
    override val isPayeeCharsInvalid: Boolean get() = false
    override val isMeCharsInvalid: Boolean get() = false
    override val isSameAccountAllowed: Boolean get() = false
    override val isReviewRequired: Boolean get() = false
    override val isSaveEnabled: Boolean get() = true

    override fun clearScreenData() {
        // Only the limit amount is reset, and nothing happens when paymentData is null.
        PaymentScreenData.paymentData?.limitAmount = null
    }

    override fun fetchSuggestedAccountsSync(updateSourceAccount: Boolean) {
        // The count goes up before the launch and finishLoading lowers it after the request,
        // including when the result is null.
        incrementLoadCount()
        viewModelScope.launch {
            repositoryRequestSuccessResponse {
                accountsRepository.fetchFilteredAccounts(
                    getCustomerId(), hasPaymentData(), getPageId()
                )
            }?.let { loadResult ->
                bankAccounts.value = Account.transformAccountsToBankAccounts(loadResult).toList()
                // setup default source account
                if (updateSourceAccount) {
                    // This runs only after bankAccounts holds the new list, so the default is
                    // picked from fresh data.
                    selectDefaultAccount()
                }
            }
            finishLoading()
        }
    }

    override fun loadCurrencyFolders() {
        // Falls back to an empty list when no account is selected or the account has no folders.
        accountFolders.value =
            (selectedAccount.value?.account?.currencyFolders?.toList()) ?: emptyList()
    }

    override fun selectBank(bankCode: String) {

    }

    override fun selectBankAccount(bankAccount: BankAccountWithCurrency?) {
        super.selectBankAccount(bankAccount)
        // A null account sets the currency value to null.
        selectedCurrencyChanged.value = bankAccount?.selectedCurrency
    }

    override fun setAccountAlias(value: String) {
        super.setAccountAlias(value)
        selectedCurrencyChanged.value = value
    }

}

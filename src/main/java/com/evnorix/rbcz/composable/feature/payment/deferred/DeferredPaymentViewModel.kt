/*
 * Sets up the inherited domestic payment form for deferred payments. Constant overrides turn off
 * recurring, template mode, review, notice and character checks, keep payment enabled and set no
 * limit. Each account selection and each form refresh applies a fixed currency to the selected
 * account. A refresh also takes the due date from the shared deferred-payment screen data, and
 * instalments are checked against that data's amount.
 */
package com.evnorix.rbcz.composable.feature.payment.deferred

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CalendarRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.api.repository.UserRepository
import com.evnorix.rbcz.composable.feature.account.goals.usecase.GetSavingGoalsUseCase
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.domestic.DomesticPaymentViewModel
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.iface.ISessionManager

import cz.rb.app.smartphonebanking.R

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.math.BigDecimal

import javax.inject.Inject

@HiltViewModel
class DeferredPaymentViewModel @Inject constructor(
    @ApplicationContext
    context: Context,
    sessionManager: ISessionManager,
    clientContext: MchClientContext,
    userRepository: UserRepository,
    accountsRepository: AccountsRepository,
    paymentsRepository: PaymentsRepository,
    catalogsRepository: CatalogsRepository,
    calendarRepository: CalendarRepository,
    getSavingGoalsUseCase: GetSavingGoalsUseCase,
) : DomesticPaymentViewModel(
    context,
    sessionManager,
    clientContext,
    userRepository,
    accountsRepository,
    paymentsRepository,
    catalogsRepository,
    calendarRepository,
    getSavingGoalsUseCase
) {
    /**
     * These flags are constants, so every instance reports the same values whatever the form
     * holds.
     */
    override val isRecurring: Boolean = false
    override val isTemplateMode: Boolean = false
    override val isSameBankAllowed: Boolean = false
    override val isReviewRequired: Boolean = false
    override val isNoticeRequired: Boolean = false
    override val isPayeeCharsInvalid: Boolean = false
    override val isMeCharsInvalid: Boolean = false
    override val isEditable3: Boolean = false
    override val isTemplateSupported: Boolean = true
    override val isDataChanged: Boolean = true
    override fun isPaymentEnabled(): Boolean = true
    override val limit: Int? = null

    /**
     * Holds the instalment validation message, and null means no error.
     */
    val errorMessage = MutableLiveData<String>()

    private fun setDefaultCurrency() {
        // A null selection leaves the currency untouched.
        val account = selectedAccount.value
        if (account != null) {
            // Builds a three-character code with XOR from fixed constants, each later character
            // derived from an earlier one, then stores the interned string as the account's
            // currency.
            val chars = CharArray(3)
            chars[0] = (0xffffddcd.toInt() xor 0xffffdd8e.toInt()).toChar()
            chars[2] = (chars[0].code xor 8).toChar()
            chars[1] = (chars[2].code xor 0x11).toChar()
            account.selectedCurrency = String(chars).intern()
        }
    }

    override fun selectBankAccount(account: BankAccountWithCurrency?) {
        // The currency is set after the base selection, so it applies to whatever account the base
        // call leaves selected.
        super.selectBankAccount(account)
        setDefaultCurrency()
    }

    /**
     * Keeps only accounts whose hasCzkCurrencyFolder() is true, so no match gives an empty list.
     */
    override fun toBankAccountList(rawAccounts: List<BankAccount>): List<BankAccount> {
        return rawAccounts
            .filter { it.hasCzkCurrencyFolder() }
    }

    /**
     * A null instalment always clears the error. With amount 1000, an instalment of 1200 sets the
     * max-amount message, and 1000 clears it because equal is not greater.
     */
    fun validateInstalment(instalment: BigDecimal?) {
        val screenData = PaymentScreenData.deferredPaymentData

        if (instalment != null && instalment > screenData?.amount) {
            errorMessage.value = context.getString(R.string.dp_loan_instalment_validation_max_amount)
        } else {
            errorMessage.value = null
        }
    }

    override fun refreshForm() {
        super.refreshForm()
        setDefaultCurrency()

        val screenData = PaymentScreenData

        // setDueDate runs only when isRepaymentFailed is false or null and a dueDate exists.
        if (screenData.deferredPaymentData?.isRepaymentFailed != true)
            screenData.deferredPaymentData?.dueDate?.let { setDueDate(it) }
    }
}

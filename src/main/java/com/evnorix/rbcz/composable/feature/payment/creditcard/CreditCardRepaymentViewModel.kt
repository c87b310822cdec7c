/*
 * Backs the credit-card repayment screen on top of PaymentViewModel. At construction it turns the
 * card amounts in paymentData into quick-pick repayment chips. Every account choice, whether made
 * at start or by the user, passes through toAccountWithCurrency, which switches to a fixed
 * preferred currency when the account holds a folder for it. initSelection seeds the shared
 * PaymentScreenData account before the base setup runs, then fixes the selected currency.
 */
package com.evnorix.rbcz.composable.feature.payment.creditcard

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CalendarRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.feature.payment.base.PaymentViewModel
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.isGreaterThan
import com.evnorix.rbcz.util.isPositive
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import javax.inject.Inject

@HiltViewModel
class CreditCardRepaymentViewModel @Inject constructor(
    @ApplicationContext context: Context,
    sessionManager: ISessionManager,
    mchClientContext: MchClientContext,
    accountsRepository: AccountsRepository,
    paymentsRepository: PaymentsRepository,
    catalogsRepository: CatalogsRepository,
    calendarRepository: CalendarRepository,
) :
    PaymentViewModel(context, sessionManager, mchClientContext, accountsRepository, paymentsRepository, catalogsRepository, calendarRepository) {
    private var repaymentEnabled = false
    override val isRecurring: Boolean
        get() {
            return repaymentEnabled
        }
    /**
     * Ordered chips offering minimum, full and all repayment. The list is empty when nothing is
     * owed.
     */
    val installmentChips = MutableLiveData<List<InstallmentChipData>>()

    init {
        val chips = mutableListOf<InstallmentChipData>()
        // The chips appear only when limit minus available balance is positive. For example, a
        // limit of 50000 with 48000 available leaves 2000, so chips are built, while 50000 and
        // 50000 leaves none. Each !! throws if that amount is missing.
        if (paymentData.cardLimitMaxAmount!!.subtract(paymentData.availableBalanceAmount!!)
                .isGreaterThan(BigDecimal.ZERO)
        ) {
            // Each chip is added only for a positive amount, so a zero or negative amount drops
            // just that chip.
            if (paymentData.installmentAmount!!.isPositive()
            ) {
                val minimumRepaymentChip = InstallmentChipData(
                    context.getString(R.string.creditcards_instalment_button_minimum),
                    paymentData.installmentAmount!!
                )
                chips.add(minimumRepaymentChip)
            }
            if (paymentData.amountBalanceAmount!!.isPositive()) {
                val fullRepaymentChip = InstallmentChipData(
                    context.getString(R.string.creditcards_instalment_button_full),
                    paymentData.amountBalanceAmount!!
                )
                chips.add(fullRepaymentChip)
            }
            if (paymentData.accountingBalanceAmount!!.isPositive()) {
                val allRepaymentChip = InstallmentChipData(
                    context.getString(R.string.creditcards_instalment_button_all),
                    paymentData.accountingBalanceAmount!!
                )
                chips.add(allRepaymentChip)
            }
        }
        // Publishes a read-only copy, even when it is empty.
        installmentChips.value = chips.toList()
    }

    override fun fetchCurrencies() {
        //Not in use
    }

    private fun BankAccount.toAccountWithCurrency(): BankAccountWithCurrency {
        // currency code preferred for the repayment when the account has a folder for it
        val cs = CharArray(3)
        // The three-character code is built at runtime. The first character comes from the XOR of
        // two constants, and the other two come from XOR-ing the first with small masks.
        cs[0] = (0xbc82 xor 0xbcc1).toChar()
        cs[2] = (cs[0].code xor 8).toChar()
        cs[1] = (cs[0].code xor 0x19).toChar()
        val preferredCurrencyCode = String(cs).intern()
        val selectedCurrencyNullable =
            currencyFolders.asList().firstOrNull { it.currencyCode == preferredCurrencyCode }
        return BankAccountWithCurrency.create(
            this,
            if (selectedCurrencyNullable != null) preferredCurrencyCode else this.accountMainCurrencyCode
        )
    }

    private fun getPreferredAccountWithCurrency(): BankAccountWithCurrency? {
        // Saving accounts are excluded. The account flagged preferred wins, otherwise the first
        // remaining one. The result is null when there is no data or no account is left.
        return accountsRepository.getBankAccountsResource()?.data?.filterNot { it.isSavingAccount }
            ?.let {
                it.firstOrNull { it.preferred } ?: it.firstOrNull()
            }
            ?.toAccountWithCurrency()
    }

    override fun selectBankAccount(accountWithCurrency: BankAccountWithCurrency?) {
        // Any currency in the caller's choice is discarded and derived again from the account
        // alone. A null selection passes through as null.
        super.selectBankAccount(accountWithCurrency?.let { it.account.toAccountWithCurrency() })
    }

    override fun initSelection() {
        // Overwrites the shared selected account, possibly with null, before the base
        // initialisation is called.
        PaymentScreenData.selectedAccount = getPreferredAccountWithCurrency()

        super.initSelection()

        val available =
            selectedAccount.value?.account?.hasCzkCurrencyFolder() == true
        val cs = CharArray(3)
        // Built the same way as above, but here the middle character is derived first.
        cs[1] = (0xbfd5 xor 0xbf8f).toChar()
        cs[0] = (cs[1].code xor 0x19).toChar()
        cs[2] = (cs[1].code xor 0x11).toChar()
        val selectedCurrency = String(cs).intern()
        // The currency is set on the account only when it has the matching folder.
        if (available) {
            selectedAccount.value?.setSelectedCurrency(
                selectedCurrency
            )
        }
        // The published currency is set even when the account lacks that folder.
        this._selectedCurrency.value = selectedCurrency
    }
}

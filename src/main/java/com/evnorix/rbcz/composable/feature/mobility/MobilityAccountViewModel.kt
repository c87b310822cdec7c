/*
 * Backs a mobility form. On creation it loads bank codes, non-working days with the first
 * selectable date, and the client's accounts, then exposes the form state as LiveData for the
 * screen to observe. Field values are seeded from MobilityScreenData. The account-number and
 * bank-code setters write back to it, and saveScreenData copies the rest of the state into it.
 * Loading runs as one sequential coroutine, so any validation before the bank list arrives treats
 * every non-blank bank code as unknown.
 */
package com.evnorix.rbcz.composable.feature.mobility

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CalendarRepository
import com.evnorix.rbcz.api.repository.MobilityRepository
import com.evnorix.rbcz.composable.feature.payment.base.AccountNumberValidationResult
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.BankInfo
import com.evnorix.rbcz.data.mch.model.CodeListItem
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.util.Formatter
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.Utils
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class MobilityAccountViewModel @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val mobilityRepository: MobilityRepository,
    private val mchClientContext: MchClientContext,
    private val calendarRepository: CalendarRepository,
    private val accountsRepository: AccountsRepository,
    private val preferencesProvider: PreferencesProvider
) : ViewModel() {
    /**
     * Stays null until fetchBankInfo succeeds; validateForm and saveScreenData then find no
     * matching bank.
     */
    private var bankInfos: Array<BankInfo>? = null
    val validationResult: MutableLiveData<AccountNumberValidationResult?> =
        MutableLiveData<AccountNumberValidationResult?>()
    /**
     * True only when the last validateForm run accepted the account number and found the non-blank
     * bank code in bankInfos.
     */
    val isFormValid = MutableLiveData<Boolean>(false)
    val isLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>(true)
    /**
     * Seeded from MobilityScreenData, then overwritten by loadAvailableFirstDay once the calendar
     * answers.
     */
    val selectedDate: MutableLiveData<Date?> = MutableLiveData<Date?>(MobilityScreenData.selectedDate)
    val selectedAccount: MutableLiveData<BankAccountWithCurrency?> = MutableLiveData<BankAccountWithCurrency?>()
    val suggestedAccounts: MutableLiveData<List<BankAccount>?> =
        MutableLiveData<List<BankAccount>?>()
    val currencyCode: MutableLiveData<String?> = MutableLiveData<String?>()
    val isAccountListExpanded: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    /**
     * Seeded from MobilityScreenData.selectedPurpose and written back there by setBankCode, so a
     * later instance starts from the last typed code. The prefix and number below pair with
     * selectedIban and selectedBranch the same way.
     */
    val bankCode: MutableLiveData<String?> = MutableLiveData<String?>(MobilityScreenData.selectedPurpose)
    val accountPrefix: MutableLiveData<String?> =
        MutableLiveData<String?>(MobilityScreenData.selectedIban)
    val accountNumber: MutableLiveData<String?> =
        MutableLiveData<String?>(MobilityScreenData.selectedBranch)

    /**
     * The steps run in order in a single coroutine: fetchNonWorkingDays builds its set before
     * loadAvailableFirstDay adds to it, and isLoading turns false only after the accounts arrive.
     */
    private fun initData() {
        viewModelScope.launch {
            isLoading.setValue(true)
            fetchBankInfo()
            fetchNonWorkingDays()
            loadSuggestedAccounts()
            isLoading.setValue(false)
        }
    }

    /**
     * If the request yields no map, nonWorkingDays and selectedDate keep their values; otherwise a
     * date restored from MobilityScreenData is replaced.
     */
    private suspend fun loadAvailableFirstDay() {
        val calendarEvents: Map<String, String>? = repositoryRequestSuccessResponse {
            calendarRepository.getCalendarEvents(Date(), 13, pageId)
        }
        if (calendarEvents != null) {
            // The event under firstWorkingDayKey() is parsed as the first selectable date. The days
            // before it are blocked, then it replaces the selected date.
            val firstAvailableDate: Date? = Formatter.parseDate(calendarEvents[firstWorkingDayKey()])
            fillNonWorkingDaysUntil(firstAvailableDate)
            selectedDate.setValue(firstAvailableDate)
        }
    }

    /**
     * The list is published even when empty. Its first entry becomes the default only when no
     * account is selected yet.
     */
    private suspend fun loadSuggestedAccounts() {
        val accounts: Array<Account>? = repositoryRequestSuccessResponse {
            accountsRepository.fetchAccountsPaged(
                mchClientContext.clientId2,
                PageId.APP_MOBILITY_FORM
            )
        }
        val suggestedBankAccounts: List<BankAccount> =
            Account.transformAccountsToBankAccounts(accounts).toList()
        suggestedAccounts.setValue(suggestedBankAccounts)

        val defaultAccount: BankAccount? = suggestedBankAccounts.firstOrNull()
        if (selectedAccount.getValue() == null && defaultAccount != null) {
            selectedAccount.setValue(BankAccountWithCurrency.createFromAccount(defaultAccount))
            setCurrencyCode(defaultAccount.accountMainCurrencyCode)
        }
    }

    /**
     * preFill only silences feedback: with preFill true no error text or flags are set, but
     * isFormValid is computed the same way. When both number and code fail, the number's message
     * wins, because each message is set only while errorMessage is still null.
     */
    fun validateForm(preFill: Boolean) {
        val validationResult = AccountNumberValidationResult()
        var isValid = false

        val prefix = accountPrefix.getValue()
        val number = accountNumber.getValue()
        val code = bankCode.getValue()

        // A null or blank number leaves isValid false with no message, so an empty form is invalid
        // but not flagged.
        if (!number.isNullOrBlank()) {
            val fullAccountNumber: String? = FormattingUtils.formatPrefixed(prefix, number)
            if (Utils.isValidCode(fullAccountNumber ?: "")) {
                isValid = true
            } else {
                if (!preFill) {
                    if (validationResult.errorMessage == null) {
                        validationResult.errorMessage =
                            context.getString(R.string.payment_form_validation_invalid_account_number)
                    }
                    validationResult.isLengthValid = true
                }
            }
        }

        if (!code.isNullOrBlank()) {
            val bankInfos: Array<BankInfo>? = this.bankInfos
            var validBankInfo: BankInfo? = null
            if (bankInfos != null) {
                for (bankInfo in bankInfos) {
                    if (bankInfo.code == code) {
                        validBankInfo = bankInfo
                        break
                    }
                }
            }

            // An unknown code overrides an accepted number. For example, a valid number with a
            // code absent from bankInfos gives isValid false.
            if (validBankInfo == null) {
                isValid = false
                if (!preFill) {
                    validationResult.isChecksumValid = true
                    if (validationResult.errorMessage == null) {
                        validationResult.errorMessage =
                            context.getString(R.string.payment_validation_bank_code_not_exist)
                    }
                }
            }
        }

        // A valid number with a blank code skips the bank check and leaves isValid true, so the
        // form is rejected only by the code check here.
        isFormValid.setValue(isValid && code != null && !code.isBlank())
        this.validationResult.setValue(validationResult)
    }

    /**
     * Adds each day from now while it is still before date. For example, run on the 10th with date
     * at midnight on the 13th, it adds the 10th, 11th and 12th; a date at or before now adds
     * nothing. Adds are lost while nonWorkingDays is null.
     */
    private fun fillNonWorkingDaysUntil(date: Date?) {
        var iterator: Date? = Date() // Dnešní datum

        // Opakuj, dokud `iterator` není menší než `date`
        while (iterator!!.before(date)) {
            nonWorkingDays?.add(iterator) // Přidáme do seznamu
            iterator = DateUtils.plusDays(iterator, 1) // Posuneme se o jeden den dopředu
        }
    }

    /**
     * Only a Success result stores the list. Validation then reruns without preFill, so codes
     * restored from MobilityScreenData get their messages once they can be checked.
     */
    private suspend fun fetchBankInfo() {
        val result = repositoryRequest { mobilityRepository.getMobilityBankCodes(pageId) }
        if (result is RepositoryResponse.Success) {
            bankInfos = result.response
            validateForm(false)
        }
    }

    var nonWorkingDays: MutableSet<Date>? = null
        private set

    private suspend fun fetchNonWorkingDays() {
        // Loading happens only while the set is null or empty, so a filled set is not reloaded.
        if (nonWorkingDays.isNullOrEmpty()) {
            val dates: Array<CodeListItem> =
                with(repositoryRequestSuccessResponse {
                    calendarRepository.getCodeList(
                        pageId
                    )
                }) {
                    this
                }
                    ?: emptyArray()

            // Codes that DateUtils.parseDateOrNull cannot read are skipped. A missing response
            // gives an empty set, and the first-day lookup still runs.
            this.nonWorkingDays = mutableListOf<Date>()
                .apply {
                    dates.forEach { dateStr ->
                        DateUtils.parseDateOrNull(dateStr.code)?.also { date ->
                            add(date)
                        }
                    }
                }
                .toMutableSet()
            // Must follow the assignment above, since fillNonWorkingDaysUntil adds into this set.
            loadAvailableFirstDay()
        }
    }

    fun toggleAccountList() {
        isAccountListExpanded.setValue(!isAccountListExpanded.getValue()!!)
    }

    fun setBankCode(code: String) {
        bankCode.setValue(code)
        MobilityScreenData.selectedPurpose = code
        validateForm(false)
    }

    fun setAccountNumber(accountNumber: String) {
        this.accountNumber.setValue(accountNumber)
        MobilityScreenData.selectedBranch = accountNumber
        validateForm(false)
    }

    fun setAccountPrefix(accountPrefix: String) {
        this.accountPrefix.setValue(accountPrefix)
        MobilityScreenData.selectedIban = accountPrefix
        validateForm(false)
    }

    /**
     * This and setSelectedDate neither write MobilityScreenData nor revalidate; saveScreenData
     * stores them.
     */
    fun setCurrencyCode(currencyCode: String) {
        this.currencyCode.setValue(currencyCode)
    }

    fun setSelectedDate(date: Date) {
        selectedDate.setValue(date)
    }

    /**
     * The currency follows the chosen account's selectedCurrency and replaces any default set by
     * loadSuggestedAccounts.
     */
    fun setSelectedAccount(account: BankAccountWithCurrency) {
        selectedAccount.setValue(account)
        currencyCode.setValue(account.selectedCurrency)
    }


    /**
     * Comes after every property initializer, nonWorkingDays included, so all fields exist before
     * initData writes to them.
     */
    init {
        initData()
    }

    /**
     * The bank name is found in bankInfos by the current code and taken in the language from
     * preferencesProvider. If there is no list, no match or no text for that language, null is
     * stored.
     */
    fun saveScreenData() {
        MobilityScreenData.ready = isAccountListExpanded.getValue()!!
        MobilityScreenData.selectedAccount = selectedAccount.getValue()
        MobilityScreenData.currencyCode = currencyCode.getValue()
        MobilityScreenData.selectedDate = selectedDate.getValue()
        val code = bankCode.getValue()
        if (bankInfos != null) {
            // Find the object with the matching code
            val objectWithMatchingCode = bankInfos!!
                .firstOrNull { obj -> obj.code == code }

            var bankName: String? = null
            if (objectWithMatchingCode != null) {
                bankName = objectWithMatchingCode.texts?.get(preferencesProvider.language)
            }
            MobilityScreenData.selectedReference = bankName
        } else {
            MobilityScreenData.selectedReference = null
        }
    }

    companion object {
        /**
         * Sent with the bank-code, calendar and code-list requests; loadSuggestedAccounts passes
         * the same constant directly.
         */
        val pageId: PageId = PageId.APP_MOBILITY_FORM
    }
}

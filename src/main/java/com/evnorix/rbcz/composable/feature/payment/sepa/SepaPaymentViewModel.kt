/*
 * View model for the SEPA payment form. On creation it loads the country catalog and a suggested
 * value date. It checks an entered IBAN locally and then with a bank-branch lookup, and exposes
 * loading, saving, input-lock and error state as LiveData. Requests started while the first load
 * is running are counted between beginRequest and endRequest, so loading stays true until each of
 * them ends. The looked-up branch info is kept and later copied onto an account by
 * applyBankBranch, while country and account selections are read from AppSession.
 */
package com.evnorix.rbcz.composable.feature.payment.sepa

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.ConversionRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.common.dialog.catalog.DialogCatalogItem
import com.evnorix.rbcz.composable.feature.payment.base.components.formatDateText
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.response.BankBranchInfoResponse
import com.evnorix.rbcz.data.mch.model.response.SuggestValueDateResponse
import com.evnorix.rbcz.util.IbanValidator
import com.evnorix.rbcz.utils.ApiCalls
import cz.rb.app.smartphonebanking.R
import ef.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nd.AccountSelection
import nd.AppSession
import nd.CountrySelection
import nd.SelectedAccount
import java.util.Date

class SepaPaymentViewModel(
    context: Context,
    sessionManager: SessionManager,
    accountsRepository: AccountsRepository,
    conversionRepository: ConversionRepository,
    catalogsRepository: CatalogsRepository,
    paymentsRepository: PaymentsRepository
) : SepaPaymentBaseViewModel(
    context,
    sessionManager,
    accountsRepository,
    conversionRepository,
    catalogsRepository,
    paymentsRepository
) {
    private val _loading = MutableLiveData(true)
    /**
     * Counts requests begun while _loading is true. For example, the countries fetch and the date
     * fetch raise it to 2; the first to end leaves 1 and loading stays true, and the second drops
     * it to 0 and loading turns false.
     */
    private var pendingRequests = 0
    private val _saving = MutableLiveData(false)
    val saving: LiveData<Boolean> = _saving
    private val _inputLocked = MutableLiveData(false)
    val inputLocked: LiveData<Boolean> = _inputLocked
    private val _errorShown = MutableLiveData<Boolean?>()
    private val _errorMessage = MutableLiveData<String?>()
    /**
     * Result of the last bank-branch lookup in validateIban, or null when that lookup failed;
     * applyBankBranch copies it onto an account.
     */
    private var bankBranchInfo: BankBranchInfoResponse? = null
    val date = MutableLiveData<Date>()
    val dateText = MutableLiveData<String?>("")
    private var bankBranchVisible = false
    private var suggestedDateVisible = false
    private var accountEditable = false
    private var ibanEditable = false
    val errorShown get() = _errorShown
    val errorMessage get() = _errorMessage
    val loading: MutableLiveData<Boolean> get() = _loading
    override val isBankBranchVisible get() = bankBranchVisible
    override val isSuggestedDateVisible get() = suggestedDateVisible
    override val isIbanEditable get() = ibanEditable
    override val isAccountEditable get() = accountEditable

    companion object {}

    init {
        // Must be true before the fetches start, otherwise beginRequest would not count them and
        // loading would never be cleared by endRequest.
        _loading.value = true
        fetchCountries()
        initDate()
    }

    override fun updateTitle() {
        title.value = when {
            isEditMode && isNewTemplate -> context.getString(R.string.SEPA_payment_templates_edit_title)
            isNewTemplate -> context.getString(R.string.SEPA_payment_templates_new_title)
            else -> context.getString(R.string.SEPA_payment_form_header)
        }
    }

    override fun validateAccount(account: SelectedAccount, iban: String?) {
        // Only a new template in edit mode is checked; in other modes the validity is left
        // unchanged.
        if (isNewTemplate && isEditMode) {
            val selection = AppSession.getSelection() as? AccountSelection
            if (selection != null) {
                if (!isSameValue(
                        selection.iban,
                        iban
                    ) || !isSameValue(selection.bankCode, account.bankCode)
                ) {
                    setInvalid(true)
                    return
                } else if (selection.amount?.compareTo(account.amount) != 0) {
                    setInvalid(true)
                    return
                }
            }
            // Also reached when AppSession holds no AccountSelection, so the account counts as
            // valid.
            setInvalid(false)
        }
    }

    override suspend fun getSourceSuggestAccounts(): Array<Account>? {
        return ApiCalls.callApiSafely {
            accountsRepository.getSuggestAccounts(
                sessionManager.customerId,
                responseCallback
            )
        }
    }

    private fun showError(messageId: Int, hideText: Boolean) {
        _errorShown.value = true
        // With hideText the error flag is raised but the message stays null, so the error shows
        // without text.
        _errorMessage.value = if (!hideText) context.getString(messageId) else null
    }

    private fun hideError(finish: Boolean = false) {
        _errorShown.value = false
        _errorMessage.value = null
        // The finish event is raised only on request, such as after a successful verify-only IBAN
        // check.
        if (finish) finishEvent.value = true
    }

    private fun beginRequest() {
        clearValidation()
        // Validation is cleared on every request, but the counter only grows during the first
        // load.
        if (_loading.value == true) pendingRequests++
    }

    private fun initDate() {
        // A date already on the form is shown and kept, with only a request sent. Without one,
        // today's date is sent and the suggested date replaces the display.
        val formDate = paymentForm.date
        if (formDate != null) {
            showDate(formDate)
            fetchSuggestedDate(formDate, false, false)
        } else {
            fetchSuggestedDate(Date(), true, false)
        }
    }

    private fun showDate(date: Date) {
        this.date.value = date
        dateText.value = formatDateText(context, date, false, false)
    }

    private fun selectCountry() {
        // Only in edit mode, when the selected account has no country and the current selection is
        // a CountrySelection, does the account get its country from the catalog by code.
        if (isEditMode) {
            val selectedAccount = AppSession.getSelectedAccount()
            if (selectedAccount?.country == null) {
                val selectedItem = AppSession.getSelected()
                if (selectedItem is CountrySelection) {
                    val account = AppSession.getSelectedAccount()
                    account?.country = findCountryItem(selectedItem.code)?.value
                }
            }
        }
    }

    private fun setInputLocked(locked: Boolean) {
        _inputLocked.setValue(locked)
        updateActions(locked)
    }

    private fun setSaving(saving: Boolean) {
        _saving.setValue(saving)
        updateActions(saving)
    }

    private fun endRequest() {
        onRequestEnded()
        // The counter is decremented first, so loading turns false when this was the last counted
        // request.
        if (_loading.value == true) _loading.setValue(--pendingRequests > 0)
    }

    private fun fetchCountries() {
        val countries = AppSession.getCountries()
        // A catalog already in AppSession skips the request, so no count is added.
        if (!countries.isNullOrEmpty()) {
            selectCountry()
            return
        }
        beginRequest()
        viewModelScope.launch {
            val countryMap = ApiCalls.callApi {
                catalogsRepository.getCountries(
                    sessionManager.customerId, responseCallback
                )
            }
            // Sorting by localized name runs off the main thread; a null response stores null as
            // the country list.
            AppSession.setCountries(withContext(Dispatchers.Default) {
                countryMap?.values?.sortedBy { it.localizedName }
            }?.map { DialogCatalogItem(it.localizedName, it) })
            selectCountry()
            endRequest()
        }
    }

    private fun fetchSuggestedDate(date: Date, updateBySuggestedValue: Boolean, silent: Boolean) {
        // Silent fetches skip the loading counter but still lock input while they run.
        if (!silent) {
            beginRequest()
        }

        setInputLocked(true)
        viewModelScope.launch {
            val result: SuggestValueDateResponse? = ApiCalls.callApi {
                catalogsRepository.getSuggestValueDate(
                    sessionManager.customerId, date, responseCallback
                )
            }
            // showDate sets LiveData values, so it runs on the main thread.
            withContext(Dispatchers.Main) {
                if (updateBySuggestedValue) {
                    result?.let { showDate(it.suggestDate) }
                }
            }

            // Input is unlocked even when the request returned nothing.
            setInputLocked(false)

            if (!silent) {
                endRequest()
            }
        }
    }

    fun validateIban(iban: String?, silent: Boolean = false, verifyOnly: Boolean = false) {
        // Ignored while the first load or a lookup is running.
        if (_loading.value == true || saving.value == true) return
        if (iban != null) {
            var messageId: Int? = null
            // Local checks come first: a malformed IBAN, or one that isRbczAccount flags, gets its
            // message without any network call.
            if (!IbanValidator.isValid(iban)) {
                messageId = R.string.SEPA_payment_validation_invalid_IBAN
            } else if (IbanValidator.isRbczAccount(iban)) {
                messageId =
                    R.string.ERR_PAY_026_SEPA_payment_validation_payment_to_RBCZ
            }
            messageId?.let {
                showError(it, silent)
                return
            }
            // Silent mode stops after the local checks and only clears the error.
            if (silent) {
                hideError()
                return
            }
            val currency = AppSession.getCurrency()
            val currencyId = currency?.accountId
            // The remote lookup needs the current currency's account id; without one the method
            // falls through to hideError.
            if (currencyId != null) {
                setSaving(true)
                viewModelScope.launch {
                    val result: BankBranchInfoResponse? = ApiCalls.callApi {
                        catalogsRepository.getBankBranchInfo(
                            sessionManager.customerId,
                            currencyId,
                            iban,
                            responseCallback
                        )
                    }
                    bankBranchInfo = result
                    if (result == null) {
                        // A failed lookup is reported as an invalid IBAN.
                        messageId = R.string.SEPA_payment_validation_invalid_IBAN
                    }
                    setSaving(false)
                    // On success the error is cleared, and in verify-only mode the finish event is
                    // raised too.
                    messageId?.let { showError(it, silent) } ?: hideError(verifyOnly)
                }
                return
            }
        }
        hideError()
    }

    /**
     * Linear search by country code; returns null when no catalog is loaded or no item matches.
     */
    internal fun findCountryItem(code: String?): DialogCatalogItem<Country>? {
        val countries = AppSession.getCountries() ?: return null
        for (item in countries) {
            if (item.value.code == code) {
                return item
            }
        }
        return null
    }

    fun applyBankBranch(account: SelectedAccount) {
        // Both fields are overwritten; with no stored lookup result the country is cleared as
        // well.
        account.bankBranch = bankBranchInfo
        account.country = bankBranchInfo?.let { info ->
            findCountryItem(info.country)?.value
        }
    }

    fun onDatePicked(date: Date) {
        // The picked date is shown at once, and the follow-up request does not replace it.
        showDate(date)
        onDateChanged(date)
    }

    override fun onDateChanged(date: Date) {
        // Silent, with the suggested value not applied: only input locking shows while it runs.
        fetchSuggestedDate(date, false, true)
    }
}

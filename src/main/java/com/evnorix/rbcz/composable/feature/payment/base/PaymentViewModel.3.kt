package com.evnorix.rbcz.composable.feature.payment.base

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CalendarRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.base.data.RecipientData
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountCurrencyFolder
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.BankInfo
import com.evnorix.rbcz.data.mch.model.CodeListItem
import com.evnorix.rbcz.util.Constants
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.Utils
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
open class PaymentViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    protected val accountsRepository: AccountsRepository,
    private val catalogsRepository: CatalogsRepository,
    private val calendarRepository: CalendarRepository
) : ViewModel() {

    protected val busy = MutableLiveData<Boolean>()
    private val bankSelectVisible = MutableLiveData<Boolean>()
    private val bankCodeValid = MutableLiveData<Boolean>()
    private val errorMessage = MutableLiveData<String>()
    private val selectedAccount = MutableLiveData<BankAccountWithCurrency>()
    private val accountFolders = MediatorLiveData<List<BankAccountCurrencyFolder>>()
    protected val sourceAccount = MutableLiveData<BankAccountWithCurrency>()
    private val accounts = MediatorLiveData<List<BankAccount>>()
    private val message = MutableLiveData<String>()
    private val amount = MutableLiveData<String>()
    private val accountPrefixInput = MutableLiveData<String>()
    private val changed = MutableLiveData<Boolean>()
    private val lastValidatedData = LastValidatedData()

    private var pendingRequests = 0

    private var bankInfos: Array<BankInfo>? = null
    private var codeListItems: List<CodeListItem>? = null
    private var accountChecked = false

    private var fullPaymentRestricted = false

    private fun initSourceAccountFromPreferred() {
        incrementLoadCount()
        viewModelScope.launch {
            loadSuggestedAccounts()

            // Only runs the selection and currency setup when loading the suggested accounts
            // yielded a source account; finishLoading still runs either way, balancing
            // incrementLoadCount above.
            sourceAccount.value?.let { preferredAccount ->
                PaymentScreenData.sourceAccount = preferredAccount
                initSelection()
                fetchCurrencies()
            }

            finishLoading()
        }
    }

    private fun prefillRecipientAccount() {
        val payment = PaymentScreenData.paymentData ?: return

        // A recipient that already has an account is left as is.
        if (payment.recipient?.hasAccount() == true) {
            return
        }

        accounts.value?.let { list ->
            list.find { it.accountPrefix == payment.addressLine1 && it.accountNumber == payment.addressLine2 && payment.addressLine3 == Constants.BANK_CODE }?.let {
                payment.recipient = RecipientData(it)
            }
        }
    }

    /**
     * The same flag drives both accountChecked and the progress state.
     */
    private fun storeFlagAndNotify(flag: Boolean) {
        accountChecked = flag
        setProgress(flag)
    }

    private fun validateAccountNumberInternal(
        result: AccountNumberValidationResult,
        accountNumber: String?,
        routingNumber: String?,
        bankCode: String?,
        isFinal: Boolean
    ) {
        DebugLog.debug(String(validationStartLogChars((57 - 1222473487) xor 0xd33a2cc8.toInt())).intern())
        // Leading zeros are dropped before the checksum and the same-account comparison, so
        // "000123" and "123" compare equal.
        val trimmedAccountNumber = accountNumber?.trimStart('0')
        val trimmedRoutingNumber = routingNumber?.trimStart('0')
        val isRoutingValid = !trimmedRoutingNumber.isNullOrBlank()
        // A null bank code also fails this, since null length never equals 4.
        val isBankCodeValid = bankCode?.length == 4

        result.isValid = isRoutingValid && isBankCodeValid
        result.isFormatValid = false

        // Flags the account number as wrong and shows the error unless validating the final input
        val setAccountNumberError = {
            result.isLengthValid = true
            if (!isFinal) {
                result.errorMessage = context.getString(R.string.payment_validation_invalid_account_number)
            }
        }

        // The account checks re-run only when account or routing number changed since the last
        // validation, or the last result was valid and this is not the final pass; otherwise the
        // previous flags and message stay in place.
        if (accountNumber != lastValidatedData.accountNumber || routingNumber != lastValidatedData.routingNumber || lastValidatedData.isValid && !isFinal) {
            result.isLengthValid = false

            if (isRoutingValid) {
                if (!Utils.isValidCode(FormattingUtils.formatCardNumber(trimmedAccountNumber, trimmedRoutingNumber))) {
                    setAccountNumberError()
                }
                // The same-account check is reached only when the checksum passed, because a
                // checksum failure has already set isLengthValid.
                if (!result.isLengthValid) {
                    if (isBankCodeValid) {
                        val sourceAccountNumber = selectedAccount.value?.account?.getFormattedAccountNumberWithBankCode()
                        val recipientAccountNumber = FormattingUtils.joinThreeParts(trimmedAccountNumber, trimmedRoutingNumber, bankCode)

                        if (sourceAccountNumber == recipientAccountNumber) {
                            result.isLengthValid = true
                            if (!isFinal) {
                                // An error message that is already set takes precedence over the
                                // same-accounts message.
                                result.errorMessage = result.errorMessage ?: context.getString(R.string.payment_validation_same_accounts)
                            }
                        } else {
                            result.errorMessage = null
                        }
                    } else {
                        result.errorMessage = null
                    }
                }
            } else {
                result.errorMessage = null
            }
        }

        if (bankCode != lastValidatedData.bankName || lastValidatedData.isValid && !isFinal) {
            if (isBankCodeValid) {
                // An unknown bank code is only a warning; while bankInfos is null, every
                // 4-character code counts as unknown.
                if (bankInfos?.firstOrNull { it.code == bankCode } == null) {
                    result.isChecksumValid = true
                    if (!isFinal) {
                        result.warningMessage = context.getString(R.string.payment_validation_bank_code_not_exist)
                    }
                } else {
                    result.isChecksumValid = false
                    result.warningMessage = null
                }
            } else {
                result.isChecksumValid = false
                result.warningMessage = null
            }
        }

        // isLengthValid and isChecksumValid are set true when a problem is found, so the format is
        // valid only when neither is set and the routing number and bank code passed.
        result.isFormatValid = !(result.isLengthValid or result.isChecksumValid) && result.isValid

        val validationLog = String(formatValidLabelChars((-91 - 55391789) xor 0x98c89495.toInt())).intern() + result.isFormatValid +
            String(validLabelChars(1117843995 - -371094895 + 72)).intern() + result.isValid +
            String(lengthValidLabelChars(434715000 - -540871303 - 48)).intern() + result.isLengthValid +
            String(checksumValidLabelChars(1375609327 - 791018070 - 29)).intern() + result.isChecksumValid
        DebugLog.debug(validationLog)
    }

}

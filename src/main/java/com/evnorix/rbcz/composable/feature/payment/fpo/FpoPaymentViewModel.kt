/*
 * Drives a payment form: it loads the country catalog once, asks the payments repository which
 * form applies to the selected account, and checks IBAN input as the user edits it. Shared form
 * state lives in the PaymentScreenData and FpoPaymentScreenData objects, which this view model
 * reads and updates in place; the screen observes the results through LiveData for loading, IBAN
 * state and error, QR alerts, currency change and submit. Construction starts the country load,
 * and the country prefill helpers only fill fields once the catalog is present. detectPaymentForm
 * needs a selected account, and it routes the result through the QR check or the plain form check
 * depending on whether QR data is stored.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CalendarRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheetItem
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentData
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.base.data.QrSepaPaymentData
import com.evnorix.rbcz.composable.feature.payment.base.data.SourceDataType
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoAccountFormatType
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoPaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.fpo.data.IbanState
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.response.DetectPaymentFormResponse
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.IBANValidator
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class FpoPaymentViewModel @Inject constructor(
    @ApplicationContext context: Context,
    sessionManager: ISessionManager,
    clientContext: MchClientContext,
    accountsRepository: AccountsRepository,
    paymentsRepository: PaymentsRepository,
    catalogsRepository: CatalogsRepository,
    calendarRepository: CalendarRepository
) : BaseFpoPaymentViewModel(
    context,
    sessionManager,
    clientContext,
    accountsRepository,
    paymentsRepository,
    catalogsRepository,
    calendarRepository
) {

    /**
     * Starts false and becomes true after countries are available and prefilled, on both the
     * cached and the fetched path.
     */
    private val _loading = MutableLiveData(false)
    /**
     * Kept in step with _ibanError: Incomplete goes with a null error, Invalid with a message, and
     * Valid with a null error.
     */
    private val _ibanState = MutableLiveData<IbanState>(IbanState.Incomplete)
    private val _ibanError = MutableLiveData<String>()
    /**
     * Null means no alert is pending; clearQrAlert returns it to null after the screen has handled
     * one.
     */
    private val _qrAlert = MutableLiveData<FpoQrAlertType>()

    private val _currencyChanged = MutableLiveData(false)

    /**
     * Snapshot of _selectedCurrency taken in initSelection; updateCurrencyForFormat uses it for
     * NonIban when the selected account has no currency.
     */
    private var selectedCurrency: String? = null

    /**
     * These overrides are constants, so saving is always enabled, character checks never flag, no
     * review is required, and isTransferAllowed2 is always false.
     */
    override val isSaveEnabled: Boolean
        get() = true

    override val isPayeeCharsInvalid: Boolean
        get() = false

    override val isMeCharsInvalid: Boolean
        get() = false

    override val isReviewRequired: Boolean
        get() = false

    override fun isTransferAllowed2(): Boolean {
        return false
    }

    /**
     * Starts true, and within this class only disableSubmit sets it false.
     */
    private val _submitEnabled = MutableLiveData(true)

    /**
     * On a ready screen the flag is always false; otherwise it is true when the selected account's
     * currency differs from _selectedCurrency, e.g. an account currency with no selected currency
     * yields true.
     */
    private fun updateCurrencyChanged() {
        if (isScreenReady()) {
            _currencyChanged.value = false
        } else {
            val previousCurrency = selectedAccount.value?.selectedCurrency
            _currencyChanged.value = previousCurrency != _selectedCurrency.value
        }
    }

    init {
        fetchCountries()
    }

    /**
     * The catalog is fetched only when the cached list is null or empty. On the fetch path
     * incrementLoadCount is paired with finishLoading inside the coroutine. Sorting runs on
     * Dispatchers.Default to keep it off the main thread. Prefill has to come after catalogItems
     * is assigned because findCountryItem reads it. If the response is null, items is null, so a
     * later call fetches again.
     */
    private fun fetchCountries() {
        val items = PaymentScreenData.catalogItems
        if (items.isNullOrEmpty()) {
            incrementLoadCount()
            viewModelScope.launch {
                val map = repositoryRequestSuccessResponse { fetchCountriesResponse() }
                val countries = withContext(Dispatchers.Default) {
                    sortCountriesByName(map)
                }
                val items = countries?.map {
                    GenericCatalogsBottomSheetItem(
                        title = it.localizedName,
                        data = it
                    )
                }
                PaymentScreenData.catalogItems = items
                prefillCountry()
                prefillBranchCountry()
                _loading.value = true
                finishLoading()
            }
        } else {
            prefillCountry()
            prefillBranchCountry()
            _loading.value = true
        }
    }

    /**
     * Acts only for a SEPA-or-FPO source: it copies the source IBAN into notes, which replaces the
     * BIC that detectPaymentForm just wrote. A SWIFT credit bank supplies only the name, while a
     * non-SWIFT bank also supplies its address line into purposeCode.
     */
    private fun prefillBankName() {
        PaymentScreenData.apply {
            val sourceData = sourceData
            if (sourceData != null && sourceData.isSepaOrFpo()) {
                paymentData?.notes = sourceData.iban
                val bank = sourceData.creditBank
                if (bank != null) {
                    paymentData?.countryName = sourceData.creditBank?.name
                } else {
                    if (sourceData.creditNonSwiftBank != null) {
                        paymentData?.countryName = sourceData.creditNonSwiftBank?.name
                        paymentData?.purposeCode = sourceData.creditNonSwiftBank?.addressLine
                    }
                }
            }
        }
    }

    /**
     * Returns null when the catalog has not been loaded or no country code matches.
     */
    private fun findCountryItem(code: String?): GenericCatalogsBottomSheetItem<Country>? {
        return PaymentScreenData
            .catalogItems
            ?.find { it.data.code == code }
    }

    private fun resetIban() {
        _ibanState.value = IbanState.Incomplete
        _ibanError.value = null
    }

    /**
     * Empty input resets the IBAN state instead of showing an error, so a cleared field never
     * shows a message.
     */
    private fun showIbanErrorMessage(resId: Int, isIbanEmpty: Boolean) {
        if (isIbanEmpty) {
            resetIban()
        } else {
            _ibanState.value = IbanState.Invalid
            _ibanError.value = context.getString(resId)
        }
    }

    /**
     * Every call in this class passes false, so the next button is left unchanged here.
     */
    private fun showIbanValid(enableSaveButton: Boolean) {
        _ibanState.value = IbanState.Valid
        _ibanError.value = null
        if (enableSaveButton) {
            getNextEnabled().value = true
        }
    }

    /**
     * Runs only with existing payment data and fills only fields that are still null, which keeps
     * values already set. branchName is compared with two strings built from character codes. The
     * narrative match is checked first, so it takes precedence over the branch match.
     */
    private fun prefillCountry() {
        if (!hasPaymentData()) return
        PaymentScreenData.apply {
            val narrativeChars = CharArray(4)
            narrativeChars[0] = (0xffff926e xor 0xffff923d).toInt().toChar()
            narrativeChars[1] = (narrativeChars[0].code xor 0x16).toChar()
            narrativeChars[2] = (narrativeChars[0].code xor 3).toChar()
            narrativeChars[3] = (narrativeChars[1].code xor 4).toChar()
            val branchChars = CharArray(3)
            branchChars[2] = (0x1d79 xor 0x1d36).toChar()
            branchChars[0] = (branchChars[2].code xor 9).toChar()
            branchChars[1] = (branchChars[2].code xor 0x1f).toChar()

            // True for an FPO source even when branchName does not match.
            val byBranch =
                paymentData?.branchName == String(branchChars).intern() || sourceData?.sourceType == SourceDataType.FPO
            val byNarrative = paymentData?.branchName == String(narrativeChars).intern()

            if (byNarrative) {
                if (paymentData?.country == null) {
                    // In the narrative case, the country is looked up by the source's sourceId.
                    paymentData?.country = findCountryItem(sourceData?.sourceId)?.data
                }
            } else if (byBranch) {
                paymentData?.apply {
                    if (country == null) {
                        country = findCountryItem(sourceData?.reference)?.data
                    }
                    if (secondaryCountry == null) {
                        val bank = sourceData?.creditBank
                        secondaryCountry =
                            findCountryItem(if (sourceData == null || bank?.address == null) null else bank.address!!.country)?.data
                    }
                }
            }
        }
    }

    /**
     * Requires all three conditions: a matching branchName, an FPO source type and a payment
     * source. branchInfo.country stores only the country code, and it is skipped silently when
     * branchInfo is null. secondaryCountry comes from the non-SWIFT bank, unlike prefillCountry,
     * which uses the SWIFT bank address.
     */
    private fun prefillBranchCountry() {
        PaymentScreenData.apply {
            val branchChars = CharArray(3)
            branchChars[1] = (0xffff9af9 xor 0xffff9aa9).toInt().toChar()
            branchChars[0] = (branchChars[1].code xor 0x16).toChar()
            branchChars[2] = (branchChars[0].code xor 9).toChar()
            if (paymentData?.branchName == String(branchChars).intern() && sourceData?.sourceType == SourceDataType.FPO && hasPaymentSource()) {
                paymentData?.apply {
                    if (country == null) {
                        country = findCountryItem(sourceData?.reference)?.data
                    }
                    if (branchInfo?.country == null) {
                        branchInfo?.country = findCountryItem(sourceData?.let { sourceData ->
                            sourceData.creditBank?.let { it.address?.country }
                        })?.data?.code
                    }
                    if (secondaryCountry == null) {
                        secondaryCountry =
                            findCountryItem(sourceData?.creditNonSwiftBank?.country)?.data
                    }
                }
            }
        }
    }

    /**
     * Checks run in order, and the first failure sets an alert and stops. First, a detected form
     * type equal to the built string raises FpoPayment. Second, a BIC that differs from the QR
     * payload raises DifferentBic; with qrData null the payload is null, so any non-null BIC
     * fails. Only when both checks pass is the next button enabled.
     */
    private fun checkQrForm(
        qrData: QrSepaPaymentData?,
        detected: DetectPaymentFormResponse
    ) {
        val formTypeChars = CharArray(3)
        formTypeChars[2] = (0xfffff3db xor 0xfffff394).toInt().toChar()
        formTypeChars[1] = (formTypeChars[2].code xor 0x1f).toChar()
        formTypeChars[0] = (formTypeChars[2].code xor 9).toChar()
        if (detected.formType == String(formTypeChars).intern()) {
            _qrAlert.value = FpoQrAlertType.FpoPayment
            return
        }
        if (detected.bic != qrData?.payload) {
            _qrAlert.value = FpoQrAlertType.DifferentBic
            return
        }
        getNextEnabled().value = true
    }

    /**
     * A matching form type blocks progress with the no-SEPA-BIC error unless isCancelled is true,
     * which detectPaymentForm sets when the detected BIC is non-blank. In every other case the
     * branch country is prefilled and next is enabled.
     */
    private fun checkDetectedForm(
        detected: DetectPaymentFormResponse
    ) {
        val formTypeChars = CharArray(4)
        formTypeChars[1] = (0x129b xor 0x12de).toChar()
        formTypeChars[2] = (formTypeChars[1].code xor 0x15).toChar()
        formTypeChars[3] = (formTypeChars[2].code xor 0x11).toChar()
        formTypeChars[0] = (formTypeChars[3].code xor 0x12).toChar()
        if (detected.formType == String(formTypeChars).intern()) {
            if (PaymentScreenData.paymentData?.isCancelled != true) {
                showIbanErrorMessage(
                    R.string.FPO_payment_validation_no_SEPA_bic,
                    false
                )
                return
            }
        }
        prefillBranchCountry()
        getNextEnabled().value = true
    }

    /**
     * With QR data cleared, the next detection goes through checkDetectedForm.
     */
    fun resetData() {
        PaymentScreenData.qrSepaPaymentData = null
    }

    override fun selectBankAccount(account: BankAccountWithCurrency?) {
        super.selectBankAccount(account)
        updateCurrencyChanged()
    }

    /**
     * A ready screen skips detection. Without a selected account the method returns before loading
     * starts. notes and branchName are cleared first so values from an earlier detection cannot
     * steer the prefill that follows.
     */
    fun detectPaymentForm() {
        if (isScreenReady()) {
            getNextEnabled().value = true
            return
        }
        val accountId = PaymentScreenData.selectedAccount?.accountId ?: return
        PaymentScreenData.paymentData?.notes = null
        PaymentScreenData.paymentData?.branchName = null
        loadingState.value = true
        viewModelScope.launch {
            val detected =
                repositoryRequestSuccessResponse { detectPaymentFormResponse(accountId) }
            if (detected != null && !detected.formType.isNullOrBlank()) {

                PaymentScreenData.apply {
                    paymentData?.apply {
                        notes = detected.bic
                        branchName = detected.formType
                        // isCancelled is true only for a non-blank BIC. A null or blank BIC leaves
                        // it false and triggers prefillBankName.
                        isCancelled = notes?.isBlank() == false
                        if (!isCancelled) {
                            prefillBankName()
                        }
                    }
                    if (qrSepaPaymentData != null) {
                        checkQrForm(qrSepaPaymentData, detected)
                    } else {
                        checkDetectedForm(detected)
                    }
                }
            } else {
                // A failed request and a blank form type both end here with the no-data error.
                showIbanErrorMessage(R.string.FPO_payment_validation_no_data, false)
            }
            // Runs after either branch, so the loading indicator is cleared once the response has
            // been handled.
            loadingState.value = false
        }
    }

    override fun setAccountAlias(accountAlias: String) {
        super.setAccountAlias(accountAlias)
        updateCurrencyChanged()
    }

    fun getQrAlert() = _qrAlert

    fun getIbanError() = _ibanError

    fun getIbanState() = _ibanState

    /**
     * JvmName gives this getter a distinct JVM method name.
     */
    @JvmName("fpoLoadingOf")
    fun getLoading() = _loading

    /**
     * There are three outcomes. A ready screen with payment data gets the edit title. A ready
     * screen without data gets the FPO or SEPA new-template title, chosen by comparing branchName
     * with a built string. A screen that is not ready gets the form header.
     */
    override fun updateTitle() {
        title.value =
            if (hasPaymentData() && isScreenReady()) {
                context.getString(R.string.SEPA_payment_templates_edit_title)
            } else if (isScreenReady()) {
                if (isScreenReady()) {
                    val branchName = PaymentScreenData.paymentData?.branchName
                    val formTypeChars = CharArray(3)
                    formTypeChars[2] = (0xffffa376 xor 0xffffa339).toInt().toChar()
                    formTypeChars[0] = (formTypeChars[2].code xor 9).toChar()
                    formTypeChars[1] = (formTypeChars[0].code xor 0x16).toChar()
                    if (branchName == String(formTypeChars).intern()) {
                        context.getString(R.string.FPO_payment_templates_new_title)
                    } else {
                        context.getString(R.string.SEPA_payment_templates_new_title)
                    }
                } else {
                    context.getString(R.string.SEPA_payment_templates_new_title)
                }
            } else {
                context.getString(R.string.FPO_payment_form_header)
            }
    }

    fun getSubmitEnabled3(): MutableLiveData<Boolean> {
        return _submitEnabled
    }

    fun getCurrencyChanged() = _currencyChanged

    /**
     * The status message falls back to a built string when memo is null. setStatusMessage also
     * refreshes _currencyChanged, and the currency snapshot is taken afterwards so it reflects
     * that update.
     */
    override fun initSelection() {
        super.initSelection()
        val fallbackChars = CharArray(3)
        fallbackChars[0] = (0xfffffaf1 xor 0xfffffab4).toInt().toChar()
        fallbackChars[1] = (fallbackChars[0].code xor 0x10).toChar()
        fallbackChars[2] = (fallbackChars[0].code xor 0x17).toChar()
        setStatusMessage(
            PaymentScreenData.paymentData?.memo ?: String(fallbackChars).intern()
        )
        selectedCurrency = _selectedCurrency.value
    }

    fun clearQrAlert() {
        _qrAlert.value = null
    }

    /**
     * An Iban format always keeps the built default. A NonIban format prefers the account currency
     * and then the stored snapshot.
     */
    fun updateCurrencyForFormat(format: FpoAccountFormatType) {
        val defaultChars = CharArray(3)
        defaultChars[2] = (0xffff8488 xor 0xffff84da).toInt().toChar()
        defaultChars[0] = (defaultChars[2].code xor 0x17).toChar()
        defaultChars[1] = (defaultChars[2].code xor 7).toChar()
        var currency: String = String(defaultChars).intern()
        when (format) {
            // keeps the default when neither the account nor the stored currency is known
            FpoAccountFormatType.NonIban -> currency =
                selectedAccount.value?.selectedCurrency ?: selectedCurrency ?: currency
            FpoAccountFormatType.Iban -> {}
        }
        setStatusMessage(currency)
    }

    protected override fun updateSwiftCode() {
    }

    fun disableSubmit() {
        _submitEnabled.value = false
    }

    /**
     * The parent always receives false. A true value instead triggers a new form detection.
     */
    override fun setTemplateSaved(value: Boolean) {
        super.setTemplateSaved(false)
        if (value) {
            detectPaymentForm()
        }
    }

    /**
     * A ready screen counts as valid without checking. For NonIban any non-blank text is valid and
     * blank text resets. For an IBAN, a null value resets, a failed structural check gives the
     * invalid-IBAN message, and a true hasValidBankCode gives the payment-to-bank error. Both
     * messages are suppressed when isIbanEmpty is true.
     */
    fun validateIban(iban: String?, format: FpoAccountFormatType, isIbanEmpty: Boolean) {
        if (isScreenReady()) {
            showIbanValid(false)
            return
        }
        if (format == FpoAccountFormatType.NonIban) {
            if (!iban.isNullOrBlank()) {
                showIbanValid(false)
            } else {
                resetIban()
            }
            return
        }
        iban?.let {
            val validationMessage = when {
                !IBANValidator.isValid(it) -> R.string.SEPA_payment_validation_invalid_IBAN
                IBANValidator.hasValidBankCode(it) -> R.string.ERR_PAY_026_SEPA_payment_validation_payment_to_RBCZ
                else -> null
            }
            if (validationMessage != null) {
                showIbanErrorMessage(validationMessage, isIbanEmpty)
            } else {
                showIbanValid(false)
            }
        } ?: resetIban()
    }

    /**
     * After the parent stores the data, a narrative that passes IBAN validation sets the country
     * from the catalog entry matching the IBAN's country code. If no entry matches, the country
     * becomes null. Without a valid IBAN, the country is cleared only on a new form, meaning not
     * ready and no payment data.
     */
    override fun storePaymentData(data: PaymentData) {
        super.storePaymentData(data)
        PaymentScreenData.apply {
            var shouldResetCountry = !isScreenReady() && !hasPaymentData()

            paymentData?.narrative?.let { narrative ->
                if (IBANValidator.isValid(narrative)) {
                    val countryCode = IBANValidator.getCountryCode(narrative)
                    paymentData?.country =
                        catalogItems?.firstOrNull { it.data.code == countryCode }?.data
                    shouldResetCountry = false
                }
            }

            if (shouldResetCountry) {
                paymentData?.country = null
            }
        }
    }

    enum class FpoQrAlertType {
        FpoPayment, DifferentBic
    }

    /**
     * Applies only on a ready screen with payment data. Editing is disallowed when the source
     * note, label and amount all match the current values, and any difference allows it. A null
     * source amount makes compareTo return null, which is not 0, so editing is allowed. A source
     * that is missing or not SEPA-or-FPO disallows editing.
     */
    override fun checkDataChanged(paymentData: PaymentData, oldNotes: String?) {
        if (isScreenReady() && hasPaymentData()) {
            PaymentScreenData.sourceData?.let {
                if (it.isSepaOrFpo()) {
                    if (
                        isSameText(it.templateData?.note, oldNotes)
                        &&
                        isSameText(it.label, paymentData.narrative)
                        &&
                        it.amount?.compareTo(paymentData.amount) == 0
                    ) {
                        isEditingAllowed = false
                    } else {
                        isEditingAllowed = true
                    }
                } else {
                    isEditingAllowed = false
                }
            } ?: run { isEditingAllowed = false }
        }
    }

    /**
     * Every status message change also recomputes whether the currency changed.
     */
    override fun setStatusMessage(statusMessage: String) {
        super.setStatusMessage(statusMessage)
        updateCurrencyChanged()
    }

    /**
     * Each call fetches one page, chosen by getPageId, for the client in clientContext.
     */
    override suspend fun loadAccounts(): Array<Account>? = repositoryRequestSuccessResponse {
        accountsRepository.fetchAccountsPaged(
            clientContext.clientId2,
            getPageId()
        )
    }

    /**
     * Works as a one-shot: the first call while submitEnabled is true clears it, shows the no-data
     * error and returns true. Later calls return false until submitEnabled is true again.
     */
    fun handleNoData(): Boolean {
        FpoPaymentScreenData.apply {
            if (submitEnabled) {
                submitEnabled = false
                showIbanErrorMessage(R.string.FPO_payment_validation_no_data, false)
                return true
            }
        }
        return false
    }

    companion object

}

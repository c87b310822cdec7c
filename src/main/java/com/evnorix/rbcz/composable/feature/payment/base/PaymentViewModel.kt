package com.evnorix.rbcz.composable.feature.payment.base

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CalendarRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.base.data.RecipientData
import com.evnorix.rbcz.composable.feature.payment.qr.QrScanningError
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountCurrencyFolder
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.BankInfo
import com.evnorix.rbcz.data.mch.model.CodeListItem
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.DebugLog
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Backs the payment form. Hilt injects the repositories, and Context is the application context,
 * so the ViewModel holds no Activity reference across configuration changes.
 */
@HiltViewModel
class PaymentViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sessionManager: ISessionManager,
    private val clientContext: MchClientContext,
    internal val accountsRepository: AccountsRepository,
    private val paymentsRepository: PaymentsRepository,
    private val catalogsRepository: CatalogsRepository,
    private val calendarRepository: CalendarRepository,
) : ViewModel() {
    companion object

    private var templateLoaded = false
    private var accountsLoaded = false
    private var dialogMode = 0
    private var datesLoaded = false
    private var prepared = false
    private var loaded = false
    private var _codeListItems: List<CodeListItem>? = null
    private var _bankInfos: Array<BankInfo>? = null
    internal var blockedDates: Set<Date>? = null
    private var initialized = false
    private var dateError = false
    private var dateErrorVisible = false
    private var specificSymbolError = false
    private var currentBankIdx = 0
    private var monthEndReachable = false
    private var shouldOpenScanner = false
    private var forcePriorityLoad = false
    private var hasInitialOptions = false

    private val loadingState = MutableLiveData(false)

    internal val busy2: MutableLiveData<Boolean> = MutableLiveData(false)

    private val bankSelectVisible =
        MutableLiveData(false)

    private val bankCodeValid =
        MutableLiveData(false)

    private val errorMessage = MutableLiveData<String>()

    private val _selectedAccount: MutableLiveData<BankAccountWithCurrency> =
        MutableLiveData<BankAccountWithCurrency>()
    
    private val _accounts = MediatorLiveData<List<BankAccountCurrencyFolder>>()
    
    /**
     * Kept separate from _selectedAccount; nothing in this class links the two values.
     */
    internal val sourceAccount: MutableLiveData<BankAccountWithCurrency> = MutableLiveData()

    val recipient: MutableLiveData<RecipientData> =
        MutableLiveData<RecipientData>()

    private val accounts = MediatorLiveData<List<BankAccount>>()


    private val message = MutableLiveData<String?>(null)


    private val confirmEnabled = MutableLiveData(true)

    private val showConfirmation =
        MutableLiveData(false)

    private val amount = MutableLiveData<String>(
        String(defaultTextChars(1799308283 - 1231627407 - 33)).intern()
    )
    private val amountError = MutableLiveData<Boolean?>()

    private val prefix = MutableLiveData<String?>()

    private val dirty =
        MutableLiveData(false)
    private val amountEnabled = MutableLiveData(false)

    private val confirmVisible =
        MutableLiveData(false)

    private val addToFavorites =
        MutableLiveData(false)

    val qrScanError =
        MutableLiveData<QrScanningError?>()

    private val validatorContext = LastValidatedData(AccountNumberValidationResult())

    private val working =
        MutableLiveData(false)

    private val enabled =
        MutableLiveData(false)

    private val recipientDialogOpen =
        MutableLiveData(false)

    private val bankLabel =
        MutableLiveData<String>()

    private val ibanErrorLabel =
        MutableLiveData<String?>()

    private val constantSymbolValue =
        MutableLiveData<String>()

    private val csDialogVisible =
        MutableLiveData(false)

    private val paymentDate = MutableLiveData<Date>()

    private val dateErrorLabel = MutableLiveData<String?>()

    private val submitAllowed =
        MutableLiveData(false)

    /**
     * Kotlin runs property initializers and init blocks in declaration order. The properties
     * declared after this block still hold their defaults (false, 0 or null) while initForm() and
     * any part of the launched coroutine that runs synchronously execute.
     */
    init {
        // Overrides the false it was created with, before any loading starts.
        bankSelectVisible.value = true
        DebugLog.log(String(initLogChars((0x4901073d xor 0x17a20266) + 88)).intern())
        PaymentScreenData.setPageId(pageId)
        initForm()
        // Loads the initial form state in the background and restores any saved screen data
        viewModelScope.launch {
            // Must finish before the form is restored or defaulted, because the steps below use
            // the loaded data.
            loadInitialData()
            val logChars = CharArray(42)
            logChars[12] = (0xffff8605.toInt() xor 0xffff8648.toInt()).toChar()
            logChars[26] = (logChars[12].code xor 4).toChar()
            logChars[8] = (logChars[26].code xor 0x14).toChar()
            logChars[34] = (logChars[12].code xor 0x6d).toChar()
            logChars[41] = (logChars[34].code xor 0x44).toChar()
            logChars[39] = (logChars[34].code xor 0x48).toChar()
            logChars[13] = (logChars[39].code xor 0x35).toChar()
            logChars[7] = (logChars[39].code xor 0x3c).toChar()
            logChars[21] = (logChars[26].code xor 0x69).toChar()
            logChars[16] = (logChars[12].code xor 0x23).toChar()
            logChars[3] = (logChars[26].code xor 0x10).toChar()
            logChars[38] = (logChars[41].code xor 7).toChar()
            logChars[20] = (logChars[13].code xor 0x70).toChar()
            logChars[5] = (logChars[34].code xor 0x65).toChar()
            logChars[0] = (logChars[41].code xor 0x3f).toChar()
            logChars[30] = (logChars[0].code xor 0x17).toChar()
            logChars[23] = (logChars[12].code xor 0x2c).toChar()
            logChars[18] = (logChars[7].code xor 0x20).toChar()
            logChars[31] = (logChars[0].code xor 0x32).toChar()
            logChars[35] = (logChars[26].code xor 0x2f).toChar()
            logChars[19] = (logChars[30].code xor 0x6c).toChar()
            logChars[1] = (logChars[23].code xor 0x31).toChar()
            logChars[2] = (logChars[41].code xor 0x25).toChar()
            logChars[36] = (logChars[19].code xor 0x45).toChar()
            logChars[32] = (logChars[0].code xor 0x28).toChar()
            logChars[9] = (logChars[3].code xor 0x79).toChar()
            logChars[24] = (logChars[31].code xor 7).toChar()
            logChars[14] = (logChars[41].code xor 0x44).toChar()
            logChars[37] = (logChars[39].code xor 0x1c).toChar()
            logChars[28] = (logChars[1].code xor 0x36).toChar()
            logChars[33] = (logChars[20].code xor 0x59).toChar()
            logChars[4] = (logChars[19].code xor 0x6d).toChar()
            logChars[17] = (logChars[39].code xor 1).toChar()
            logChars[29] = (logChars[41].code xor 0xb).toChar()
            logChars[22] = (logChars[17].code xor 0xb).toChar()
            logChars[10] = (logChars[2].code xor 0x1a).toChar()
            logChars[11] = (logChars[39].code xor 0x3e).toChar()
            logChars[40] = (logChars[37].code xor 0x11).toChar()
            logChars[27] = (logChars[33].code xor 0x1a).toChar()
            logChars[15] = (logChars[41].code xor 0xd).toChar()
            logChars[6] = (logChars[0].code xor 0x15).toChar()
            logChars[25] = (logChars[11].code xor 0x3d).toChar()
            DebugLog.log(String(logChars).intern())
            // With no saved form, defaults are applied. Otherwise the saved values are restored
            // first, and only then is the selection initialised from them.
            if (PaymentScreenData.savedForm == null) {
                initDefaultForm()
            } else {
                restoreForm()
                initSelection()
            }
            // The safe call yields null when no payment data is stored, which clears any previous
            // recipient.
            recipient.value = PaymentScreenData.paymentData?.recipient
            updateSubmitState()
            prepareData()
            // The stored QR error is copied to qrScanError and then cleared from
            // PaymentScreenData, so it reaches the screen only once.
            val error = PaymentScreenData.qrScanningError
            if (error != null) {
                qrScanError.value = error
                PaymentScreenData.clearQrScanningError()
            }
            // Evaluated only after restore, recipient and prepareData have run, so readiness
            // reflects the loaded form rather than the defaults.
            formReady.value = isFormReady()
            refreshFields()
            // Built the same way as logChars: every entry depends on one set before it, so the
            // order cannot be rearranged.
            val finalLogChars = CharArray(30)
            finalLogChars[25] = (0xffffd37c.toInt() xor 0xffffd315.toInt()).toChar()
            finalLogChars[29] = (finalLogChars[25].code xor 0xd).toChar()
            finalLogChars[27] = (finalLogChars[25].code xor 1).toChar()
            finalLogChars[24] = (finalLogChars[27].code xor 6).toChar()
            finalLogChars[13] = (finalLogChars[29].code xor 0x39).toChar()
            finalLogChars[28] = (finalLogChars[25].code xor 0xc).toChar()
            finalLogChars[5] = (finalLogChars[27].code xor 0x2d).toChar()
            finalLogChars[9] = (finalLogChars[13].code xor 0x7d).toChar()
            finalLogChars[6] = (finalLogChars[13].code xor 0x13).toChar()
            finalLogChars[11] = (finalLogChars[13].code xor 0xb).toChar()
            finalLogChars[15] = (finalLogChars[6].code xor 0x27).toChar()
            finalLogChars[8] = (finalLogChars[11].code xor 0xb).toChar()
            finalLogChars[21] = (finalLogChars[5].code xor 0x65).toChar()
            finalLogChars[7] = (finalLogChars[27].code xor 0x3c).toChar()
            finalLogChars[16] = (finalLogChars[9].code xor 0x4e).toChar()
            finalLogChars[0] = (finalLogChars[13].code xor 6).toChar()
            finalLogChars[20] = (finalLogChars[13].code xor 0x70).toChar()
            finalLogChars[10] = (finalLogChars[29].code xor 0x3f).toChar()
            finalLogChars[17] = (finalLogChars[21].code xor 0x49).toChar()
            finalLogChars[19] = (finalLogChars[13].code xor 0x7d).toChar()
            finalLogChars[14] = (finalLogChars[9].code xor 0).toChar()
            finalLogChars[22] = (finalLogChars[0].code xor 0x3d).toChar()
            finalLogChars[1] = (finalLogChars[25].code xor 0x39).toChar()
            finalLogChars[26] = (finalLogChars[20].code xor 0x5e).toChar()
            finalLogChars[4] = (finalLogChars[5].code xor 8).toChar()
            finalLogChars[2] = (finalLogChars[8].code xor 0x1c).toChar()
            finalLogChars[3] = (finalLogChars[15].code xor 0x30).toChar()
            finalLogChars[18] = (finalLogChars[16].code xor 0x1a).toChar()
            finalLogChars[23] = (finalLogChars[7].code xor 0x3d).toChar()
            finalLogChars[12] = (finalLogChars[23].code xor 0x24).toChar()
            DebugLog.log(String(finalLogChars).intern())
            // Set only after every step above has finished. An exception earlier in the coroutine
            // leaves it unchanged.
            initializing.value = false
        }
    }

    /**
     * Computed once at construction, before the coroutine in init has loaded or restored anything.
     * A later change to template mode is not reflected here. The same holds for the other flags
     * derived from isTemplateMode() or isTemplateEnabled() below.
     */
    private val sourceAccountSelectable = !isTemplateMode()
    private val sourceAccountLabelRes: Int = R.string.payment_label_from_account
    private val recipientAccountLabelRes: Int? = R.string.payment_label_to_account
    private val recipientVisible = true
    private val recipientEditable = !isTemplateMode()
    private val amountEditable = !isTemplateEnabled()
    private val amountVisible = true
    private val currencyVisible = true
    private val variableSymbolVisible = true
    private val constantSymbolVisible = true
    private val specificSymbolVisible = true
    private val dateEditable = !isTemplateEnabled()
    private val dateVisible = true
    private val messageVisible = true
    private val noteVisible = true
    private val qrScannerEnabled = true
    private val contactsEnabled = true
    private val bankCodeVisible = true
    private val templateSaveEnabled = true
    private val favoritesEnabled = true
    private val messageMaxLength = 140
    private val confirmationRequired = true
    private val validationEnabled = true
    private val calendarEnabled = true
    private val accountFilterEnabled = true
    private val autoFillEnabled = true
}

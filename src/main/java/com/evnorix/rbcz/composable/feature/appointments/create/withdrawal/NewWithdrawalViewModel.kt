/*
 * Runs the form for booking a cash withdrawal appointment. It loads the customer's accounts, the
 * selected branch's currencies, the available dates and the note and coin denominations for each
 * currency, and shows each one to the UI as a read-only StateFlow. User actions write into the
 * private flows: choosing an account, currency or entry mode, typing an amount, or changing
 * denomination counts. Most of these then end in checkBalance, which decides whether Next is
 * enabled. Loads wrap themselves in startLoading and finishLoading, so the screen state stays
 * Loading until every running request has ended. The chosen branch and the final details live in
 * the shared WithdrawalScreenData object, which submitWithdrawal fills.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.api.model.appointments.NominalQuantityModel
import com.evnorix.rbcz.api.model.appointments.WithdrawalAvailableDatesModel
import com.evnorix.rbcz.api.model.branches.ATMBranch
import com.evnorix.rbcz.composable.feature.appointments.WithdrawalScreenData
import com.evnorix.rbcz.composable.feature.appointments.create.BaseNewWithdrawalAppointmentViewModel
import com.evnorix.rbcz.composable.feature.appointments.create.WithdrawalAppointmentUiState
import com.evnorix.rbcz.composable.feature.appointments.create.formatNominalQuantities
import com.evnorix.rbcz.composable.feature.appointments.create.getPositiveNominalsSorted
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.CheckAvailableNominalsUseCase
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.GetAppointmentsBranchesUseCase
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.GetAvailableDatesUseCase
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.GetBranchCurrenciesUseCase
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.GetNominalValuesForCurrencyUseCase
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.GetWithdrawalAccountsUseCase
import com.evnorix.rbcz.composable.feature.branch.usecase.ComputeAndSortATMsBranchesDistanceUseCase
import com.evnorix.rbcz.composable.feature.branch.usecase.GetATMsBranchesUseCase
import com.evnorix.rbcz.data.aws.model.response.WithdrawalNominalType
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.CodeListItem
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.map.LatLng
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.evnorix.rbcz.util.decimalFirst
import com.evnorix.rbcz.util.isGreaterThan
import com.evnorix.rbcz.util.isPositive
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Branch and map handling come from the base class, and this subclass adds the form state and its
 * checks. Only the use cases this class calls itself are kept as properties; the rest go straight
 * to the base constructor.
 */
@HiltViewModel
class NewWithdrawalViewModel @Inject constructor(
    @ApplicationContext context: Context,
    atmsBranchesUseCase: GetATMsBranchesUseCase,
    computeDistanceUseCase: ComputeAndSortATMsBranchesDistanceUseCase,
    private val appointmentsBranchesUseCase: GetAppointmentsBranchesUseCase,
    private val withdrawalAccountsUseCase: GetWithdrawalAccountsUseCase,
    private val branchCurrenciesUseCase: GetBranchCurrenciesUseCase,
    private val nominalValuesUseCase: GetNominalValuesForCurrencyUseCase,
    private val checkNominalsUseCase: CheckAvailableNominalsUseCase,
    private val availableDatesUseCase: GetAvailableDatesUseCase,
    preferencesProvider: PreferencesProvider,
    languagePreferencesProvider: LanguagePreferencesProvider
) : BaseNewWithdrawalAppointmentViewModel(context, atmsBranchesUseCase, computeDistanceUseCase, appointmentsBranchesUseCase, preferencesProvider, languagePreferencesProvider) {

    /**
     * Counts the loads in flight. It is changed only through the two synchronized methods below,
     * so coroutines that overlap each other still keep an exact count.
     */
    private var loadingCounter = 0

    /**
     * Example: resetForm starts two loads and the counter goes 0→1→2. The first to finish brings
     * it to 1 and the state stays Loading. The second brings it to 0, and only then does the state
     * switch to Data.
     */
    @Synchronized
    private fun finishLoading() {
        loadingCounter--
        if (loadingCounter == 0) {
            _uiState.value = WithdrawalAppointmentUiState.Data
        }
    }

    /**
     * Sets Loading on every call, even while another load is running, so a request started later
     * is still shown.
     */
    @Synchronized
    private fun startLoading() {
        loadingCounter++
        _uiState.value = WithdrawalAppointmentUiState.Loading
    }

    /**
     * The default filter set holds one string. filterTypeChars builds it once, at construction,
     * from a fixed key.
     */
    override val serviceFiltersLiveData = MutableLiveData<Set<String>>(setOf(String(filterTypeChars(184951507 + 1794716868 + 22)).intern()))
    /**
     * Besides Loading and Data, checkNominalsAvailable also puts Validating here.
     */
    private val _uiState = MutableStateFlow<WithdrawalAppointmentUiState>(WithdrawalAppointmentUiState.Loading)
    val uiStateFlow = _uiState.asStateFlow()

    /**
     * Stays null until loadAccounts gets a non-null result.
     */
    private val _bankAccounts = MutableStateFlow<List<BankAccount>?>(null)
    val bankAccountsFlow = _bankAccounts.asStateFlow()

    /**
     * Wraps the chosen account together with the currency picked from it. selectCurrency changes
     * its selectedCurrency in place, which sets no new value on this flow.
     */
    private val _selectedAccount = MutableStateFlow<BankAccountWithCurrency?>(null)
    val selectedAccountFlow = _selectedAccount.asStateFlow()

    /**
     * The currency on the account side. checkBalance compares it with the code of
     * _selectedCodeItem and keeps Next off while the two differ.
     */
    private val _selectedCurrency = MutableStateFlow<String?>(null)
    val selectedCurrencyFlow = _selectedCurrency.asStateFlow()

    private val _enterAmountType = MutableStateFlow(EnterAmountType.AMOUNT)
    val enterAmountTypeFlow = _enterAmountType.asStateFlow()

    /**
     * The amount typed in AMOUNT mode, read by checkBalance, checkNominalsAvailable and
     * submitWithdrawal.
     */
    private val _amount = MutableStateFlow<BigDecimal?>(null)
    val amountFlow = _amount.asStateFlow()

    /**
     * The total built from denomination counts in NOTES mode. It is set by setTotalAmount and
     * cleared by selectCurrencyItem and resetForm.
     */
    private val _notesAmount = MutableStateFlow<BigDecimal?>(null)
    val notesAmountFlow = _notesAmount.asStateFlow()

    private val _currencyCodeItems = MutableStateFlow<List<CodeListItem>?>(null)
    val currencyCodeItemsFlow = _currencyCodeItems.asStateFlow()

    private val _selectedCodeItem = MutableStateFlow<CodeListItem?>(null)
    val selectedCodeItemFlow = _selectedCodeItem.asStateFlow()

    private val _nextEnabled = MutableStateFlow(false)
    val nextEnabledFlow = _nextEnabled.asStateFlow()

    // Nominal quantities per currency, keyed by currency code
    private val nominalsByCurrency = mutableMapOf<String, List<NominalQuantityModel>>()

    /**
     * The note and coin lists hold the same model objects as the cache entry, so a quantity
     * changed through either one shows in both.
     */
    private val _notesNominals = MutableStateFlow<List<NominalQuantityModel>?>(null)
    val notesNominalsFlow = _notesNominals.asStateFlow()

    private val _coinNominals = MutableStateFlow<List<NominalQuantityModel>?>(null)
    val coinNominalsFlow = _coinNominals.asStateFlow()

    /**
     * True only while loadNominalValues is waiting on its request. It is kept apart from
     * loadingCounter, so fetching denominations does not turn the whole screen to Loading.
     */
    private val _nominalsLoading = MutableStateFlow(false)
    val nominalsLoadingFlow = _nominalsLoading.asStateFlow()

    private val _availableDates = MutableStateFlow<WithdrawalAvailableDatesModel?>(null)
    val availableDatesFlow = _availableDates.asStateFlow()

    /**
     * Only updateNominalsDisplay sets this, with the text that formatNominalQuantities builds.
     */
    private val _nominalsWarning = MutableStateFlow<String?>(null)
    val nominalsWarningFlow = _nominalsWarning.asStateFlow()

    /**
     * Read once, at construction, so later changes to WithdrawalScreenData.selectedBranch do not
     * reach it. Only the init log uses it.
     */
    private var hasSelectedBranch = WithdrawalScreenData.selectedBranch != null

    /**
     * Next is on only when both currencies match and the amount for the current mode does not
     * exceed the available balance in the selected currency.
     */
    private fun checkBalance() {
        if (_selectedCurrency.value != _selectedCodeItem.value?.code) {
            _nextEnabled.value = false
            return
        }
        // If the account, its balance for that currency or the balance amount is missing, the
        // whole block is skipped and Next keeps its earlier value.
        _selectedAccount.value?.account?.getAvailableCurrencyBalance(_selectedCurrency.value)?.amount?.let { available ->
            when (_enterAmountType.value) {
                // Example: with 500 available, a typed 500 is not greater, so Next turns on;
                // 500.01 turns it off; no amount turns it off.
                EnterAmountType.AMOUNT -> {
                    _amount.value?.let {
                        _nextEnabled.value = !it.isGreaterThan(available)
                    } ?: run {
                        _nextEnabled.value = false
                    }
                }

                EnterAmountType.NOTES -> {
                    _notesAmount.value?.let {
                        _nextEnabled.value = !it.isGreaterThan(available)
                    } ?: run {
                        _nextEnabled.value = false
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Returns the branch stored in the shared screen data rather than working one out from a
     * location.
     */
    override val nearestBranch: ATMBranch?
        get() = WithdrawalScreenData.selectedBranch

    /**
     * Fetches the branches around the given location for the withdrawal map page. The result may
     * be null, as the return type allows.
     */
    override suspend fun loadPoiObjectsAtLocation(location: LatLng): List<ATMBranch>? =
        repositoryRequestSuccessResponse {
            appointmentsBranchesUseCase.fetchBranches(
                location,
                true,
                true,
                PageId.APPOINTMENTS_WITHDRAWAL_NEW_MAP
            )
        }

    /**
     * Does nothing when no branch is selected. A null result leaves the list and the selection as
     * they were, but finishLoading still runs, so the counter stays balanced.
     */
    private fun loadBranchCurrencies() {
        val externalId = selectedBranch.value?.externalId ?: return
        viewModelScope.launch {
            startLoading()
            branchCurrenciesUseCase.getBranchCurrencies(
                language,
                externalId,
                PageId.APPOINTMENTS_WITHDRAWAL_DETAIL
            )?.let { items ->
                _currencyCodeItems.value = items
                // The default currency code is a three-character string built here from XOR steps,
                // each character taken from one set earlier.
                val targetCode = CharArray(3).let { cs ->
                    cs[2] = (0x1d92 xor 0x1dd9).toChar()
                    cs[0] = (cs[2].code xor 8).toChar()
                    cs[1] = (cs[0].code xor 0x19).toChar()
                    String(cs).intern()
                }
                // Uses the first item when none matches. An empty list leaves the earlier
                // selection in place.
                val defaultItem = items.find { it.code == targetCode } ?: items.firstOrNull()
                defaultItem?.let {
                    _selectedCodeItem.value = it
                }
            }
            finishLoading()
        }
    }

    /**
     * Picks the first account and its currency as the defaults. checkBalance is not run here, so
     * Next changes only on a later action.
     */
    private fun loadAccounts() {
        viewModelScope.launch {
            startLoading()

            withdrawalAccountsUseCase.loadBankAccounts(PageId.APPOINTMENTS_WITHDRAWAL_DETAIL)?.let { accounts ->
                _bankAccounts.value = accounts
                accounts.firstOrNull()?.let {
                    _selectedAccount.value = BankAccountWithCurrency.createFromAccount(it)
                    _selectedCurrency.value = _selectedAccount.value?.selectedCurrency
                }
            }
            finishLoading()
        }
    }

    /**
     * Sends an empty id when no branch is selected. On success it preselects the first date and
     * replaces any earlier choice.
     */
    fun loadAvailableDates() {
        viewModelScope.launch {
            startLoading()
            val atmExternalId = selectedBranch.value?.externalId ?: ""
            availableDatesUseCase(
                atmExternalId,
                PageId.APPOINTMENTS_WITHDRAWAL_NEW_DATE
            )?.let { dates ->
                _availableDates.value = dates
                dates.availableDates?.firstOrNull()?.let { firstDate ->
                    selectedDate.value = firstDate
                }
            }
            finishLoading()
        }
    }

    /**
     * Fetches only the selected currency and reads its entry from the returned map. If the reply
     * or the entry is missing, the lists keep what the caller left there, which is null after
     * refreshNominalsForCurrency.
     */
    private fun loadNominalValues() {
        val currencyCode = _selectedCodeItem.value?.code ?: return
        viewModelScope.launch {
            _nominalsLoading.value = true
            nominalValuesUseCase.fetchNominalValues(
                listOf(currencyCode),
                PageId.APPOINTMENTS_WITHDRAWAL_DETAIL
            )?.get(currencyCode)?.let { nominals ->
                splitNominalsByType(nominals)
                // The fetched list is cached after it is split, so the shown lists and the cache
                // share the same objects.
                nominalsByCurrency[currencyCode] = nominals
            }
            _nominalsLoading.value = false
        }
    }

    /**
     * Splitting also recomputes the total, which runs checkBalance through setTotalAmount. A
     * denomination whose type is neither NOTE nor COIN lands in neither list.
     */
    private fun splitNominalsByType(nominals: List<NominalQuantityModel>) {
        _notesNominals.value = nominals.filter {
            it.nominal.type == WithdrawalNominalType.NOTE
        }
        _coinNominals.value = nominals.filter {
            it.nominal.type == WithdrawalNominalType.COIN
        }
        updateTotalAmount()
    }

    /**
     * Example: 2 notes of 100 plus 3 coins of 5 give 200 + 15 = 215. Only the lists now shown
     * count, which means only the selected currency.
     */
    private fun computeTotalAmount(): BigDecimal {
        var total = BigDecimal.ZERO
        _notesNominals.value?.forEach {
            total = total.add(BigDecimal(it.quantity).multiply(it.nominal.value))
        }
        _coinNominals.value?.forEach {
            total = total.add(BigDecimal(it.quantity).multiply(it.nominal.value))
        }
        return total
    }

    private fun updateTotalAmount() {
        val total = computeTotalAmount()
        setTotalAmount(total)
    }

    /**
     * Sets the count to zero for every cached currency, not only the selected one. The total is
     * not recomputed here.
     */
    private fun resetNominalQuantities() {
        nominalsByCurrency.values.flatten().forEach { it.quantity = 0 }
    }

    private fun setTotalAmount(amount: BigDecimal) {
        _notesAmount.value = amount
        checkBalance()
    }

    private fun isNotesMode() = _enterAmountType.value == EnterAmountType.NOTES

    /**
     * AMOUNT mode needs no denominations. A cached list is reused; otherwise the lists are cleared
     * first, so the UI shows none while the fetch runs.
     */
    private fun refreshNominalsForCurrency() {
        if (_enterAmountType.value == EnterAmountType.AMOUNT) return
        val currencyCode = _selectedCodeItem.value?.code ?: return
        val nominals = nominalsByCurrency[currencyCode]
        if (nominals.isNullOrEmpty()) {
            _notesNominals.value = null
            _coinNominals.value = null
            loadNominalValues()
        } else {
            splitNominalsByType(nominals)
        }
    }

    /**
     * Does nothing when no currency item is selected.
     */
    fun updateNominalsDisplay() {
        val currencyCode = _selectedCodeItem.value?.code ?: return
        _nominalsWarning.value = formatNominalQuantities(currencyCode, nominalsByCurrency)
    }

    /**
     * True when the current total is greater than decimalFirst. The three counting methods below
     * use it to undo a change that pushes the total past that limit.
     */
    private fun isTotalZero(): Boolean {
        return computeTotalAmount().isGreaterThan(decimalFirst)
    }

    /**
     * Builds a fixed 19-character label from one constant through a chain of XORs, each from a
     * character set earlier. Interning makes repeated calls share one instance.
     */
    fun getLabelText(): String {
        val cs = CharArray(19)
        cs[17] = (0x7f27 xor 0x7f74).toChar()
        cs[13] = (cs[17].code xor 0x12).toChar()
        cs[5] = (cs[13].code xor 0x61).toChar()
        cs[0] = (cs[13].code xor 0x1a).toChar()
        cs[8] = (cs[13].code xor 8).toChar()
        cs[2] = (cs[0].code xor 0x1a).toChar()
        cs[15] = (cs[17].code xor 0x12).toChar()
        cs[16] = (cs[17].code xor 0x1f).toChar()
        cs[14] = (cs[16].code xor 0x1b).toChar()
        cs[1] = (cs[0].code xor 0x16).toChar()
        cs[9] = (cs[15].code xor 0x15).toChar()
        cs[10] = (cs[14].code xor 0x1f).toChar()
        cs[12] = (cs[15].code xor 0x13).toChar()
        cs[18] = (cs[0].code xor 6).toChar()
        cs[6] = (cs[17].code xor 8).toChar()
        cs[4] = (cs[14].code xor 0xa).toChar()
        cs[7] = (cs[14].code xor 0).toChar()
        cs[11] = (cs[7].code xor 0x13).toChar()
        cs[3] = (cs[16].code xor 0x1c).toChar()
        return String(cs).intern()
    }

    /**
     * Example: a count of 3 becomes 4. If the new total exceeds decimalFirst, it goes back to 3
     * and 3 is returned, with the total untouched; otherwise the total and Next are refreshed and
     * 4 is returned.
     */
    fun incrementNominal(nominal: NominalQuantityModel): Long {
        nominal.quantity += 1
        val newValue = nominal.quantity
        val isZero = isTotalZero()

        if (isZero) {
            nominal.quantity -= 1
        } else {
            updateTotalAmount()
        }
        return if (isZero) nominal.quantity else newValue
    }

    /**
     * Never goes below zero. The total is recomputed even when nothing changed, for example at 0.
     */
    fun decrementNominal(nominal: NominalQuantityModel): Long {
        val returnValue = if (nominal.quantity > 0) {
            nominal.quantity -= 1
            nominal.quantity
        } else {
            nominal.quantity
        }
        updateTotalAmount()
        return returnValue
    }

    /**
     * Any negative request is stored as -1. If the total then exceeds decimalFirst, the earlier
     * value comes back. The stored value is returned, so the UI shows what was kept.
     */
    fun setNominalQuantity(nominal: NominalQuantityModel, quantity: Long): Long {
        val currentValue = nominal.quantity
        nominal.quantity = if (quantity < 0 && quantity != -1L) -1L else quantity

        if (isTotalZero()) {
            nominal.quantity = currentValue
        } else {
            updateTotalAmount()
        }
        return nominal.quantity
    }

    /**
     * The refresh runs first because splitting may update _notesAmount, which checkBalance then
     * reads in NOTES mode.
     */
    fun setEnterAmountType(type: EnterAmountType) {
        _enterAmountType.value = type
        refreshNominalsForCurrency()
        checkBalance()
    }

    /**
     * If the wrapper has no currency, _selectedCurrency keeps its old value and checkBalance does
     * not run.
     */
    fun selectAccount(account: BankAccount) {
        _selectedAccount.value = BankAccountWithCurrency.createFromAccount(account)
        _selectedAccount.value?.selectedCurrency?.let { currency ->
            selectCurrency(currency)
        }
    }

    /**
     * Writes the currency into both the wrapper and the flow to keep them in step;
     * submitWithdrawal reads the wrapper's copy.
     */
    fun selectCurrency(currency: String) {
        _selectedAccount.value?.selectedCurrency = currency
        _selectedCurrency.value = currency
        checkBalance()
    }

    fun setAmount(amount: BigDecimal?) {
        _amount.value = amount
        checkBalance()
    }

    /**
     * Choosing the item already selected returns early, so the entered data is not wiped.
     * Otherwise both amounts are cleared, Next is turned off and all cached counts are zeroed, and
     * in NOTES mode the denominations are then reused or fetched.
     */
    fun selectCurrencyItem(item: CodeListItem) {
        if (_selectedCodeItem.value == item) return
        _selectedCodeItem.value = item
        _amount.value = null
        _notesAmount.value = null
        _nextEnabled.value = false
        resetNominalQuantities()
        refreshNominalsForCurrency()
    }

    /**
     * Needs selectedDate to be set, since !! throws NullPointerException when it is null. Returns
     * silently when the amount for the current mode or the currency code is missing. Only NOTES
     * mode passes denominations, taken from getPositiveNominalsSorted.
     */
    fun submitWithdrawal() {
        val amountValue = if (isNotesMode()) _notesAmount.value else _amount.value
        if (amountValue == null) return
        val currencyCode = _selectedCodeItem.value?.code ?: return
        val selectedNotes = if (isNotesMode()) getPositiveNominalsSorted(currencyCode, nominalsByCurrency) else null
        WithdrawalScreenData.setWithdrawalDetails(
            selectedBranch.value?.externalId ?: "",
            _selectedAccount.value?.account,
            _selectedAccount.value?.selectedCurrency,
            selectedDate.value!!,
            currencyCode,
            amountValue,
            selectedNotes
        )
    }

    /**
     * Neither _selectedCodeItem nor the shown denomination lists are cleared, but the cache is, so
     * the next switch to NOTES fetches again. The two loads run at the same time, and the counter
     * keeps Loading until both end.
     */
    fun resetForm() {
        _enterAmountType.value = EnterAmountType.AMOUNT
        _amount.value = null
        _notesAmount.value = null
        _nextEnabled.value = false
        nominalsByCurrency.clear()

        loadAccounts()
        loadBranchCurrencies()
    }

    /**
     * Skips when there is no amount or the currency is blank. Both outcomes leave the state at
     * Validating; setDataState is what moves it back. A failed check sets showList instead of
     * calling the callback.
     */
    private fun checkNominalsAvailable(scFlowResult: () -> Unit) {
        val amountValue = _amount.value
        val currencyCode = _selectedCodeItem.value?.code
        if (amountValue == null || currencyCode.isNullOrBlank()) return

        viewModelScope.launch {
            _uiState.value = WithdrawalAppointmentUiState.Validating
            val nominalsAvailable = checkNominalsUseCase.checkNominalsAvailable(
                amountValue,
                _selectedCodeItem.value?.code ?: "",
                PageId.APPOINTMENTS_WITHDRAWAL_DETAIL
            )
            if (nominalsAvailable) {
                scFlowResult()
            } else {
                showList.value = true
            }
        }
    }

    /**
     * NOTES mode goes straight to the map. AMOUNT mode needs a positive amount and a passing
     * nominal check; a zero or null amount does nothing.
     */
    fun validateStep2() {
        if (isNotesMode()) {
            showMap.value = true
        } else {
            _amount.value?.let { amountValue ->
                if (amountValue.isPositive()) {
                    checkNominalsAvailable {
                        showMap.value = true
                    }
                }
            }
        }
    }

    /**
     * Lets the screen leave Validating or Loading by hand, for example after
     * checkNominalsAvailable.
     */
    fun setDataState() {
        _uiState.value = WithdrawalAppointmentUiState.Data
    }

    /**
     * Clears the shared branch, so nearestBranch returns null afterwards.
     */
    override fun clearSelectedBranch() {
        WithdrawalScreenData.selectedBranch = null
    }

    /**
     * Kotlin runs property initializers and init blocks in the order they are declared, so
     * hasSelectedBranch is already set when this logs it next to a built message prefix.
     */
    init {
        DebugLog.debug(String(initLogChars(1815339554 + 309873986 - 11)).intern() + hasSelectedBranch)
    }

    companion object {
        // Builds the default service filter value from an encoded char table
        private fun filterTypeChars(key: Int): CharArray {
            // Starts from cs[4], which depends on the key, and takes each other character by XOR
            // from one set earlier, so the whole result depends only on the key.
            val cs = CharArray(6)
            cs[4] = (0x57ce xor key).toChar()
            cs[5] = (cs[4].code xor 0xb).toChar()
            cs[1] = (cs[4].code xor 0x11).toChar()
            cs[3] = (cs[5].code xor 6).toChar()
            cs[0] = (cs[4].code xor 1).toChar()
            cs[2] = (cs[1].code xor 0x13).toChar()
            return cs
        }

        // Builds the init log message prefix from an encoded char table
        private fun initLogChars(key: Int): CharArray {
            // Uses the same scheme over 58 characters, seeded at cs[23] from the key, with each
            // later character taken from one already set.
            val cs = CharArray(58)
            cs[23] = (0x2f2d xor key).toChar()
            cs[5] = (cs[23].code xor 0x54).toChar()
            cs[9] = (cs[5].code xor 0x74).toChar()
            cs[13] = (cs[5].code xor 0x61).toChar()
            cs[34] = (cs[9].code xor 0x30).toChar()
            cs[19] = (cs[13].code xor 0x61).toChar()
            cs[28] = (cs[9].code xor 0x12).toChar()
            cs[49] = (cs[28].code xor 0xa).toChar()
            cs[20] = (cs[28].code xor 0x2f).toChar()
            cs[1] = (cs[9].code xor 0x19).toChar()
            cs[3] = (cs[19].code xor 0x70).toChar()
            cs[21] = (cs[49].code xor 0x22).toChar()
            cs[4] = (cs[21].code xor 0x33).toChar()
            cs[43] = (cs[4].code xor 0x1f).toChar()
            cs[41] = (cs[1].code xor 0x24).toChar()
            cs[18] = (cs[13].code xor 0x1c).toChar()
            cs[29] = (cs[18].code xor 0x32).toChar()
            cs[17] = (cs[9].code xor 7).toChar()
            cs[47] = (cs[20].code xor 0x1a).toChar()
            cs[27] = (cs[17].code xor 0x20).toChar()
            cs[56] = (cs[47].code xor 0x1d).toChar()
            cs[8] = (cs[27].code xor 0x3a).toChar()
            cs[32] = (cs[56].code xor 7).toChar()
            cs[54] = (cs[9].code xor 0x3d).toChar()
            cs[57] = (cs[9].code xor 0x69).toChar()
            cs[16] = (cs[56].code xor 0x22).toChar()
            cs[38] = (cs[57].code xor 0x52).toChar()
            cs[44] = (cs[27].code xor 0xa).toChar()
            cs[25] = (cs[43].code xor 0x62).toChar()
            cs[35] = (cs[38].code xor 0xa).toChar()
            cs[2] = (cs[44].code xor 0x38).toChar()
            cs[6] = (cs[4].code xor 6).toChar()
            cs[45] = (cs[41].code xor 0x25).toChar()
            cs[53] = (cs[56].code xor 0x1a).toChar()
            cs[24] = (cs[23].code xor 0x4e).toChar()
            cs[55] = (cs[8].code xor 0x26).toChar()
            cs[40] = (cs[53].code xor 0x1a).toChar()
            cs[0] = (cs[54].code xor 0x32).toChar()
            cs[26] = (cs[13].code xor 0x28).toChar()
            cs[33] = (cs[47].code xor 0x17).toChar()
            cs[37] = (cs[24].code xor 0x6e).toChar()
            cs[11] = (cs[54].code xor 0x2d).toChar()
            cs[36] = (cs[29].code xor 1).toChar()
            cs[7] = (cs[57].code xor 0x6a).toChar()
            cs[22] = (cs[43].code xor 0x2b).toChar()
            cs[51] = (cs[25].code xor 0x43).toChar()
            cs[15] = (cs[8].code xor 8).toChar()
            cs[14] = (cs[38].code xor 0x38).toChar()
            cs[46] = (cs[43].code xor 0x23).toChar()
            cs[39] = (cs[41].code xor 0x20).toChar()
            cs[48] = (cs[21].code xor 0x1a).toChar()
            cs[30] = (cs[45].code xor 0x3e).toChar()
            cs[52] = (cs[22].code xor 8).toChar()
            cs[12] = (cs[2].code xor 0x13).toChar()
            cs[31] = (cs[34].code xor 6).toChar()
            cs[50] = (cs[14].code xor 0x38).toChar()
            cs[10] = (cs[18].code xor 0x15).toChar()
            cs[42] = (cs[46].code xor 0x15).toChar()
            return cs
        }
    }
}

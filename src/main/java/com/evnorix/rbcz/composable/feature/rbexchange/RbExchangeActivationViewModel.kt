/*
 * Backs the exchange activation screen. Construction reads the selected bank account from
 * RbExchangeScreenData. loadData then starts two independent coroutines, which publish the first
 * service package and the current rates through state flows. updatePageId must run before loadData
 * or startActivation, because both read pageId.
 */
package com.evnorix.rbcz.composable.feature.rbexchange

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.composable.feature.currentrates.CurrentRatesUiState
import com.evnorix.rbcz.composable.feature.currentrates.GetCurrentRatesUseCase
import com.evnorix.rbcz.composable.feature.payment.rbexchange.RbExchangeScreenData
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.ServicePackageResponse
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RbExchangeActivationViewModel @Inject constructor(
    private val mchClientContext: MchClientContext,
    private val accountsRepository: AccountsRepository,
    private val currentRatesUseCase: GetCurrentRatesUseCase,
) : ViewModel() {

    // region Fields
    private val hasMultipleFolders: Boolean
    private var accountId: Long

    /**
     * Reading this before updatePageId has set it throws UninitializedPropertyAccessException.
     */
    lateinit var pageId: PageId

    val loading = MutableStateFlow(true)
    val servicePackage = MutableStateFlow<ServicePackageResponse?>(null)
    val currentRates =
        MutableStateFlow<CurrentRatesUiState>(CurrentRatesUiState.Loading)
    // endregion

    // region Lifecycle
    init {
        // Counts the account's currency folders whose status matches, so two matching folders give
        // true and one gives false.
        hasMultipleFolders =
            RbExchangeScreenData.bankAccount!!.account.currencyFolders.count {
                // The compared status is built from character codes and interned each time the
                // predicate runs.
                val chars = CharArray(6)
                chars[0] = (0x2204 xor 0x2245).toChar()
                chars[3] = (chars[0].code xor 8).toChar()
                chars[4] = (chars[3].code xor 0x1f).toChar()
                chars[5] = (chars[0].code xor 4).toChar()
                chars[2] = (chars[3].code xor 0x1d).toChar()
                chars[1] = (chars[0].code xor 2).toChar()
                it.status == String(chars).intern()
            } > 1
        // Construction needs a non-null bankAccount and accountId; otherwise it throws
        // NullPointerException.
        accountId = RbExchangeScreenData.bankAccount!!.accountId!!
    }
    // endregion

    // region Private methods
    private fun downloadServicePackage() {
        loading.value = true

        viewModelScope.launch {
            // When the helper yields null, servicePackage keeps its previous value.
            repositoryRequestSuccessResponse {
                accountsRepository.fetchServicePackages(mchClientContext.clientId2, accountId, pageId)
            }?.let { sp ->
                servicePackage.value = sp.firstOrNull()
            }
            // This runs whether or not a package arrived, so the spinner always clears.
            loading.value = false
        }
    }

    private fun fetchCurrentRates() {
        currentRates.value = CurrentRatesUiState.Loading

        viewModelScope.launch {
            // Uses the fixed current-rates page, not the screen's pageId.
            val rates = currentRatesUseCase.fetchCurrentRates(pageId = PageId.APP_CURRENT_RATES)

            // A null result becomes Empty rather than staying in Loading.
            currentRates.value = rates?.let {
                CurrentRatesUiState.Data(it)
            } ?: CurrentRatesUiState.Empty
        }
    }
    // endregion

    // region Public methods
    fun hasMultipleCurrencyFolders(): Boolean = hasMultipleFolders

    fun updatePageId(id: PageId) {
        pageId = id
    }

    /**
     * Both loads run concurrently, and neither waits for the other.
     */
    fun loadData() {
        downloadServicePackage()
        fetchCurrentRates()
    }

    /**
     * Stores the loaded package id together with pageId and the chosen flow in
     * RbExchangeActivationScreenData.
     */
    fun startActivation(flow: RbExchangeActivationCertificationFlow) {
        // Falls back to an empty label when no service package has been loaded.
        RbExchangeActivationScreenData.store(
            pageId = pageId,
            label = servicePackage.value?.servicePackageId ?: "",
            flow = flow,
        )
    }
    // endregion
}

/*
 * Loads and shows the detail of the withdrawal held in the shared WithdrawalScreenData object.
 * initialize copies that withdrawal's branch coordinates into branchLocation, then starts
 * loadWithdrawal in viewModelScope, which fetches the detail through GetWithdrawalDetailUseCase.
 * uiState moves from Loading to Empty or Data. cancelEnabled starts from
 * WithdrawalScreenData.confirmed and can only be narrowed by the loaded detail. showDetail
 * republishes the cached detail, so it has an effect only after a load has stored one.
 */
package com.evnorix.rbcz.composable.feature.appointments.detail.withdrawal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.api.model.appointments.CancelPossibilityStatus
import com.evnorix.rbcz.api.model.appointments.WithdrawalDetailModel
import com.evnorix.rbcz.api.repository.ClientsRepository
import com.evnorix.rbcz.composable.feature.appointments.WithdrawalScreenData
import com.evnorix.rbcz.composable.feature.appointments.detail.usecase.GetWithdrawalDetailUseCase
import com.evnorix.rbcz.map.LatLng
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WithdrawalDetailViewModel @Inject constructor(
    private val clientsRepository: ClientsRepository,
    private val getWithdrawalDetailUseCase: GetWithdrawalDetailUseCase,
    languagePreferencesProvider: LanguagePreferencesProvider
) : ViewModel() {
    /**
     * Stays null when there is no selected withdrawal or it has no branch.
     */
    val branchLocation = MutableLiveData<LatLng?>(null)

    private val language = languagePreferencesProvider.language
    private val cancelInProgress = MutableLiveData(false)
    private val cancelRequested = MutableLiveData(false)

    private val withdrawalModelState = MutableStateFlow(WithdrawalScreenData.withdrawal)
    private val withdrawalModelFlow = withdrawalModelState.asStateFlow()

    private val uiStateMutable = MutableStateFlow<WithdrawalDetailUiState>(WithdrawalDetailUiState.Loading)
    val uiState: StateFlow<WithdrawalDetailUiState> = uiStateMutable.asStateFlow()

    /**
     * Seeded once at construction, so a later change to WithdrawalScreenData.confirmed is not
     * picked up here.
     */
    private val cancelEnabledState = MutableStateFlow(WithdrawalScreenData.confirmed)
    val cancelEnabled: StateFlow<Boolean> = cancelEnabledState.asStateFlow()

    /**
     * Holds the last non-null fetch result and is read by showDetail.
     */
    private var detail: WithdrawalDetailModel? = null

    private fun loadWithdrawal() {
        viewModelScope.launch {
            uiStateMutable.value = WithdrawalDetailUiState.Loading

            // With no selected withdrawal, the coroutine ends and uiState stays Loading.
            val withdrawal = WithdrawalScreenData.withdrawal ?: return@launch

            val result = getWithdrawalDetailUseCase.fetchWithdrawalDetail(
                withdrawal.id,
                withdrawal.branch,
            )

            // A null result leaves uiState at Loading and keeps any earlier cached detail.
            result?.let { detail ->
                this@WithdrawalDetailViewModel.detail = detail
                // The detail is cached before this check, so showDetail can later publish Data for
                // a detail that produced Empty.
                if (detail.withdrawalId.isEmpty()) {
                    uiStateMutable.value = WithdrawalDetailUiState.Empty
                } else {
                    uiStateMutable.value = WithdrawalDetailUiState.Data(detail)

                    val confirmed = cancelEnabledState.value
                    // Example: confirmed true with status DONE gives false. Confirmed false stays
                    // false whatever the status.
                    val cancelEnabledNow = detail.cancelPossibilityStatus != CancelPossibilityStatus.DONE
                    cancelEnabledState.value = confirmed && cancelEnabledNow
                }
            }
        }
    }


    /**
     * Initialize the view model.
     *
     * If the selected withdrawal has a branch, it sets the value of [branchLocation] to the branch location.
     * It then loads the detail of the withdrawal.
     */
    fun initialize() {
        WithdrawalScreenData.withdrawal?.branch?.let {
            branchLocation.value = LatLng(it.latitude, it.longitude)
        }
        loadWithdrawal()
    }

    /**
     * Show the detail of the withdrawal request.
     *
     * If the detail has already been loaded, it sets the [uiStateMutable] value
     * to [WithdrawalDetailUiState.Data] with that detail.
     */
    fun showDetail() {
        // Does nothing until loadWithdrawal has stored a non-null detail.
        detail?.let { uiStateMutable.value = WithdrawalDetailUiState.Data(it) }
    }
}

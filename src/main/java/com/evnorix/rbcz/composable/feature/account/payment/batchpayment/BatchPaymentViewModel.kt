package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.data.mch.model.Balance
import com.evnorix.rbcz.data.mch.model.BankAccountCurrencyFolder
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.BatchPayment
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.PaymentsBatchesResponse
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import strings.StringLookup

/**
 * Batch payments of the account stored in AccountPaymentsScreenData.batchPaymentList: the batches
 * waiting for the user's own signature (one page) and a paged list of those waiting for others,
 * plus the selection used to sign or cancel several batches at once.
 */
@HiltViewModel
class BatchPaymentViewModel @Inject constructor(
    val clientContext: MchClientContext,
    val repository: PaymentsRepository
) : ViewModel() {

    /** Which of the two lists a selection is made in; the name is the status sent to the server. */
    enum class BatchType {
        TO_SIGN_BY_ME,
        TO_SIGN_BY_OTHERS,
    }

    /**
     * Throws if batchPaymentList was not set before this view model was created.
     */
    val account: BankAccountWithCurrency = AccountPaymentsScreenData.batchPaymentList?.accountWithCurrency
        ?: throw IllegalArgumentException("Required value was null.")
    val accountNumber: String = account.formattedAccountNumberWithBankCode ?: ""
    val currencyFolders: List<BankAccountCurrencyFolder> = account.account.currencyFolders?.toList() ?: emptyList()

    val loading: MutableLiveData<Boolean> = MutableLiveData(true)
    val currency: MutableLiveData<String> = MutableLiveData(account.selectedCurrency)
    val availableBalance: MutableLiveData<String> = MutableLiveData(formatAvailableBalance(account.selectedCurrency))
    val toSignByMeData: MutableLiveData<List<BatchPayment>> = MutableLiveData(emptyList())
    val deleteSuccess: MutableLiveData<Boolean> = MutableLiveData(false)
    val deleteError: MutableLiveData<Boolean> = MutableLiveData(false)
    val selectionMode: MutableLiveData<Boolean> = MutableLiveData(false)
    val selectionBatchType: MutableLiveData<BatchType> = MutableLiveData(BatchType.TO_SIGN_BY_ME)
    val selectedCount: MutableLiveData<Int> = MutableLiveData(0)

    // Selected batches by id, in the order they were picked.
    private val selectedBatches = LinkedHashMap<Long, BatchPayment>()
    private var othersSource: BatchPaymentSource? = null

    val selectedBatchIds: Array<Long>
        get() = selectedBatches.keys.toTypedArray()

    val toSignByOthersData: Flow<PagingData<BatchPayment>> = Pager(
        config = PagingConfig(pageSize = 30, prefetchDistance = 15, initialLoadSize = 30),
        pagingSourceFactory = {
            BatchPaymentSource(
                clientContext.clientId2,
                account.accountId!!,
                account.accountNumber!!,
                BatchType.TO_SIGN_BY_OTHERS.name,
                repository
            ).also { othersSource = it }
        }
    ).flow.cachedIn(viewModelScope)

    init {
        loadToSignByMe()
    }

    /** Clears the delete result and the selection, then reloads both lists. */
    fun refresh() {
        deleteSuccess.value = false
        deleteError.value = false
        onCancelSelection()
        loadToSignByMe()
        othersSource?.invalidate()
    }

    /** Stores the chosen currency on the shared account too, then reloads. */
    fun setCurrency(selectedCurrency: String) {
        currency.value = selectedCurrency
        account.selectedCurrency = selectedCurrency
        availableBalance.value = formatAvailableBalance(selectedCurrency)
        refresh()
    }

    fun onSelectionMode(type: BatchType) {
        clearSelection()
        selectionBatchType.value = type
        selectionMode.value = true
    }

    fun onCancelSelection() {
        clearSelection()
        selectionMode.value = false
    }

    /** Adds the batch to the selection, or removes it when it is already selected. */
    fun onSelectionChange(batch: BatchPayment) {
        if (selectedBatches.remove(batch.batchId) == null) {
            selectedBatches[batch.batchId] = batch
        }
        selectedCount.value = selectedBatches.size
    }

    fun isSelectedBatch(batch: BatchPayment): Boolean = selectedBatches.containsKey(batch.batchId)

    /**
     * Partly signed batches (status 32) are cancelled through certification, like a single batch's
     * cancel button; any other selection is deleted directly.
     */
    fun isDirectDeleteAllowed(): Boolean =
        selectedBatches.values.none { it.batchStatusId == BatchPayment.STATUS_PARTSIG.toLong() }

    fun onBatchDelete(batchId: Long) {
        deleteBatches(arrayOf(batchId))
    }

    fun deleteBatches(batchIds: Array<Long>) {
        loading.value = true
        viewModelScope.launch {
            val response = repositoryRequest {
                cancelBatchPaymentsRequest(batchIds.map { it.toString() }.toTypedArray())
            }
            when (response) {
                is RepositoryResponse.BaseSuccess -> onBatchDeleteSuccess(response.response)
                is RepositoryResponse.Failure -> onBatchDeleteFailure(response.exception)
            }
            loading.value = false
        }
    }

    private fun loadToSignByMe() {
        loading.value = true
        viewModelScope.launch {
            val response = repositoryRequest { loadSignByMeResponse() }
            if (response is RepositoryResponse.BaseSuccess) {
                toSignByMeData.value = response.response?.getData()?.toList() ?: emptyList()
            }
            loading.value = false
        }
    }

    private fun clearSelection() {
        selectedBatches.clear()
        selectedCount.value = 0
    }

    private fun formatAvailableBalance(currencyCode: String?): String =
        account.account.getCurrencyBalance(currencyCode, Balance.TYPE_AVAILABLE)
            ?.let { FormattingUtils.formatAmount(it.amount, it.currencyCode ?: currencyCode) }
            ?: ""
}

/**
 * Passes arguments by position, paging before status unlike this signature, so reordering either
 * side can silently swap same-typed values.
 */
internal suspend fun fetchBatchPayments(
    userId: Long,
    accountId: Long,
    accessTokenValue: String,
    status: String,
    pageId: Long,
    pageSize: Long,
    repository: PaymentsRepository
): RepositoryResponse<PaymentsBatchesResponse> =
    repository.getPaymentBatches(
        userId,
        accountId,
        accessTokenValue,
        pageId,
        pageSize,
        StringLookup.get(1424),
        status,
        PageId.APP_ACCOUNTS_PAYMENTS
    )

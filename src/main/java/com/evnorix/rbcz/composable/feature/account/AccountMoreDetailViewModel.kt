package com.evnorix.rbcz.composable.feature.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.LoansRepository
import com.evnorix.rbcz.data.mch.model.AccountDetail
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

import dagger.hilt.android.lifecycle.HiltViewModel

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 *  More detail data for the account
 */
@HiltViewModel
class AccountMoreDetailViewModel @Inject constructor(
    handle: SavedStateHandle,
    private val mchClientContext: MchClientContext,
    private val accountsRepository: AccountsRepository,
    private val loansRepository: LoansRepository
) : ViewModel() {

    // Account id - Provided by the caller
    private val accountId = handle.get<String>("account-id")!!

    /** Additional account detail information */
    val accountDetail = MutableLiveData<AccountDetail>()

    /**
     * Maximum negative balance of the account's CZK currency folder,
     * zero when not available.
     */
    val negativeBalance = MutableLiveData<BigDecimal>()

    /** Linked loan Overdraft detail, if some is available */
    val overdraft = MutableLiveData<Loan>()

    /** Loading indicator */
    val loading = MutableLiveData(true)

    /**
     * Each call launches a new fetch in viewModelScope, which is cancelled when the model is
     * cleared. Loading starts true and is never set back to true here.
     */
    fun initAccountMoreDetailData() {
        viewModelScope.launch {

            // Fetch the additional account detail
            accountDetail.value = repositoryRequestSuccessResponse {
                // The account id must be numeric, because toLong throws otherwise.
                accountsRepository.getAccountDetail(
                    accountId.toLong(),
                    mchClientContext.clientId2,
                    PageId.APP_ACCOUNTS_DETAIL
                )
            }

            // Associated a negative balance and overdraft details, if available
            accountDetail.value?.let {

                // Compute negative balance pocket balance
                negativeBalance.value = it.currencyFolders["CZK"]
                    ?.balances?.get("MAX_NEGATIVE_BALANCE") ?: BigDecimal.ZERO

                // Compute overdraft loan details by associated product id
                if (negativeBalance.value?.compareTo(BigDecimal.ZERO) != 0) {
                    // The overdraft loan is requested only when the CZK limit differs from zero
                    // and the account links an overdraft id. Otherwise overdraft stays unset.
                    it.relatedOverdraft?.let { overdraftId ->
                        overdraft.value = repositoryRequestSuccessResponse {
                            loansRepository.getLoanDetails(
                                mchClientContext.clientId2,
                                overdraftId,
                                "overdraft",
                                PageId.APP_ACCOUNTS_DETAIL
                            )
                        }
                    }
                }
            }
            // This runs after both requests finish in order, so the indicator also covers the
            // overdraft fetch. It is reached even when accountDetail is null.
            loading.value = false
        }
    }
}

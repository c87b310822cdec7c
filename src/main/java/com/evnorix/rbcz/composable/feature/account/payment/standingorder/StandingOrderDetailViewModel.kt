/*
 * Loads one standing order's detail for display, identified by the paymentId in
 * AccountPaymentsScreenData.standingOrderDetail. The load starts from init, and the result and a
 * loading flag are exposed as LiveData for the UI to observe.
 */
package com.evnorix.rbcz.composable.feature.account.payment.standingorder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.StandingOrder
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class StandingOrderDetailViewModel @Inject constructor(
    private val mchClientContext: MchClientContext,
    private val paymentsRepository: PaymentsRepository
) : ViewModel() {
    /**
     * Read once at construction, so later changes to the shared screen data do not affect this
     * ViewModel.
     */
    private val standingOrderId = AccountPaymentsScreenData.standingOrderDetail?.paymentId
    val standingOrderLiveData: MutableLiveData<StandingOrder> = MutableLiveData()
    val bankAccount: BankAccountWithCurrency? = AccountPaymentsScreenData.standingOrderDetail?.accountWithCurrency
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        loadStandingOrderDetail()
    }

    private fun loadStandingOrderDetail() {
        // With no id it returns before setting loading, so loading stays false and
        // standingOrderLiveData stays empty.
        val standingOrderId = standingOrderId ?: return
        this.loading.value = true
        viewModelScope.launch {
            // Only a non-null result is posted, so when it yields null the LiveData keeps its
            // previous value.
            repositoryRequestSuccessResponse {
                paymentsRepository.getStandingOrder(
                    mchClientContext.clientId2, standingOrderId,
                    PageId.APP_ACCOUNTS_STANDING_DETAIL
                )
            }?.let {
                standingOrderLiveData.value = it
            }
            // Reset after the request whether or not a standing order was posted.
            loading.value = false
        }
    }
}

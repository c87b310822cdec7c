/*
 * Holds the deferred-payment detail screen's state as LiveData, built from the shared
 * LoanScreenData.deferredPayment and the client's bank accounts. refresh() copies the deferred
 * payment into widget data and the repayment-failed flag, then launches an account load that ends
 * the loading state. czkAccountAvailable starts true, so the screen assumes a CZK account until a
 * load says otherwise. When deferredPayment is null, widget data and the flag keep their earlier
 * values.
 */
package com.evnorix.rbcz.composable.feature.loan.deferredpayment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.composable.feature.loan.LoanScreenData
import com.evnorix.rbcz.composable.feature.widget.DeferredPaymentWidgetData
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.apiRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DeferredPaymentDetailViewModel @Inject constructor(
  val clientContext: MchClientContext,
  val accountsRepository: AccountsRepository
) : ViewModel() {
  val loading = MutableLiveData(true)
  val widgetData = MutableLiveData<DeferredPaymentWidgetData?>(null)
  val czkAccountAvailable = MutableLiveData(true)
  val repaymentFailed = MutableLiveData(false)
  /**
   * Read once at construction; refresh leaves it unchanged.
   */
  val nickname: MutableLiveData<String?> = MutableLiveData(LoanScreenData.deferredPayment?.nickname)

  // Loads the client's accounts and checks for a non-saving account with a CZK currency folder.
  private fun checkCzkAccount() {
    loading.value = true
    viewModelScope.launch {
      // forceRefresh = true makes every refresh reload accounts.
      val result = apiRequestSuccessResponse {
        accountsRepository.loadBankAccounts(
          clientContext.clientId2, forceRefresh = true, pageId = pageId,
        )
      }

      // A null result or null data yields false, so a failed load reports no CZK account.
      czkAccountAvailable.value =
        result?.data?.firstOrNull { !it.isSavingAccount && it.hasCzkCurrencyFolder() } != null
      loading.value = false
    }
  }

  private fun updateRepaymentFailed() {
    LoanScreenData.deferredPayment?.let { deferredPayment ->
      repaymentFailed.value = deferredPayment.isRepaymentFailed == true
    }
  }

  fun refresh() {
    LoanScreenData.deferredPayment?.let { deferredPayment ->
      widgetData.value = DeferredPaymentWidgetData(deferredPayment)
    }
    updateRepaymentFailed()
    checkCzkAccount()
  }

  companion object {
    private val pageId = PageId.APP_LOAN_DETAIL
  }
}

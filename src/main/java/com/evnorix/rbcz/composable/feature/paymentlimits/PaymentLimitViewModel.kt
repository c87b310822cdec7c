/*
 * Loads the client's payment limit for the limits settings page and exposes it, the entered amount
 * and a within-limit flag as LiveData. fetchLimits sets loading, requests in viewModelScope,
 * stores the response, seeds the amount with the current limit, then clears loading. updateAmount
 * reads maximalLimit from the stored response, so it treats every amount as within limit until a
 * response exists.
 */
package com.evnorix.rbcz.composable.feature.paymentlimits

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.PaymentLimitResponse
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentLimitViewModel @Inject constructor(
    val clientContext: MchClientContext,
    val repository: PaymentsRepository,
) : ViewModel() {

    val loading = MutableLiveData(true)
    val limitResponse = MutableLiveData<PaymentLimitResponse?>()
    val limitAmount = MutableLiveData<BigDecimal?>()
    val amount = MutableLiveData<BigDecimal?>()
    val withinLimit = MutableLiveData(true)

    fun fetchLimits() {
        loading.value = true
        viewModelScope.launch {
            val limitResponse = repositoryRequestSuccessResponse {
                repository.getPaymentLimit(clientContext.clientId2, PageId.APP_SETTINGS_LIMITS)
            }

            // When the request yields null, earlier values stay and only loading is cleared.
            limitResponse?.run {
                // Assigned before updateAmount so its check sees the new maximalLimit.
                this@PaymentLimitViewModel.limitResponse.value = this
                this@PaymentLimitViewModel.limitAmount.value = this.limit.amount
                updateAmount(this.limit.amount)
            }

            loading.value = false
        }
    }

    fun updateAmount(value: BigDecimal?) {
        val amount = value ?: BigDecimal.ZERO
        this.amount.value = amount

        // validate current amount state
        val maximalLimit = limitResponse.value?.maximalLimit?.amount
        // With maximal 5000, 5000.00 gives true and 5000.01 false; <= uses compareTo, so scale is
        // ignored.
        withinLimit.value = maximalLimit?.let { amount <= it } ?: true
    }
}

/*
 * Submits a phone-payment creation request as soon as the view model is built and reports the
 * outcome through two LiveData flags that both start false. createPnm marks the shared payment
 * data inactive and then sends the request in viewModelScope. A Success response writes the
 * returned transactionId into the recipient's phone number extension and sets success. An empty or
 * failed response sets failure instead.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.PaymentsPnmRepository
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentToMobileRepaymentDuplicityViewModel @Inject constructor(
    val clientContext: MchClientContext,
    private val repository: PaymentsPnmRepository,
) : ViewModel() {

    val success: MutableLiveData<Boolean> = MutableLiveData(false)
    val failure: MutableLiveData<Boolean> = MutableLiveData(false)


    init {
        createPnm()
    }

    private fun createPnm() {
        // The flag is cleared before the request is sent, so it stays false whatever the outcome.
        PaymentScreenData.paymentData?.isActive = false
        viewModelScope.launch {
            val response = repositoryRequest {
                repository.createPnm(
                    PaymentScreenData.buildCreatePnmRequest(clientContext.clientId2, true),
                    PageId.APP_PNM_STEP2_FORM
                )
            }

            when (response) {
                is RepositoryResponse.Success -> {
                    with(response.response) {
                        // The safe calls skip the write if paymentData, recipient or phoneNumber
                        // is null, but success is still set.
                        PaymentScreenData.paymentData?.recipient?.phoneNumber?.extension =
                            transactionId
                    }
                    success.value = true
                }

                is RepositoryResponse.EmptySuccess -> {
                    failure.value = true
                }

                is RepositoryResponse.Failure -> {
                    failure.value = true
                }
            }
        }
    }
}

/*
 * Checks, as soon as the view model is created, whether a return was already requested for the
 * transaction held in ReturnPaymentScreenData. Because init reads that shared object, setData must
 * run before the view model is built. It then fetches the transaction and publishes the outcome
 * through two LiveData flags.
 */
package com.evnorix.rbcz.composable.feature.account.returnpayment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.MovementsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
internal class ReturnPaymentIntroViewModel @Inject constructor(
    private val clientContext: MchClientContext,
    private val movementsRepository: MovementsRepository,
) : ViewModel() {

    val loading = MutableLiveData(true)
    val returnRequested = MutableLiveData(false)

    init {
        checkReturnRequestedFlag()
    }

    private fun checkReturnRequestedFlag() {
        val movementId = ReturnPaymentScreenData.transaction?.movementId ?: return

        loading.value = true
        viewModelScope.launch {
            val response = repositoryRequest {
                movementsRepository.getTransaction(
                    movementId = movementId,
                    clientId = clientContext.clientId2,
                    id = PageId.EMPTY,
                )
            }
            // On success, loading is cleared only when the transaction is null or its return flag
            // is not true; when the flag is true, only returnRequested changes and loading stays
            // true.
            response.onAnySuccess { transaction ->
                if (transaction?.returnRequested == true) {
                    returnRequested.value = true
                } else {
                    loading.value = false
                }
            }.onFailure {
                loading.value = false
            }
        }
    }
}

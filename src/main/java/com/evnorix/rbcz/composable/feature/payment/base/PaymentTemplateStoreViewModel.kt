/*
 * Base view model that saves a payment template and reports the outcome through two boolean
 * LiveData flags. Subclasses supply the local and remote fetches, and store picks one by
 * usesRemoteSource, runs it on viewModelScope through repositoryRequest, and sets succeeded or
 * failed.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.data.mch.model.PaymentTemplate
import com.evnorix.rbcz.utils.repositoryRequest
import kotlinx.coroutines.launch

abstract class PaymentTemplateStoreViewModel(
    protected val clientContext: MchClientContext,
    protected val paymentsRepository: PaymentsRepository
) : ViewModel() {

    /**
     * Both flags start false, and store only ever sets them to true and never clears them.
     */
    val succeeded = MutableLiveData(false)
    val failed = MutableLiveData(false)

    /**
     * This is read on each access, so the branch reflects PaymentScreenData at the moment store
     * runs.
     */
    val usesRemoteSource: Boolean
        get() = PaymentScreenData.isSourceTemplateSaved()

    abstract suspend fun fetchLocalTemplate(): RepositoryResponse<PaymentTemplate>

    abstract suspend fun fetchRemoteTemplate(): RepositoryResponse<PaymentTemplate>

    fun store() {
        viewModelScope.launch {
            val response = repositoryRequest {
                if (usesRemoteSource) {
                    fetchRemoteTemplate()
                } else {
                    fetchLocalTemplate()
                }
            }

            response.onAnySuccess {
                succeeded.value = true
            }.onFailure {
                failed.value = true
            }
        }
    }

}

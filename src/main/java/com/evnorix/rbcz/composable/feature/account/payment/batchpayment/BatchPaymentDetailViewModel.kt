/*
 * Builds a cached paging flow of one batch payment's items. The batch id and account are read from
 * the shared AccountPaymentsScreenData.batchPaymentDetail when the view model is constructed. The
 * customer id comes from the client context each time Paging creates a source.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

@HiltViewModel
class BatchPaymentDetailViewModel @Inject constructor(
    private val clientContext: MchClientContext,
    private val paymentsRepository: PaymentsRepository
) : ViewModel() {

    /**
     * Construction throws if batchPaymentDetail or its batchId is null, so the detail must be set
     * before this view model is created.
     */
    val batchPaymentId: Long =
        AccountPaymentsScreenData.batchPaymentDetail?.batchId
            ?: throw IllegalArgumentException("Required value was null.")

    /**
     * The account id passed to the repository is the detail's currency value.
     */
    val accountId: String =
        AccountPaymentsScreenData.batchPaymentDetail?.currency
            ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Holds the most recently created source, and the factory replaces it on each invalidation.
     */
    private var source: BatchPaymentDetailSource? = null

    /**
     * Loads 30 items per page and prefetches once 15 items remain. The factory must build a new
     * source each time because an invalidated source is not reused. cachedIn keeps loaded pages
     * for the life of viewModelScope.
     */
    val pagingDataFlow: Flow<PagingData<BatchPaymentListItemData>> = Pager(
        config = PagingConfig(pageSize = 30, prefetchDistance = 15, initialLoadSize = 30),
        pagingSourceFactory = {
            BatchPaymentDetailSource(
                clientContext.clientId2,
                batchPaymentId,
                accountId,
                paymentsRepository
            ).also { source = it }
        }
    ).flow.cachedIn(viewModelScope)

    companion object
}

/*
 * Gives the standing-order list screen a paged, cached flow of standing orders for the account
 * stored in AccountPaymentsScreenData, and lets the screen force a reload. The Pager's factory
 * builds a new StandingOrderSource whenever paging needs one and keeps the latest in a field, so
 * invalidateStandingOrders reaches the most recently created source.
 */
package com.evnorix.rbcz.composable.feature.account.payment.standingorder

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.common.components.PaymentListItem
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.StandingOrder

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

@HiltViewModel
class StandingOrderListViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val mchClientContext: MchClientContext,
    private val paymentsRepository: PaymentsRepository,
) : ViewModel() {

    private lateinit var standingOrderSource: StandingOrderSource

    /**
     * The account is read once at construction; requireNotNull throws IllegalArgumentException if
     * the list data or its account was not set before this view model was created.
     */
    val account: BankAccountWithCurrency = requireNotNull(AccountPaymentsScreenData.standingOrderList?.account)
    val selectedCurrency: String = account.selectedCurrency

    /**
     * Pages hold 30 items, and the next load starts within 15 items of the end. cachedIn keeps the
     * loaded pages across recomposition for the life of viewModelScope.
     */
    val standingOrders: Flow<PagingData<PaymentListItem<StandingOrder>>> = Pager(
        PagingConfig(pageSize = 30, prefetchDistance = 15, initialLoadSize = 30),
        pagingSourceFactory = {
            StandingOrderSource(
                context,
                account.accountId!!,
                mchClientContext.clientId2,
                selectedCurrency,
                paymentsRepository
            ).also {
                // After an invalidation the Pager calls this factory again, and the new source
                // replaces the stored one.
                standingOrderSource = it
            }
        }
    ).flow.cachedIn(viewModelScope)

    fun invalidateStandingOrders() {
        // Before the list is first collected there is no source yet, and nothing to reload.
        if (::standingOrderSource.isInitialized) standingOrderSource.invalidate()
    }
}

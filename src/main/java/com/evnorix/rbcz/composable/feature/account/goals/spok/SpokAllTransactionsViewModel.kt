/*
 * Exposes a paged history of cumulative transactions for the savings rule held in
 * SavingsGoalScreenData. A Pager builds a SpokHistorySource for that rule's id, loading pages of
 * 50 and prefetching when 25 items remain. The resulting flow is cached in viewModelScope, so
 * collectors and configuration changes reuse the loaded pages instead of starting over.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.evnorix.rbcz.api.repository.SpokRepository
import com.evnorix.rbcz.composable.feature.account.goals.SavingsGoalScreenData
import com.evnorix.rbcz.data.awsproxy.model.response.CumulativeTransaction
import com.evnorix.rbcz.data.awsproxy.model.response.SpokRule
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

@HiltViewModel
class SpokAllTransactionsViewModel @Inject
constructor(
    @ApplicationContext private val context: Context,
    private val spokRepository: SpokRepository
) : ViewModel() {

    // Most recent paging source created by the pager
    private var source: SpokHistorySource? = null

    // Read once at construction; if no rule is set, requireNotNull throws and the view model
    // cannot be created.
    val rule: SpokRule = requireNotNull(SavingsGoalScreenData.spokRule)

    private val _loading = MutableLiveData(true)

    val transactions: Flow<PagingData<CumulativeTransaction>> = Pager(
        config = PagingConfig(
            pageSize = 50,
            prefetchDistance = 25,
            initialLoadSize = 50
        ),
        pagingSourceFactory = {
            SpokHistorySource(spokRepository, rule.ruleId).also {
                // The factory runs again for each new paging generation, so this field is
                // overwritten with the newest source every time.
                source = it
            }
        }
    )
        .flow
        .cachedIn(viewModelScope)
}

/*
 * Exposes two paged statement lists for one account, the MAIN line and the ADDITIONAL line, each
 * from its own Pager cached in viewModelScope so the data survives configuration changes. Both
 * lists share the account id from the saved state, the client's clientId2 and a date window
 * covering the last 24 months.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.data.mch.model.response.AccountStatement
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class AccountStatementsViewModel
@Inject
constructor(
    handle: SavedStateHandle,
    private val accountsRepository: AccountsRepository,
    private val clientContext: MchClientContext
) : ViewModel() {
    // Set by whichever Pager last built a source, so it may hold either line.
    private var currentSource: AccountStatementSource? = null

    private val dateTo = Calendar.getInstance()
    // Both ends are fixed at construction, so later refreshes reuse the same window.
    private val dateFrom = Calendar.getInstance().also { it.add(Calendar.MONTH, -24) }

    private fun createSource(line: String): Flow<PagingData<AccountStatement>> = Pager(
        config = PagingConfig(pageSize = 50, prefetchDistance = 25, initialLoadSize = 50),
        pagingSourceFactory = {
            AccountStatementSource(
                repository = accountsRepository,
                customerId = clientContext.clientId2,
                accountId = accountId,
                dateFrom = dateFrom.time,
                dateTo = dateTo.time,
                statementLine = line
            ).also { currentSource = it }
        }
    ).flow.cachedIn(viewModelScope)

    // A missing argument gives 0, and a non-numeric one throws when the view model is built.
    val accountId = handle.get<String>("account-id")?.toLong() ?: 0L

    // False when no account is held in AccountScreenData.
    val isBusinessCurrentAccount =
        clientContext.client.isBussinesBanking &&
            AccountScreenData.account?.isSavingAccount == false

    val mainStatements = createSource("MAIN")

    val additionalStatements = createSource("ADDITIONAL")
}

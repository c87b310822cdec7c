/*
 * Loads the cumulative transaction detail for the rule chosen in SavingsGoalScreenData and exposes
 * it, with a loading flag, as LiveData. The rule is read when the view model is created. Nothing
 * is fetched until initTransactionDetail is called.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.api.repository.SpokRepository
import com.evnorix.rbcz.composable.feature.account.goals.SavingsGoalScreenData
import com.evnorix.rbcz.data.awsproxy.model.response.CumulativeTransactionDetail
import com.evnorix.rbcz.data.awsproxy.model.response.SpokRule
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SpokTransactionDetailViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val spokRepository: SpokRepository
) : ViewModel() {
    /**
     * requireNotNull throws at construction if no rule is selected.
     */
    val rule: SpokRule = requireNotNull(SavingsGoalScreenData.spokRule)
    val loading = MutableLiveData(true)
    val transactions = MutableLiveData<List<CumulativeTransactionDetail>>()

    fun initTransactionDetail() {
        viewModelScope.launch {
            val result = repositoryRequestSuccessResponse {
                // goalName must also be set by then, or requireNotNull throws inside the
                // coroutine.
                spokRepository.getCumulativeTransactionDetail(
                    rule.ruleId,
                    requireNotNull(SavingsGoalScreenData.goalName),
                    PageId.EMPTY
                )
            }

            // A null result keeps transactions unset rather than setting an empty list.
            if (result != null) {
                transactions.value = result.transactions
            }

            // Loading is cleared whether or not the request returned data.
            loading.value = false
        }
    }
}

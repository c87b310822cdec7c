/*
 * Requests an amortization schedule for the loan held in LoanDetailScreenData and reports progress
 * through three LiveData flags. generate() launches a coroutine that sets loading, submits the
 * request, clears loading and then sets completed or failed.
 */
package com.evnorix.rbcz.composable.feature.loan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.LoansRepository
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.LoanAmortizationScheduleRequestBody
import com.evnorix.rbcz.util.formatDate
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LoanRepaymentPlanViewModel @Inject constructor(
    private val clientContext: MchClientContext,
    private val repository: LoansRepository,
) : ViewModel() {
    /**
     * Read once when the view model is built, so later changes to LoanDetailScreenData.loan are
     * not seen here.
     */
    val loan: Loan? = LoanDetailScreenData.loan
    val loading = MutableLiveData(false)
    val completed = MutableLiveData(false)
    val failed = MutableLiveData(false)

    fun generate() {
        // With no loan, nothing is sent and no flag changes.
        val loan = this.loan ?: return

        viewModelScope.launch {
            loading.value = true
            val requestBody = LoanAmortizationScheduleRequestBody(
                clientContext.clientId2,
                Date().formatDate()
            )
            val response = repository.submitAmortizationSchedule(
                loan.loanId!!,
                loan.loanCategory!!,
                requestBody,
                PageId.APP_LOAN_DETAIL,
            )

            // Cleared before either branch, so the indicator stops on success and on failure
            // alike.
            loading.value = false
            // Neither completed nor failed is ever reset to false, so after one outcome that flag
            // stays true across later calls.
            response.onAnySuccess {
                completed.value = true
            }.onFailure {
                failed.value = true
            }
        }
    }
}

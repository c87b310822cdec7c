/*
 * Backs the loan balance confirmation screen with LiveData for the loan, a reference date and the
 * request state. The loan is read from LoanDetailScreenData at construction, and construction
 * throws if no loan was stored there. generateLoanBalanceConfirmation sends the current loan and
 * date to LoansRepository and reports the outcome through loading and success.
 */
package com.evnorix.rbcz.composable.feature.loan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.LoansRepository
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.GenerateLoanBalanceConfirmationRequestBody
import com.evnorix.rbcz.util.formatDate
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LoanBalanceConfirmationViewModel @Inject constructor(
    private val clientContext: MchClientContext,
    private val loansRepository: LoansRepository
) : ViewModel() {

    val loan = MutableLiveData(requireNotNull(LoanDetailScreenData.loan))
    val confirmationDate = MutableLiveData(Date())
    /**
     * Null until a request completes, then holds the response's isBaseSuccess.
     */
    val success = MutableLiveData<Boolean?>(null)
    val loading = MutableLiveData(false)

    fun generateLoanBalanceConfirmation() {
        loading.value = true
        viewModelScope.launch {
            // The loan fields and the date are read when the request is built, so a missing value
            // is sent as an empty string.
            val response = loansRepository.generateLoanBalanceConfirmation(
                loanCategory = loan.value?.loanCategory.orEmpty(),
                loanId = loan.value?.loanId.orEmpty(),
                requestBody = GenerateLoanBalanceConfirmationRequestBody(
                    clientId = clientContext.clientId2,
                    refDate = confirmationDate.value?.formatDate().orEmpty()
                ),
                pageId = PageId.EMPTY,
            )
            loading.value = false
            success.value = response.isBaseSuccess
        }
    }

    fun setConfirmationDate(date: Date) {
        confirmationDate.value = date
    }
}

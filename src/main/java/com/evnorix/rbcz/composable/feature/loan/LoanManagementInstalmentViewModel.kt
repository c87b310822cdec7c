/*
 * Holds the state for picking a new monthly instalment day for a loan and sends the chosen day to
 * the loans repository. On creation it copies the loan from the shared LoanDetailScreenData and
 * derives the current day of month and an upper day limit. The UI then changes the day through
 * setSelectedDay and calls saveNewDay. The request's outcome arrives later in the success or error
 * LiveData.
 */
package com.evnorix.rbcz.composable.feature.loan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.LoansRepository
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.SetNewLoanRepaymentDayRequestBody
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.util.Formatter
import com.evnorix.rbcz.util.dateToLocalDate

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.threeten.bp.format.DateTimeFormatter

@HiltViewModel
class LoanManagementInstalmentViewModel @Inject constructor(
    private val clientContext: MchClientContext,
    private val loansRepository: LoansRepository,
) : ViewModel() {

    val loading = MutableLiveData(true)

    val loan = MutableLiveData<Loan>()
    val selectedDay = MutableLiveData(1)
    /**
     * Keeps the day read at creation; nothing in this class changes it afterwards, unlike
     * selectedDay.
     */
    val initialDay = MutableLiveData(1)
    /**
     * Upper bound for selectable days, set to 20 or 25 in init from the loan's product type.
     */
    val maxDay = MutableLiveData(20)
    val success = MutableLiveData(false)
    val error = MutableLiveData(false)

    init {
        // Without a loan on the shared screen data, every value keeps its default and saveNewDay
        // does nothing.
        LoanDetailScreenData.loan?.let {
            loan.value = it
            // Day of month of the next instalment, so a next instalment on the 15th gives 15.
            selectedDay.value = DateUtils.toMidnightCalendar(Formatter.parseDate(it.nextInstallmentDate))[Calendar.DAY_OF_MONTH]
            initialDay.value = selectedDay.value
            // Product type string is assembled character by character at runtime
            val productTypeChars = CharArray(2)
            productTypeChars[0] = (0x59bf xor 0x59ec).toChar()
            productTypeChars[1] = (productTypeChars[0].code xor 6).toChar()
            maxDay.value = if (it.productType == String(productTypeChars).intern()) 20 else 25

        }

        // Runs synchronously in init, so loading is false once construction finishes, whether or
        // not a loan was found.
        loading.value = false
    }

    val nextMonthStartDate: String
        get() {
            val today = Calendar.getInstance()
            today[Calendar.DAY_OF_MONTH] = 1
            // In December, MONTH 11 becomes 12, which the lenient Calendar rolls over to January
            // of the next year, so the result is always the first of the following month.
            today[Calendar.MONTH] = today[Calendar.MONTH] + 1
            // Date pattern is assembled character by character at runtime
            val patternChars = CharArray(9)
            patternChars[0] = (0x5860 xor 0x582c).toChar()
            patternChars[2] = (patternChars[0].code xor 0).toChar()
            patternChars[8] = (patternChars[2].code xor 0x35).toChar()
            patternChars[4] = (patternChars[0].code xor 0x6c).toChar()
            patternChars[1] = (patternChars[4].code xor 0x6c).toChar()
            patternChars[3] = (patternChars[8].code xor 0x35).toChar()
            patternChars[5] = (patternChars[4].code xor 0x59).toChar()
            patternChars[6] = (patternChars[0].code xor 0x35).toChar()
            patternChars[7] = (patternChars[2].code xor 0x35).toChar()
            return today.time.dateToLocalDate().format(DateTimeFormatter.ofPattern(String(patternChars).intern()))
        }

    fun setSelectedDay(day: Int) {
        selectedDay.value = day
    }

    /**
     * Needs both a loan and a selected day. The request runs in viewModelScope, so it is cancelled
     * if the ViewModel is cleared. The outcome is signalled only by setting success or error to
     * true.
     */
    fun saveNewDay() {
        loan.value?.let { loan ->
            selectedDay.value?.let { newDay ->
                viewModelScope.launch {
                    val response = loansRepository.setNewLoanRepaymentDay(
                        loan.loanId, loan.loanCategory,
                        SetNewLoanRepaymentDayRequestBody(
                            clientContext.clientId2,
                            newDay
                        ),
                        pageId = PageId.EMPTY,
                    )
                    if (response.isBaseSuccess) {
                        success.value = true
                    } else {
                        error.value = true
                    }
                }
            }
        }
    }
}

package com.evnorix.rbcz.composable.feature.payment.rbexchange

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.api.repository.CalendarRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Summary of the exchange: the form data from RbExchangeScreenData and the day the exchange is
 * made, today or, on a weekend or bank holiday, the next working day (then dateAdjusted is set).
 * The day is stored in RbExchangeScreenData for the certification.
 */
@HiltViewModel
class RbExchangeFormSummaryViewModel @Inject constructor(
    private val calendarRepository: CalendarRepository,
) : ViewModel() {

    val formData = MutableLiveData(RbExchangeScreenData.formData)

    val selectedDate = MutableLiveData<Date?>()

    val dateAdjusted = MutableLiveData(false)

    init {
        val today = DateUtils.toMidnightCalendar(Date()).time
        RbExchangeScreenData.date = today
        selectedDate.value = today
        viewModelScope.launch { adjustToWorkingDay(today) }
    }

    private suspend fun adjustToWorkingDay(today: Date) {
        val nonWorkingDays = try {
            repositoryRequestSuccessResponse { calendarRepository.getCodeList(PageId.APP_ACCOUNTS_NEWPAYMENT) }
                .orEmpty().mapNotNull { DateUtils.parseDateOrNull(it.code) }
        } catch (e: Exception) {
            emptyList()
        }
        val day = DateUtils.toMidnightCalendar(today)
        while (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY ||
            day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ||
            nonWorkingDays.any { DateUtils.isSameDay(it, day.time) }
        ) {
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        if (day.time != today) {
            RbExchangeScreenData.date = day.time
            selectedDate.value = day.time
            dateAdjusted.value = true
        }
    }

    fun clearDateAdjusted() {
        dateAdjusted.value = false
    }
}

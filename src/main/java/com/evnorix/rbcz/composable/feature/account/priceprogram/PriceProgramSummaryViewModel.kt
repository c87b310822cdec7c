/*
 * Gives the price program summary screen a label for the first day of next month and passes a
 * program code to the account detail repository.
 */
package com.evnorix.rbcz.composable.feature.account.priceprogram

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evnorix.rbcz.api.repository.AccountDetailRepository
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.localDateToDate
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import org.threeten.bp.YearMonth

@HiltViewModel
class PriceProgramSummaryViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val accountDetailRepository: AccountDetailRepository
) : ViewModel() {

    /**
     * Computed once, from the system clock, when the view model is created; the label does not
     * change if the view model outlives the month.
     */
    internal val periodLabel = MutableLiveData<String>(null).apply {
        // The last day of this month plus one day is the first of the next, e.g. day 30 of a
        // 30-day month becomes day 1, and December rolls into January.
        val firstOfNextMonth = YearMonth.now().atEndOfMonth().plusDays(1L)
        value = FormattingUtils.formatMediumDate(firstOfNextMonth.localDateToDate())
    }

    fun getPeriodLabel(): MutableLiveData<String> = periodLabel

    /**
     * Only hands the code to the repository; nothing is returned or posted to live data here.
     */
    fun loadPriceProgram(code: String) {
        accountDetailRepository.setReference(code)
    }
}

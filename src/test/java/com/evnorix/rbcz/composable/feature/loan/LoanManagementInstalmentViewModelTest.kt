package com.evnorix.rbcz.composable.feature.loan

import android.app.Application
import android.os.Looper
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.LoansRepository
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.data.mch.model.request.SetNewLoanRepaymentDayRequestBody
import com.evnorix.rbcz.util.Formatter
import com.google.gson.Gson
import java.lang.reflect.Proxy
import org.threeten.bp.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** LOAN-02's instalment day picker: where it starts, how far it goes, and a refused change. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoanManagementInstalmentViewModelTest {

    private val loan = LoanDetailScreenData.loan

    @After
    fun restore() { LoanDetailScreenData.loan = loan }

    /** The picker starts on the next instalment's day and goes up to the 25th; the picked day is sent, and a refusal is an error. */
    @Test
    fun thePickerStartsOnTheNextInstalmentsDayAndARefusalIsAnError() {
        val gson = Gson()
        LoanDetailScreenData.loan = gson.fromJson("""{"loanId": "L1", "loanCategory": "MORTGAGE", "productType": "XX",
            "nextInstallmentDate": "${Formatter.formatLocalDate(LocalDate.of(2027, 2, 15))}"}""", Loan::class.java)
        val sent = mutableListOf<Int>()
        val loans = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoansRepository::class.java)) { _, m, a ->
            if (m.name != "setNewLoanRepaymentDay") error(m.name)
            sent += (a!![2] as SetNewLoanRepaymentDayRequestBody).repaymentDay
            RepositoryResponse.Failure(IllegalStateException("refused"))
        } as LoansRepository
        val app = RuntimeEnvironment.getApplication()
        val model = LoanManagementInstalmentViewModel(MchClientContext(app, null, SessionKey(), "s1",
            ClientContexts(listOf(gson.fromJson("""{"clientId": 1}""", Client::class.java)), 1)), loans)
        assertEquals(15, model.selectedDay.value)
        assertEquals(25, model.maxDay.value)
        model.setSelectedDay(22)
        model.saveNewDay()
        for (i in 1..300) { shadowOf(Looper.getMainLooper()).idle(); if (model.error.value == true) break; Thread.sleep(10) }
        assertEquals(listOf(22), sent)
        assertEquals(true, model.error.value)
        assertEquals(false, model.success.value)
    }
}

package com.evnorix.rbcz.composable.feature.account.goals

import android.app.Application
import android.os.Looper
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.SpokRepository
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.account.goals.usecase.GetSavingGoalsUseCase
import com.evnorix.rbcz.composable.feature.account.goals.usecase.mapSavingGoals
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.data.mch.model.response.AccountSavingsGoalsResponse
import com.evnorix.rbcz.data.mch.model.response.SavingGoalResponse
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A goal's name (GOAL-01's new goal, its edit) must not be another goal's of the account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SavingsGoalNewViewModelTest {

    @After
    fun restore() { SavingsGoalScreenData.clearSelection(); AccountScreenData.accountId = null }

    /** Another goal's name is taken; the goal being edited may keep its own; a new goal may not take any goal's name. */
    @Test
    fun aNameIsTakenOnlyByAnotherGoal() {
        fun goal(id: Long, name: String) = SavingGoalResponse(id, name, null, "CZK", BigDecimal("1000"), BigDecimal("100"), null, null)
        val response = AccountSavingsGoalsResponse(accountId = 7, savingsGoals = listOf(goal(1, "Car"), goal(2, "Trip")))
        val accounts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountsRepository::class.java)) { _, m, _ ->
            if (m.name == "fetchAccountSavingsGoals") RepositoryResponse.Success(response) else error(m.name)
        } as AccountsRepository
        val spok = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SpokRepository::class.java)) { _, m, _ -> error(m.name) } as SpokRepository
        val app = RuntimeEnvironment.getApplication()
        val model = SavingsGoalNewViewModel(app, MchClientContext(app, null, SessionKey(), "s1",
            ClientContexts(listOf(Gson().fromJson("""{"clientId": 1}""", Client::class.java)), 1)), GetSavingGoalsUseCase(accounts, spok))
        AccountScreenData.accountId = 7
        fun available(name: String): Boolean? {
            model.clearNameAvailable()
            model.checkNameAvailable(name)
            repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (model.nameAvailable.value != null) return model.nameAvailable.value; Thread.sleep(10) }
            return null
        }
        assertEquals(false, available("Car"))
        assertEquals(true, available("House"))
        SavingsGoalScreenData.selectGoal(mapSavingGoals(response, null).savingsGoals.first(), null, null)
        assertEquals("its own name", true, available("Car"))
        assertEquals(false, available("Trip"))
    }
}

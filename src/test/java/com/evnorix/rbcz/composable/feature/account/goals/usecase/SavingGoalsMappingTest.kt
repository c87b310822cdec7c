package com.evnorix.rbcz.composable.feature.account.goals.usecase

import android.app.Application
import com.evnorix.rbcz.api.model.goals.ActiveEnvelopeRuleType
import com.evnorix.rbcz.data.mch.model.response.AccountSavingsGoalsResponse
import com.evnorix.rbcz.data.mch.model.response.ActiveEnvelopeListResponse
import com.evnorix.rbcz.data.mch.model.response.ActiveEnvelopeResponse
import com.evnorix.rbcz.data.mch.model.response.ActiveEnvelopeRuleResponse
import com.evnorix.rbcz.data.mch.model.response.SavingGoalResponse
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The goals list (GOAL-01, GOAL-06): each goal's saving rules come from the envelope with its id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SavingGoalsMappingTest {

    /** A goal's rules are its own envelope's known rule types; no envelope gives null, no envelope list null for every goal. */
    @Test
    fun goalsTakeTheRulesOfTheirOwnEnvelope() {
        fun goal(id: Long) = SavingGoalResponse(id, "G$id", null, "CZK", BigDecimal("1000"), BigDecimal("100"), null, null)
        val response = AccountSavingsGoalsResponse(accountId = 7, savingsGoals = listOf(goal(1), goal(2), goal(3)))
        val envelopes = ActiveEnvelopeListResponse(listOf(
            ActiveEnvelopeResponse("1", listOf(ActiveEnvelopeRuleResponse("r1", "simple_fix_amount"), ActiveEnvelopeRuleResponse("r2", "unknown"))),
            ActiveEnvelopeResponse("2", emptyList()),
        ))

        val goals = mapSavingGoals(response, envelopes).savingsGoals
        assertEquals(listOf(1L, 2L, 3L), goals.map { it.id })
        assertEquals(listOf(listOf(ActiveEnvelopeRuleType.SIMPLE_FIX_AMOUNT), emptyList(), null), goals.map { it.rules })
        assertEquals(listOf(null, null, null), mapSavingGoals(response, null).savingsGoals.map { it.rules })
    }
}

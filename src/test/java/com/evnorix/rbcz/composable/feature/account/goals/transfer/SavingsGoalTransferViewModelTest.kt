package com.evnorix.rbcz.composable.feature.account.goals.transfer

import android.app.Application
import androidx.navigation.NavHostController
import com.evnorix.rbcz.api.model.goals.SavingGoalIcon
import com.evnorix.rbcz.api.model.goals.SavingGoalModel
import com.evnorix.rbcz.data.mch.model.request.Amount
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The savings goal transfer form (GOAL-04 and money put into a goal). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SavingsGoalTransferViewModelTest {

    /** The amount may be at most what the source holds: the account's free amount, or once swapped, the goal's money; only a positive amount goes on. */
    @Test
    fun theAmountIsCheckedAgainstTheSource() {
        val bike = SavingGoalModel(1L, "Kolo", BigDecimal("800"), BigDecimal("3000"), SavingGoalIcon.ICON_BICYCLE_2, currencyCode = "CZK")
        SavingsGoalTransferScreenData.storeTransferData(NavHostController(RuntimeEnvironment.getApplication()), null, bike, Amount(BigDecimal("500"), "CZK"), listOf(bike))
        val model = SavingsGoalTransferViewModel()
        fun state() = model.getAmountExceeded().value to model.getContinueEnabled().value

        model.setAmount(BigDecimal("500"))
        assertEquals("all the account's free amount into the goal", false to true, state())
        model.setAmount(BigDecimal("500.01"))
        assertEquals("more than the account's free amount", true to false, state())
        model.swapGoals()
        assertEquals("out of the goal, which holds 800", false to true, state())
        model.setAmount(BigDecimal.ZERO)
        assertEquals("nothing to move", false to false, state())
    }
}

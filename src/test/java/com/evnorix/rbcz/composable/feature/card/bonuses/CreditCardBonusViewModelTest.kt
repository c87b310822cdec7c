package com.evnorix.rbcz.composable.feature.card.bonuses

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.data.mch.model.CreditCard
import com.google.gson.Gson
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** CARD-14's drawing form, as the logged-in app's view model factory makes it for the credit card that the card detail keeps. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreditCardBonusViewModelTest {
    companion object {
        @JvmStatic @BeforeClass fun bank() {
            TestBank.start()
        }
    }

    /** The bonus is offered in whole multiples of the card's minimum, only when one can be drawn by hand to an account; the slider snaps to the nearest multiple. */
    @Test
    fun theBonusIsDrawnInWholeMultiples() {
        val activity = AppUi.dashboard("13579").activity as ComponentActivity
        fun model(type: String, available: Int, manual: Boolean = true): CreditCardBonusViewModel {
            CardScreenData.creditCard = Gson().fromJson("""{"bonus": {"bonusType": "$type", "multipleMin": 500, "manualDrawingType": $manual,
                "bonusPoints": [{"bonusCode": "AVAILABLE_BONUS", "amount": $available}],
                "drawingTypes": [{"type": "REWARD_TO_ACCOUNT", "availability": true}]}}""", CreditCard::class.java)
            return ViewModelProvider(activity)["$type/$available/$manual", CreditCardBonusViewModel::class.java]
        }
        fun BigDecimal.plain() = stripTrailingZeros().toPlainString()
        val standard = model("1", 1200)
        assertEquals(CreditCardBonusType.STANDARD, standard.bonusType)
        assertEquals(listOf("1000", "true", "true"), listOf(standard.roundedAmount.plain(), "${standard.manualDrawingAvailable}", "${standard.hasAtLeastTwoMultiples()}"))
        standard.setAmount(1250f)
        assertEquals("half a multiple rounds up", "1500", standard.selectedAmount.value!!.plain())
        standard.setAmount(1240f)
        assertEquals("1000", standard.selectedAmount.value!!.plain())
        val one = model("5", 700)
        assertEquals(CreditCardBonusType.CSA, one.bonusType)
        assertEquals(listOf("500", "true", "false"), listOf(one.roundedAmount.plain(), "${one.manualDrawingAvailable}", "${one.hasAtLeastTwoMultiples()}"))
        assertEquals(CreditCardBonusType.O2, model("3", 1200).bonusType)
        assertEquals("less than one multiple", false, model("1", 499).manualDrawingAvailable)
        assertEquals("no drawing by hand", false, model("1", 1200, manual = false).manualDrawingAvailable)
    }

    /** A bonus that cannot be drawn by hand, sent without a minimum, opens; a minimum that does not divide the slider's value evenly still snaps it to the nearest multiple. */
    @Test
    fun theBonusOpensWithoutAMinimumAndSnapsToAnyMinimum() {
        val activity = AppUi.dashboard("13579").activity as ComponentActivity
        fun model(bonus: String): CreditCardBonusViewModel {
            CardScreenData.creditCard = Gson().fromJson("""{"bonus": {"bonusType": "1", $bonus,
                "bonusPoints": [{"bonusCode": "AVAILABLE_BONUS", "amount": 1200}],
                "drawingTypes": [{"type": "REWARD_TO_ACCOUNT", "availability": true}]}}""", CreditCard::class.java)
            return ViewModelProvider(activity)["bonus $bonus", CreditCardBonusViewModel::class.java]
        }
        assertEquals(0, model(""""manualDrawingType": false""").roundedAmount.signum())
        val thirds = model(""""multipleMin": 300, "manualDrawingType": true""")
        thirds.setAmount(1000f)
        assertEquals("900", thirds.selectedAmount.value!!.stripTrailingZeros().toPlainString())
    }
}

package com.evnorix.rbcz.cards

import org.robolectric.RuntimeEnvironment
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The card jobs (CARD-xx), each from the dashboard after login, against the bank stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardJobsTest {
    companion object {
        // Before the application is made: its HTTP client reads the stand-in's address once.
        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
        private const val PIN = "13579"
    }

    private val server = TestBank.server

    /** CARD-01: the card's detail shows its transactions, and its holds on their own screen. */
    @Test
    fun card01SeeCardTransactionsAndHolds() {
        val ui = openCard("Debetní karta")
        assertTrue("card transactions: ${ui.texts()}", ui.waitFor("Albert Supermarket") && "Shell Praha" in ui.texts())
        ui.click(text(ui, R.string.debitcard_holds_title_holds))
        assertTrue("holds: ${ui.texts()}", ui.waitFor("Rohlik.cz"))
    }

    /** CARD-04: activating a delivered plastic card of a digitally active card, confirmed with the PIN. */
    @Test
    fun card04ActivatePlasticCard() {
        server.client.addDebitCard("3002", 2001, "5100 00** **** 3002", "8").apply {
            addProperty("nickName", "Nová karta")
            addProperty("cardForm", "P")
            addProperty("activationEligibility", "ACTIVATION_ELIGIBLE")
        }
        val ui = openCard("Nová karta")
        ui.click(text(ui, R.string.cards_detail_menu_settings))
        ui.click(text(ui, R.string.debitcard_button_activate))
        ui.click(text(ui, R.string.debitcards_activation_button_confirm))
        confirmWithPin(ui, R.string.debitcards_activation_button_confirm)
        assertTrue("activation result: ${ui.texts()}", ui.waitFor(text(ui, R.string.debitcards_activation_certification_result_OK)))
        val card = server.client.debitCards.map { it.asJsonObject }.first { it["cardId"].asString == "3002" }
        assertEquals("card fully active", "1", card["status"].asString)
    }

    /** CARD-09: internet payments switched off in the card's settings, confirmed with the PIN; the bank keeps it. */
    @Test
    fun card09TurnOffInternetPayments() {
        server.client.addDebitCard("3009", 2001, "5100 00** **** 3009", "1").addProperty("nickName", "Online karta")
        val ui = openCard("Online karta")
        ui.click(text(ui, R.string.cards_detail_menu_settings))
        ui.click(text(ui, R.string.widget_debitcard_switch_internet_payment))
        confirmWithPin(ui, R.string.certification_button_confirm)
        assertTrue("result: ${ui.texts()}", ui.waitFor(text(ui, R.string.creditcards_ecommerce_certification_result_OK)))
        val card = server.client.debitCards.map { it.asJsonObject }.first { it["cardId"].asString == "3009" }
        assertEquals("internet payments off", false, card["eCommerceActivated"].asBoolean)
    }

    /** Logs in, opens the current account from the dashboard and its card from the products tab. */
    private fun openCard(name: String): AppUi {
        TestBank.activatePhone(RuntimeEnvironment.getApplication(), PIN)
        val ui = AppUi.login(PIN)
        ui.click("Běžný účet")
        ui.click(text(ui, R.string.account_detail_tab_products))
        ui.click(name)
        assertTrue("card detail: ${ui.texts()}", ui.waitFor(text(ui, R.string.cards_detail_menu_transactions)))
        return ui
    }

    private fun confirmWithPin(ui: AppUi, button: Int) {
        assertTrue("PIN screen: ${ui.texts()}", ui.waitFor(text(ui, button)))
        ui.type(PIN)
        ui.click(text(ui, button))
    }

    private fun text(ui: AppUi, id: Int) = ui.activity.getString(id)
}

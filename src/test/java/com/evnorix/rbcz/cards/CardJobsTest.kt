package com.evnorix.rbcz.cards

import org.robolectric.RuntimeEnvironment
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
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
        @JvmStatic @BeforeClass fun bank() {
            TestBank.start()
            // A personal client: a business client has no credit cards on the dashboard and puts its card payments in no categories.
            TestBank.server.client.clientType = "FO"
        }
        private const val PIN = "13579"
    }

    private val server = TestBank.server

    /** CARD-01: the card's detail shows its transactions, and its holds on their own screen. */
    @Test
    fun card01SeeCardTransactionsAndHolds() {
        val ui = openCard("Debetní karta")
        assertTrue("card transactions: ${ui.texts()}", ui.waitFor("Albert Supermarket") && "Shell Praha" in ui.texts())
        ui.click(ui.text(R.string.debitcard_holds_title_holds))
        assertTrue("holds: ${ui.texts()}", ui.waitFor("Rohlik.cz"))
    }

    /** CARD-02: a card transaction's detail shows the merchant's place; its category is changed and kept by the bank. */
    @Test
    fun card02RecategoriseCardTransaction() {
        val ui = openCard("Debetní karta")
        ui.click("Shell Praha")
        assertTrue("merchant address: ${ui.texts()}", ui.waitFor("Václavské náměstí 1"))
        ui.click("Potraviny")
        ui.click("Doprava")
        // A recent transaction asks whether similar ones change too: this one only.
        val single = ui.text(R.string.pfm_transaction_category_change_modal_button_single)
        if (ui.waitFor(single, 3)) ui.click(single)
        // The category row shows the new one (the collapsed sheet below still lists them all).
        assertTrue("new category shown: ${ui.texts()}", waitForRow(ui, ui.text(R.string.transaction_detail_category), "Doprava"))
        val transaction = server.client.cardTransactions.map { it.asJsonObject }.first { it["description"].asString == "Shell Praha" }
        assertEquals("category kept by the bank", "2", transaction["categoryId"].asString)
    }

    /** CARD-03: blocking a stolen card, confirmed with the PIN; the bank stores the card as blocked. */
    @Test
    fun card03BlockStolenCard() {
        server.client.addDebitCard("3003", 2001, "5100 00** **** 3003", "1").addProperty("nickName", "Cestovní karta")
        val ui = openCard("Cestovní karta")
        ui.click(ui.text(R.string.debitcards_block_button_block))
        ui.click(ui.text(R.string.debitcards_block_label_stolen))
        ui.click(ui.text(R.string.debitcards_block_button_block))
        ui.enterPin(PIN, R.string.debitcards_block_certification_button_confirm)
        assertTrue("block result: ${ui.texts()}", ui.waitFor(ui.text(R.string.debitcards_block_certification_result_OK)))
        val card = server.client.debitCards.map { it.asJsonObject }.first { it["cardId"].asString == "3003" }
        assertTrue("card blocked: $card", card["status"].asString !in setOf("0", "1", "8") && card.has("blockReason"))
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
        ui.click(ui.text(R.string.cards_detail_menu_settings))
        ui.click(ui.text(R.string.debitcard_button_activate))
        ui.click(ui.text(R.string.debitcards_activation_button_confirm))
        ui.enterPin(PIN, R.string.debitcards_activation_button_confirm)
        assertTrue("activation result: ${ui.texts()}", ui.waitFor(ui.text(R.string.debitcards_activation_certification_result_OK)))
        val card = server.client.debitCards.map { it.asJsonObject }.first { it["cardId"].asString == "3002" }
        assertEquals("card fully active", "1", card["status"].asString)
    }

    /** CARD-04: a card whose internet payments the bank keeps fixed still offers its plastic activation. */
    @Test
    fun card04ActivateWhereInternetPaymentsAreFixed() {
        val card = server.client.addDebitCard("3004", 2001, "5100 00** **** 3004", "8").apply {
            addProperty("nickName", "Pevná karta")
            addProperty("cardForm", "P")
            addProperty("activationEligibility", "ACTIVATION_ELIGIBLE")
            addProperty("allowEcommerceChange", false)
        }
        try {
            val ui = openCard("Pevná karta")
            ui.click(ui.text(R.string.cards_detail_menu_settings))
            ui.click(ui.text(R.string.debitcard_button_activate))
            assertTrue("activation intro: ${ui.texts()}", ui.waitFor(ui.text(R.string.debitcards_activation_button_confirm)))
        } finally {
            // The products tab lists a few cards only: this one would push the other tests' cards off it.
            server.client.debitCards.remove(card)
        }
    }

    /** CARD-09: internet payments switched off in the card's settings, confirmed with the PIN; the bank keeps it. */
    @Test
    fun card09TurnOffInternetPayments() {
        server.client.addDebitCard("3009", 2001, "5100 00** **** 3009", "1").addProperty("nickName", "Online karta")
        val ui = openCard("Online karta")
        ui.click(ui.text(R.string.cards_detail_menu_settings))
        ui.click(ui.text(R.string.widget_debitcard_switch_internet_payment))
        ui.enterPin(PIN)
        assertTrue("result: ${ui.texts()}", ui.waitFor(ui.text(R.string.creditcards_ecommerce_certification_result_OK)))
        val card = server.client.debitCards.map { it.asJsonObject }.first { it["cardId"].asString == "3009" }
        assertEquals("internet payments off", false, card["eCommerceActivated"].asBoolean)
    }

    /** CARD-10: dynamic currency conversion switched on for a debit card; the bank keeps it. */
    @Test
    fun card10TurnOnDcc() {
        server.systemParameters["IBS.DCA_CHANGE_ATM_DCC.ENABLED"] = 1
        server.client.addDebitCard("3010", 2001, "5100 00** **** 3010", "1").apply {
            addProperty("nickName", "Cestovní DCC")
            addProperty("dccActivated", false)
        }
        val ui = openCard("Cestovní DCC")
        ui.click(ui.text(R.string.cards_detail_menu_settings))
        ui.click(ui.text(R.string.debitcard_detail_link_dcc))
        ui.click(ui.text(R.string.debitcard_dcc_switch))
        if (ui.waitFor(ui.text(R.string.certification_button_confirm), 5)) ui.enterPin(PIN)
        assertTrue("result: ${ui.texts()}", ui.waitFor(ui.text(R.string.debitcard_dcc_certification_ok)))
        val card = server.client.debitCards.map { it.asJsonObject }.first { it["cardId"].asString == "3010" }
        assertEquals("DCC on", true, card["dccActivated"].asBoolean)
    }

    /** CARD-13: a credit card's statements listed from its settings; the chosen statement's PDF is fetched. */
    @Test
    fun card13CreditCardStatements() {
        server.client.addCreditCard("4013", "5400 00** **** 4013", "1", BigDecimal("50000")).addProperty("nickName", "Kreditka")
        server.client.addCardStatement("4013", 1, BigDecimal("4321.00"))
        TestBank.activatePhone(RuntimeEnvironment.getApplication(), PIN)
        val ui = AppUi.login(PIN)
        ui.scrollTo("Kreditka", 20, 2, everyList = true)
        ui.click("Kreditka")
        ui.click(ui.text(R.string.cards_detail_menu_settings))
        ui.click(ui.text(R.string.creditcard_detail_link_statements))
        ui.click(FormattingUtils.formatWithSuffix(BigDecimal("4321.00"), "CZK"))
        assertTrue("statement detail: ${ui.texts()}", ui.waitFor(ui.text(R.string.account_statements_detail_button_download)))
        assertTrue("statement PDF asked for", server.requests("POST", "mch/creditcards/4013/statements/downloadSync").isNotEmpty())
    }

    /** CARD-16: a new plastic card on its way shows its delivery on the card's detail, and in full on its tracking screen. */
    @Test
    fun card16TrackCardDelivery() {
        server.client.addDebitCard("3016", 2001, "5100 00** **** 3016", "0").apply {
            addProperty("nickName", "Karta na cestě")
            addProperty("cardForm", "P")
            addProperty("deliveryType", "CLIENT_ADDRESS")
            addProperty("distributionDate", LocalDate.now().minusDays(3).toString())
            add("distributionAddresses", JsonArray().apply {
                add(JsonObject().apply { addProperty("street", "Hlavní 12"); addProperty("cityWithPostalCode", "110 00 Praha") })
            })
        }
        val ui = openCard("Karta na cestě")
        assertTrue("delivery banner: ${ui.texts()}", ui.waitFor(ui.text(R.string.card_tracking_new_status2)))
        ui.click(ui.text(R.string.card_tracking_button_show))
        assertTrue("tracking: ${ui.texts()}", ui.waitFor(ui.text(R.string.card_tracking_new_status_2_heading)) && "Hlavní 12" in ui.texts())
    }

    /** CARD-16: a plastic card renewed as it expires: its tracking heading names the month of its expiry. */
    @Test
    fun card16ExpiringCardNamesItsMonth() {
        val validTo = LocalDate.now().plusMonths(1)
        val card = server.client.addDebitCard("3018", 2001, "5100 00** **** 3018", "1").apply {
            addProperty("nickName", "Končící karta")
            addProperty("cardForm", "P")
            addProperty("deliveryType", "CLIENT_ADDRESS")
            addProperty("automaticRenewal", true)
            addProperty("validTo", validTo.toString())
        }
        try {
            val ui = openCard("Končící karta")
            ui.click(ui.text(R.string.card_tracking_button_show))
            val month = validTo.month.getDisplayName(TextStyle.FULL, Locale.getDefault())
            val heading = ui.text(R.string.card_tracking_expiration_status_heading) + " " + month
            assertTrue("tracking: ${ui.texts()}", ui.waitFor(heading))
        } finally {
            // The products tab lists a few cards only: this one would push the other tests' cards off it.
            server.client.debitCards.remove(card)
        }
    }

    /** Logs in, opens the current account from the dashboard and its card from the products tab. */
    private fun openCard(name: String): AppUi {
        TestBank.activatePhone(RuntimeEnvironment.getApplication(), PIN)
        val ui = AppUi.login(PIN)
        ui.click("Běžný účet")
        ui.click(ui.text(R.string.account_detail_tab_products))
        ui.click(name)
        assertTrue("card detail: ${ui.texts()}", ui.waitFor(ui.text(R.string.cards_detail_menu_transactions)))
        return ui
    }

    /** Idles until the row titled [label] shows [value] (at most 20 s of the app's time). */
    private fun waitForRow(ui: AppUi, label: String, value: String): Boolean {
        repeat(200) {
            val texts = ui.texts()
            if (label in texts && texts.getOrNull(texts.indexOf(label) + 1) == value) return true
            ui.idle()
        }
        return false
    }
}

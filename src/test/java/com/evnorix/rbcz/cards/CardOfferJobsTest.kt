package com.evnorix.rbcz.cards

import android.content.Intent
import android.net.Uri
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.composable.activity.UdsLoginActivity
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.util.banners.SpbParams
import com.google.gson.JsonObject
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The credit-card offers that the bank sends as an app link (instalments of a purchase, a loan from the card), each opened by its link, then login. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardOfferJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun bank() {
            TestBank.start()
            // A personal client: only they have credit cards.
            TestBank.server.client.clientType = "FO"
        }
        private const val PIN = "13579"
    }

    private val server = TestBank.server
    private val app = RuntimeEnvironment.getApplication()

    /** CARD-19: the bank's offer link to split a card purchase opens the instalment form; the plan chosen and confirmed with the PIN is kept on the purchase. */
    @Test
    fun card19SplitPurchaseIntoInstalments() {
        server.client.addCreditCard("4019", "5400 00** **** 4019", "1", BigDecimal("50000")).addProperty("nickName", "Nákupní karta")
        val purchase = server.client.addCardTransaction("4019", "Alza.cz", BigDecimal("-12000"), "CZK", 3)
        server.put("mch/offers/9019", JsonObject().apply {
            addProperty("offerId", "9019")
            addProperty("cardId", "4019")
            addProperty("primaryId", purchase["primaryId"].asString)
        })
        val ui = openOffer(NavigationScreen.EppIntro.route, "9019")
        assertTrue("EPP intro: ${ui.texts()}", ui.waitFor(ui.text(R.string.creditcard_epp_intro_text)))
        ui.click(ui.text(R.string.creditcard_lop_button_continue))
        assertTrue("instalment form: ${ui.texts()}", ui.waitFor(ui.text(R.string.creditcard_epp_title_epp_detail)) && ui.waitFor("12,000.00 CZK"))
        ui.click(ui.text(R.string.creditcard_lop_button_continue))
        ui.swipe(ui.text(R.string.creditcard_lop_button_confirm))
        ui.enterPin(PIN)
        assertTrue("EPP result: ${ui.texts()}", ui.waitFor(ui.text(R.string.creditcard_epp_certification_result_OK)))
        val plan = purchase["installmentPlan"]?.asJsonObject
        assertEquals("ten instalments kept on the purchase: $purchase", 10, plan?.get("installmentCount")?.asInt)
    }

    /** CARD-20: the bank's loan-on-phone offer link opens the loan from the card; the amount goes to the preferred account, confirmed with the PIN; the bank keeps the application. */
    @Test
    fun card20LoanFromCreditCard() {
        server.client.addCreditCard("4020", "5400 00** **** 4020", "1", BigDecimal("60000")).apply {
            addProperty("nickName", "Půjčková karta")
            addProperty("availableBalanceAmount", 40000)
            addProperty("availableBalanceCurrency", "CZK")
        }
        server.put("mch/offers/9020", JsonObject().apply {
            addProperty("offerId", "9020")
            addProperty("cardId", "4020")
            addProperty("accountId", 88020)
        })
        val ui = openOffer(NavigationScreen.LopIntro.route, "9020", SpbParams.vpMprodCode.parameter to "LOP")
        assertTrue("LOP intro: ${ui.texts()}", ui.waitFor(ui.text(R.string.creditcard_lop_intro_text)))
        ui.click(ui.text(R.string.creditcard_lop_button_continue))
        assertTrue("loan form: ${ui.texts()}", ui.waitFor(ui.text(R.string.creditcard_lop_title_lop_detail)))
        ui.click(ui.text(R.string.creditcard_lop_button_continue))
        // The payment form: the preferred account is the one the loan goes to.
        repeat(50) { if (ui.text(R.string.creditcard_lop_title_lop_detail) in ui.texts()) ui.idle() }
        ui.click(ui.text(R.string.creditcard_lop_button_continue))
        assertTrue("summary: ${ui.texts()}", ui.waitFor(ui.text(R.string.creditcard_lop_title_summary)))
        ui.swipe(ui.text(R.string.creditcard_lop_button_confirm))
        ui.enterPin(PIN)
        assertTrue("LOP result: ${ui.texts()}", ui.waitFor(ui.text(R.string.creditcard_lop_certification_result_OK)))
        val application = server.stored("mch/creditcards/4020/applications/lop")?.asJsonArray?.single()?.asJsonObject
        assertEquals("the offer applied for: $application", "9020", application?.get("offerId")?.asString)
        assertEquals("36 instalments", 36, application?.get("installmentCount")?.asInt)
    }

    /** CARD-20 for less than the card allows: the amount the client types on the loan form is the one applied for. */
    @Test
    fun card20LoanOfTypedAmount() {
        server.client.addCreditCard("4022", "5400 00** **** 4022", "1", BigDecimal("60000")).apply {
            addProperty("nickName", "Menší půjčka")
            addProperty("availableBalanceAmount", 40000)
            addProperty("availableBalanceCurrency", "CZK")
        }
        server.put("mch/offers/9022", JsonObject().apply {
            addProperty("offerId", "9022")
            addProperty("cardId", "4022")
            addProperty("accountId", 88022)
        })
        val ui = openOffer(NavigationScreen.LopIntro.route, "9022", SpbParams.vpMprodCode.parameter to "LOP")
        assertTrue("LOP intro: ${ui.texts()}", ui.waitFor(ui.text(R.string.creditcard_lop_intro_text)))
        ui.click(ui.text(R.string.creditcard_lop_button_continue))
        assertTrue("loan form: ${ui.texts()}", ui.waitFor(ui.text(R.string.creditcard_lop_title_lop_detail)))
        ui.type("25000")
        ui.click(ui.text(R.string.creditcard_lop_button_continue))
        repeat(50) { if (ui.text(R.string.creditcard_lop_title_lop_detail) in ui.texts()) ui.idle() }
        ui.click(ui.text(R.string.creditcard_lop_button_continue))
        assertTrue("summary: ${ui.texts()}", ui.waitFor(ui.text(R.string.creditcard_lop_title_summary)))
        ui.swipe(ui.text(R.string.creditcard_lop_button_confirm))
        ui.enterPin(PIN)
        assertTrue("LOP result: ${ui.texts()}", ui.waitFor(ui.text(R.string.creditcard_lop_certification_result_OK)))
        val application = server.stored("mch/creditcards/4022/applications/lop")?.asJsonArray?.single()?.asJsonObject
        // The app sends the amount under the name interestRate (LopScreenData.interestAmount).
        assertEquals("the amount typed: $application", 0, application?.get("interestRate")?.asBigDecimal?.compareTo(BigDecimal(25000)))
    }

    /** CARD-20 from a card not activated yet: the intro tells that no loan can be drawn, and its OK leads away from it. */
    @Test
    fun card20InactiveCardLendsNothing() {
        server.client.addCreditCard("4021", "5400 00** **** 4021", "0", BigDecimal("60000")).apply {
            addProperty("availableBalanceAmount", 40000)
            addProperty("availableBalanceCurrency", "CZK")
        }
        server.put("mch/offers/9021", JsonObject().apply {
            addProperty("offerId", "9021")
            addProperty("cardId", "4021")
        })
        val ui = openOffer(NavigationScreen.LopIntro.route, "9021", SpbParams.vpMprodCode.parameter to "LOP")
        assertTrue("LOP refused: ${ui.texts()}", ui.waitFor(ui.text(R.string.ERR_CCA_024)))
        ui.click(ui.text(R.string.ok))
        assertTrue("intro left: ${ui.texts()}", ui.waitUntil { ui.text(R.string.creditcard_lop_intro_text) !in ui.texts() })
    }

    /** Activates the phone, opens the launcher with the bank's offer link to [route] naming [offerId], logs in and returns the UdsActivity. */
    private fun openOffer(route: String, offerId: String, vararg params: Pair<String, String>): AppUi {
        val link = Uri.parse("rbcz://$route").buildUpon().appendQueryParameter(SpbParams.vpOfferId.parameter, offerId)
        params.forEach { (name, value) -> link.appendQueryParameter(name, value) }
        if (!TestBank.session(app).isDeviceRegistered()) TestBank.activatePhone(app, PIN)
        return AppUi.login(PIN, Intent(app, UdsLoginActivity::class.java).setData(link.build()))
    }
}

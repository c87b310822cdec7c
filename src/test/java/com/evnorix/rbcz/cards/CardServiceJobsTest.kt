package com.evnorix.rbcz.cards

import org.robolectric.RuntimeEnvironment
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.composable.feature.card.MerchantTokenStatus
import cz.rb.app.smartphonebanking.R
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The card service jobs (replacement, tokens, bonuses, insurance, lounges, plastic, EPP, LOP, repayment), each from the dashboard after login. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardServiceJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun bank() {
            TestBank.start()
            // A personal client: only they have credit cards on the dashboard.
            TestBank.server.client.clientType = "FO"
        }
        private const val PIN = "13579"
    }

    private val server = TestBank.server

    /** CARD-17: a card delivered weeks ago that never came is replaced from its tracking, confirmed with the PIN. */
    @Test
    fun card17OrderReplacementCard() {
        server.client.addDebitCard("3017", 2001, "5100 00** **** 3017", "0").apply {
            addProperty("nickName", "Ztracená zásilka")
            addProperty("cardForm", "P")
            addProperty("deliveryType", "CLIENT_ADDRESS")
            addProperty("distributionDate", LocalDate.now().minusDays(20).toString())
            add("distributionAddresses", JsonArray().apply {
                add(JsonObject().apply { addProperty("street", "Hlavní 12"); addProperty("cityWithPostalCode", "110 00 Praha") })
            })
        }
        // The holder's preferred contact address, where a replacement goes.
        server.client.contacts("addresses").add(JsonObject().apply {
            addProperty("id", "CA1")
            addProperty("addressee", "Jan Novák")
            addProperty("street", "Dlouhá")
            addProperty("number", "5")
            addProperty("city", "Brno")
            addProperty("postalCode", "60200")
            addProperty("userPreferred", true)
        })
        val ui = openCard("Ztracená zásilka")
        ui.click(text(ui, R.string.card_tracking_button_show))
        ui.click(text(ui, R.string.card_tracking_new_status_3a_button_no_card))
        ui.click(text(ui, R.string.card_replacement_button_continue))
        val addressShown = ui.waitFor(text(ui, R.string.applications_wizard_step05_DK_label_address)) && ui.texts().any { "Dlouhá" in it && "Brno" in it }
        assertTrue("delivery address: ${ui.texts()}", addressShown)
        ui.click(text(ui, R.string.applications_wizard_step05_DK_button_continue))
        confirmWithPin(ui, R.string.button_confirm)
        assertTrue("replacement result: ${ui.texts()}", ui.waitFor(text(ui, R.string.card_replacement_certification_ok_heading)))
        val order = server.confirmedOperations().single { it.path == "mch/debitcards/3017/replacement" }.body.asJsonObject
        assertEquals("sent to the card's address", "CLIENT_ADDRESS", order["deliveryType"].asString)
    }

    /** CARD-11: a card stored at a merchant is found in the card's settings and suspended there; the bank keeps it suspended. */
    @Test
    fun card11SuspendMerchantToken() {
        server.client.addDebitCard("3011", 2001, "5100 00** **** 3011", "1").addProperty("nickName", "Karta u obchodů")
        val token = server.client.addCardToken("3011", "MERCHANT", "Alza.cz", MerchantTokenStatus.Active.status)
        val ui = openCard("Karta u obchodů")
        ui.click(text(ui, R.string.cards_detail_menu_settings))
        ui.click(text(ui, R.string.debitcard_detail_link_merchant_tokens))
        ui.click(text(ui, R.string.card_tokens_intro_link_merchants))
        ui.click("Alza.cz")
        ui.click(text(ui, R.string.card_tokens_merchants_switch))
        val suspended = ui.waitFor(text(ui, R.string.card_tokens_status_deactivation_OK))
        assertTrue("suspension result: ${ui.texts()}", suspended)
        ui.click(text(ui, R.string.certification_button_close))
        assertTrue("merchant list shows it suspended: ${ui.texts()}", ui.waitFor(text(ui, R.string.card_tokens_label_status_blocked)))
        assertEquals("token suspended at the bank", "SUSPENDED", token["tokenStatus"].asString)
    }

    /** CARD-14: a credit card's bonus drawn to the current account in whole multiples; the bank takes it off the available bonus. */
    @Test
    fun card14RedeemBonusPoints() {
        val card = server.client.addCreditCard("4014", "5400 00** **** 4014", "1", BigDecimal("50000")).apply {
            addProperty("nickName", "Bonusová karta")
            add("bonus", JsonObject().apply {
                addProperty("bonusType", "1")
                add("bonusPoints", JsonArray().apply {
                    add(JsonObject().apply { addProperty("bonusCode", "AVAILABLE_BONUS"); addProperty("amount", 1200) })
                    add(JsonObject().apply { addProperty("bonusCode", "TOTAL_BONUS"); addProperty("amount", 5000) })
                })
                addProperty("multipleMin", 500)
                addProperty("manualDrawingType", true)
                add("drawingTypes", JsonArray().apply { add(JsonObject().apply { addProperty("type", "REWARD_TO_ACCOUNT"); addProperty("availability", true) }) })
            })
        }
        val ui = login()
        scrollTo(ui, "Bonusová karta")
        ui.click("Bonusová karta")
        ui.click(text(ui, R.string.cards_detail_menu_settings))
        ui.click(text(ui, R.string.creditcard_detail_link_bonuses))
        clickButton(ui, text(ui, R.string.creditcards_bonus_label_draw))
        assertTrue("drawing result: ${ui.texts()}", ui.waitFor(text(ui, R.string.creditcards_bonus_certification_label_result_OK)))
        val available = card["bonus"].asJsonObject["bonusPoints"].asJsonArray.map { it.asJsonObject }.first { it["bonusCode"].asString == "AVAILABLE_BONUS" }
        assertEquals("two multiples of 500 drawn", BigDecimal("200"), available["amount"].asBigDecimal)
    }

    /** CARD-21: the card's products tab lists the airport lounge its card type opens, with its free entries and how to get in. */
    @Test
    fun card21AirportLoungeBenefits() {
        server.systemParameters["SPB.LOUNGE.ENABLED"] = 1
        server.client.addDebitCard("3021", 2001, "5100 00** **** 3021", "1").apply {
            addProperty("nickName", "Cestovatelská karta")
            addProperty("cardTypeCode", "DKWORLD")
        }
        server.airportLounges["DKWORLD"] = JsonArray().apply {
            add(JsonObject().apply {
                addProperty("loungeName", "Letištní salonek Praha")
                addProperty("loungeDescription", "Vstupy zdarma s kartou")
                addProperty("loungeType", "FT_PRG")
                add("freeEntries", JsonArray().apply { add(JsonObject().apply { addProperty("position", 1); addProperty("text", "Držitel karty: 2 vstupy ročně") }) })
                add("howEnter", JsonArray().apply { add(JsonObject().apply { addProperty("position", 1); addProperty("text", "Ukažte kartu a palubní vstupenku") }) })
            })
        }
        val ui = openCard("Cestovatelská karta")
        ui.click(text(ui, R.string.cards_detail_menu_products))
        // The tab asks for the lounges once per visit and gives up after 5 s of the app's time, which runs ahead of
        // the stand-in's here: a user who sees none opens the tab again.
        repeat(3) {
            if (ui.waitFor("Letištní salonek Praha", 5)) return@repeat
            ui.click(text(ui, R.string.cards_detail_menu_transactions))
            ui.click(text(ui, R.string.cards_detail_menu_products))
        }
        ui.click("Letištní salonek Praha")
        assertTrue("free entries: ${ui.texts()}", ui.waitFor("Držitel karty: 2 vstupy ročně"))
        ui.click(text(ui, R.string.card_airport_lounges_label_howto))
        assertTrue("how to get in: ${ui.texts()}", ui.waitFor("Ukažte kartu a palubní vstupenku"))
    }

    /** CARD-18: a virtual card's plastic twin ordered from its settings, confirmed with the PIN; the bank issues a new plastic card for it. */
    @Test
    fun card18ClaimPlasticCard() {
        server.client.addDebitCard("3018", 2001, "5100 00** **** 3018", "1").apply {
            addProperty("nickName", "Virtuální karta")
            addProperty("cardForm", "V")
            addProperty("cardTypeCode", "DKVIRT")
            addProperty("deliveryType", "CLIENT_ADDRESS")
        }
        // The bank offers this card type as plastic now.
        server.put("mch/catalogs/OFFERDEBITCARDPRODTYPES", JsonObject().apply {
            add("DKVIRT", JsonObject().apply {
                add("additionalAttributes", JsonObject().apply {
                    addProperty("typebiscode", "DKVIRT")
                    addProperty("validfrom", LocalDate.now().minusYears(1).toString())
                    addProperty("validto", LocalDate.now().plusYears(1).toString())
                })
            })
        })
        val ui = openCard("Virtuální karta")
        ui.click(text(ui, R.string.cards_detail_menu_settings))
        ui.click(text(ui, R.string.debitcard_detail_button_plastic_claim))
        ui.click(text(ui, R.string.debitcard_virtual_to_plastic_intro_button_yes))
        ui.click(text(ui, R.string.debitcard_virtual_to_plastic_settings_button_continue))
        ui.click(text(ui, R.string.debitcard_virtual_to_plastic_confirmation_button_continue))
        confirmWithPin(ui, R.string.certification_button_confirm)
        val ordered = ui.waitFor(text(ui, R.string.debitcard_virtual_to_plastic_certification_OK_text1) + "\n\n" + text(ui, R.string.debitcard_virtual_to_plastic_certification_OK_text2))
        assertTrue("order result: ${ui.texts()}", ordered)
        val plastic = server.client.debitCards.map { it.asJsonObject }.single { it.has("predecessorCardId") && it["predecessorCardId"].asString == "3018" }
        assertEquals("a new plastic card", "P", plastic["cardForm"].asString)
    }

    /** PAY-13: a credit card's full balance repaid from its repayment tab, swiped and confirmed with the PIN; the bank sends it from the current account. */
    @Test
    fun pay13RepayCreditCard() {
        server.client.addCreditCard("4113", "5400 00** **** 4113", "1", BigDecimal("42000")).apply {
            addProperty("nickName", "Splácená karta")
            addProperty("cardLimitMaxAmount", 50000)
            addProperty("availableBalanceAmount", 42000)
            addProperty("availableBalanceCurrency", "CZK")
            addProperty("installmentAmount", 400)
            addProperty("amountBalanceAmount", 8000)
            addProperty("accountingBalanceAmount", 8000)
            addProperty("installmentVariableSymbol", "4113")
            add("installmentAccountNumber", JsonObject().apply {
                addProperty("accountNumberPrefix", "")
                addProperty("accountNumber", "9988776655")
                addProperty("bankCode", "5500")
            })
        }
        val account = server.client.accounts.map { it.asJsonObject }.first { it["friendlyName"].asString == "Běžný účet" }
        val before = balance(account)
        val ui = login()
        scrollTo(ui, "Splácená karta")
        ui.click("Splácená karta")
        ui.click(text(ui, R.string.cards_detail_menu_repayments))
        scrollTo(ui, text(ui, R.string.widget_creditcard_button_instalment))
        ui.click(text(ui, R.string.widget_creditcard_button_instalment))
        ui.click(text(ui, R.string.creditcards_instalment_button_full))
        clickButton(ui, text(ui, R.string.payment_button_next))
        swipe(ui, text(ui, R.string.payment_button_confirm))
        confirmWithPin(ui, R.string.certification_button_confirm)
        val repaid = ui.waitFor(text(ui, R.string.payment_finish_payment_ok_header))
        assertTrue("repayment result: ${ui.texts()}", repaid)
        val payment = server.payments().single { it.toString().contains("9988776655") }
        assertEquals("repayment sent", "SIGNED", payment["status"].asString)
        assertEquals("the full balance left the current account", 0, before.subtract(BigDecimal("8000")).compareTo(balance(account)))
    }

    /** CARD-15: travel insurance arranged from the card's products tab, after the advice questions and the consent, confirmed with the PIN; the bank keeps it arranged. */
    @Test
    fun card15ArrangeTravelInsurance() {
        val card = server.client.addDebitCard("3015", 2001, "5100 00** **** 3015", "1").apply {
            addProperty("nickName", "Karta na cesty")
            add("allowedCardInsurances", JsonObject().apply {
                add("TRAVEL", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("insurancePurposeCode", "TRAVEL")
                        addProperty("insuranceProductCode", "ZAKLAD")
                        addProperty("insuranceCompany", "UNIQA")
                        addProperty("price", 59)
                    })
                })
            })
        }
        // The bank's catalogs and texts of the insurance: its name, its variant with the consent it asks for, the advice questions.
        server.put("mch/catalogs/INSURANCEPURPOSECODES", JsonObject().apply { add("TRAVEL", catalogEntry("Cestovní pojištění", null)) })
        server.put("mch/catalogs/DEBITCARDCOMPLSERVICESTATUS", JsonObject().apply { add("ZAKLAD", catalogEntry("Základní varianta", "SOUHLAS-CESTY")) })
        server.put("mch/consents", JsonObject().apply {
            add("consents", JsonArray().apply { add(JsonObject().apply { addProperty("id", "SOUHLAS-CESTY"); addProperty("html", "Souhlasím s pojistnými podmínkami.") }) })
        })
        server.put("mch/insurance/meeting-record/questions", JsonObject().apply {
            add("questions", JsonArray().apply { add(JsonObject().apply { addProperty("id", 1); addProperty("text", "Cestujete do zahraničí?") }) })
        })
        val ui = openCard("Karta na cesty")
        ui.click(text(ui, R.string.cards_detail_menu_products))
        ui.click("Cestovní pojištění")
        clickButton(ui, text(ui, R.string.insurance_button_arrange))
        val asked = ui.waitFor(text(ui, R.string.insurance_questions_answer_yes)) && ui.texts().any { it.equals("Cestujete do zahraničí?", ignoreCase = true) }
        assertTrue("advice question: ${ui.texts()}", asked)
        ui.click(text(ui, R.string.insurance_questions_answer_yes))
        ui.click(text(ui, R.string.loans_insurance_button_continue))
        assertTrue("consent: ${ui.texts()}", ui.waitFor("Souhlasím s pojistnými podmínkami."))
        swipe(ui, text(ui, R.string.insurance_button_consent))
        confirmWithPin(ui, R.string.certification_button_confirm)
        val arranged = ui.waitFor(text(ui, R.string.insurance_TRAVEL_certification_OK))
        assertTrue("insurance result: ${ui.texts()}", arranged)
        assertEquals("travel insurance arranged", "ZAKLAD", card["insurances"].asJsonObject["TRAVEL"].asJsonObject["insuranceProductCode"].asString)
    }

    /** Logs in, opens the current account from the dashboard and its card from the products tab. */
    private fun openCard(name: String): AppUi {
        val ui = login()
        ui.click("Běžný účet")
        ui.click(text(ui, R.string.account_detail_tab_products))
        // The account lists five cards; the cards that earlier tests of this class added push later ones to the full list.
        if (!scrollTo(ui, name, 3)) {
            val allCards = text(ui, R.string.account_detail_button_all_cards)
            scrollTo(ui, allCards, 5)
            ui.click(allCards)
            scrollTo(ui, name)
        }
        ui.click(name)
        assertTrue("card detail: ${ui.texts()}", ui.waitFor(text(ui, R.string.cards_detail_menu_transactions)))
        return ui
    }

    private fun login(): AppUi {
        TestBank.activatePhone(RuntimeEnvironment.getApplication(), PIN)
        return AppUi.login(PIN)
    }

    /** Scrolls the screen's scrollable lists until [label] shows (a lazy list composes only what is on the screen). */
    private fun scrollTo(ui: AppUi, label: String, tries: Int = 20): Boolean {
        repeat(tries) {
            if (ui.waitFor(label, 2)) return true
            nodes(ui, merged = false)
                .filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                .forEach { it.config[SemanticsActions.ScrollBy].action?.invoke(0f, 400f) }
            ui.idle()
        }
        return ui.waitFor(label, 1)
    }

    /** Clicks the button that shows [label] (a header above it may repeat the text, which AppUi.click would take). */
    private fun clickButton(ui: AppUi, label: String) {
        assertTrue("no \"$label\": ${ui.texts()}", ui.waitFor(label))
        val button = nodes(ui, merged = true).lastOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true && node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        assertTrue("no button \"$label\": ${ui.texts()}", button != null)
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        ui.idle()
    }

    private fun balance(account: JsonObject): BigDecimal =
        account["currencyFolders"].asJsonObject[account["mainCurrency"].asString].asJsonObject["balances"].asJsonObject["AVAILABLE_BALANCE"].asBigDecimal

    /** Drags the knob of the swipe button titled [title] from its start to the screen's end, as a finger confirms. */
    private fun swipe(ui: AppUi, title: String) {
        assertTrue("no \"$title\": ${ui.texts()}", ui.waitFor(title))
        val y = nodes(ui, merged = false)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == title } == true }.boundsInWindow.center.y
        val density = ui.activity.resources.displayMetrics.density
        val fromX = 44 * density
        val toX = ui.activity.window.decorView.width - 16 * density
        val root = ui.activity.window.decorView
        val downTime = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, at: Long) {
            val event = MotionEvent.obtain(downTime, at, action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, fromX, downTime)
        for (step in 1..20) send(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 20, downTime + step * 16L)
        send(MotionEvent.ACTION_UP, toX, downTime + 21 * 16L)
        ui.idle(500)
    }

    /** The semantics nodes of the activity's window, merged as a screen reader sees them or not. */
    private fun nodes(ui: AppUi, merged: Boolean): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        fun roots(view: View): List<ViewRootForTest> =
            (if (view is ViewRootForTest) listOf(view) else emptyList()) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList())
        return roots(ui.activity.window.decorView).flatMap { all(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** A catalog entry (CatalogStringTypeTexts) with its text in both languages and, if given, the consent it asks for. */
    private fun catalogEntry(name: String, consentCode: String?) = JsonObject().apply {
        add("texts", JsonObject().apply { addProperty("cs", name); addProperty("en", name) })
        if (consentCode != null) add("additionalAttributes", JsonObject().apply { addProperty("consentcode", consentCode) })
    }

    private fun confirmWithPin(ui: AppUi, button: Int) {
        assertTrue("PIN screen: ${ui.texts()}", ui.waitFor(text(ui, button)))
        ui.type(PIN)
        ui.click(text(ui, button))
    }

    private fun text(ui: AppUi, id: Int) = ui.activity.getString(id)
}

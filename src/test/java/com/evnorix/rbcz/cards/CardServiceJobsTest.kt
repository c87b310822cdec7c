package com.evnorix.rbcz.cards

import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.textOf
import com.evnorix.rbcz.composable.feature.card.MerchantTokenStatus
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import cz.rb.app.smartphonebanking.R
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
        ui.click(ui.text(R.string.card_tracking_button_show))
        ui.click(ui.text(R.string.card_tracking_new_status_3a_button_no_card))
        ui.click(ui.text(R.string.card_replacement_button_continue))
        val addressShown = ui.waitFor(ui.text(R.string.applications_wizard_step05_DK_label_address)) && ui.texts().any { "Dlouhá" in it && "Brno" in it }
        assertTrue("delivery address: ${ui.texts()}", addressShown)
        ui.click(ui.text(R.string.applications_wizard_step05_DK_button_continue))
        ui.enterPin(PIN, R.string.button_confirm)
        assertTrue("replacement result: ${ui.texts()}", ui.waitFor(ui.text(R.string.card_replacement_certification_ok_heading)))
        val order = server.confirmedOperations().single { it.path == "mch/debitcards/3017/replacement" }.body.asJsonObject
        assertEquals("sent to the card's address", "CLIENT_ADDRESS", order["deliveryType"].asString)
    }

    /** CARD-11: a card stored at a merchant is found in the card's settings and suspended there; the bank keeps it suspended. */
    @Test
    fun card11SuspendMerchantToken() {
        server.client.addDebitCard("3011", 2001, "5100 00** **** 3011", "1").addProperty("nickName", "Karta u obchodů")
        val token = server.client.addCardToken("3011", "MERCHANT", "Alza.cz", MerchantTokenStatus.Active.status)
        val ui = openCard("Karta u obchodů")
        ui.click(ui.text(R.string.cards_detail_menu_settings))
        ui.click(ui.text(R.string.debitcard_detail_link_merchant_tokens))
        ui.click(ui.text(R.string.card_tokens_intro_link_merchants))
        ui.click("Alza.cz")
        ui.click(ui.text(R.string.card_tokens_merchants_switch))
        val suspended = ui.waitFor(ui.text(R.string.card_tokens_status_deactivation_OK))
        assertTrue("suspension result: ${ui.texts()}", suspended)
        ui.click(ui.text(R.string.certification_button_close))
        assertTrue("merchant list shows it suspended: ${ui.texts()}", ui.waitFor(ui.text(R.string.card_tokens_label_status_blocked)))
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
        val ui = AppUi.dashboard(PIN)
        ui.scrollTo("Bonusová karta", 20, 2, everyList = true)
        ui.click("Bonusová karta")
        ui.click(ui.text(R.string.cards_detail_menu_settings))
        ui.click(ui.text(R.string.creditcard_detail_link_bonuses))
        ui.clickLast(ui.text(R.string.creditcards_bonus_label_draw))
        assertTrue("drawing result: ${ui.texts()}", ui.waitFor(ui.text(R.string.creditcards_bonus_certification_label_result_OK)))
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
        ui.click(ui.text(R.string.cards_detail_menu_products))
        // The tab asks for the lounges once per visit and gives up after 5 s of the app's time, which runs ahead of
        // the stand-in's here: a user who sees none opens the tab again.
        repeat(3) {
            if (ui.waitFor("Letištní salonek Praha", 5)) return@repeat
            ui.click(ui.text(R.string.cards_detail_menu_transactions))
            ui.click(ui.text(R.string.cards_detail_menu_products))
        }
        ui.click("Letištní salonek Praha")
        assertTrue("free entries: ${ui.texts()}", ui.waitFor("Držitel karty: 2 vstupy ročně"))
        ui.click(ui.text(R.string.card_airport_lounges_label_howto))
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
        ui.click(ui.text(R.string.cards_detail_menu_settings))
        ui.click(ui.text(R.string.debitcard_detail_button_plastic_claim))
        ui.click(ui.text(R.string.debitcard_virtual_to_plastic_intro_button_yes))
        ui.click(ui.text(R.string.debitcard_virtual_to_plastic_settings_button_continue))
        ui.click(ui.text(R.string.debitcard_virtual_to_plastic_confirmation_button_continue))
        ui.enterPin(PIN)
        val ordered = ui.waitFor(ui.text(R.string.debitcard_virtual_to_plastic_certification_OK_text1) + "\n\n" + ui.text(R.string.debitcard_virtual_to_plastic_certification_OK_text2))
        assertTrue("order result: ${ui.texts()}", ordered)
        val plastic = server.client.debitCards.map { it.asJsonObject }.single { it.has("predecessorCardId") && it["predecessorCardId"].asString == "3018" }
        assertEquals("a new plastic card", "P", plastic["cardForm"].asString)
    }

    /** CARD-18's intro and confirmation explain the step: each heading shows below its picture, which leaves it room. */
    @Test
    fun card18ClaimPlasticStepsShowTheirHeadings() {
        server.client.addDebitCard("3118", 2001, "5100 00** **** 3118", "1").apply {
            addProperty("nickName", "Druhá virtuální")
            addProperty("cardForm", "V")
            addProperty("cardTypeCode", "DKVIRT")
            addProperty("deliveryType", "CLIENT_ADDRESS")
        }
        server.put("mch/catalogs/OFFERDEBITCARDPRODTYPES", JsonObject().apply {
            add("DKVIRT", JsonObject().apply {
                add("additionalAttributes", JsonObject().apply {
                    addProperty("typebiscode", "DKVIRT")
                    addProperty("validfrom", LocalDate.now().minusYears(1).toString())
                    addProperty("validto", LocalDate.now().plusYears(1).toString())
                })
            })
        })
        val ui = openCard("Druhá virtuální")
        ui.click(ui.text(R.string.cards_detail_menu_settings))
        ui.click(ui.text(R.string.debitcard_detail_button_plastic_claim))
        fun shown(text: String) = ui.waitFor(text) && ui.nodes().first { textOf(it) == text }.boundsInWindow.height > 0
        val intro = shown(ui.text(R.string.debitcard_virtual_to_plastic_intro_heading))
        ui.click(ui.text(R.string.debitcard_virtual_to_plastic_intro_button_yes))
        ui.click(ui.text(R.string.debitcard_virtual_to_plastic_settings_button_continue))
        val confirmation = shown(ui.text(R.string.debitcard_virtual_to_plastic_confirmation_heading))
        assertTrue("headings shown: intro $intro, confirmation $confirmation", intro && confirmation)
    }

    /** PAY-13: a credit card's full balance repaid from its repayment tab, swiped and confirmed with the PIN; the bank sends it from the current account. */
    @Test
    fun pay13RepayCreditCard() {
        val account = server.client.accounts.map { it.asJsonObject }.first { it["friendlyName"].asString == "Běžný účet" }
        val before = balance(account)
        val ui = repaymentForm("4113", "Splácená karta", "9988776655")
        ui.click(ui.text(R.string.creditcards_instalment_button_full))
        ui.clickLast(ui.text(R.string.payment_button_next))
        ui.swipe(ui.text(R.string.payment_button_confirm))
        ui.enterPin(PIN)
        val repaid = ui.waitFor(ui.text(R.string.payment_finish_payment_ok_header))
        assertTrue("repayment result: ${ui.texts()}", repaid)
        val payment = server.payments().single { it.toString().contains("9988776655") }
        assertEquals("repayment sent", "SIGNED", payment["status"].asString)
        assertEquals("the full balance left the current account", 0, before.subtract(BigDecimal("8000")).compareTo(balance(account)))
    }

    /** PAY-13 refused: a repayment of nothing typed over the offered amount leaves "next" disabled; the bank gets no payment. */
    @Test
    fun pay13RepaymentOfNothingIsRefused() {
        val ui = repaymentForm("4114", "Nesplácená karta", "9988776644")
        val nextEnabled = {
            ui.nodes().lastOrNull { textOf(it) == ui.text(R.string.payment_button_next) }
                ?.let { node -> generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }?.let { SemanticsProperties.Disabled !in it.config }
        }
        assertTrue("an offered amount chosen: ${ui.texts()}", ui.waitUntil { nextEnabled() == true })
        ui.type("0")
        assertTrue("next disabled: ${ui.texts()}", ui.waitUntil { nextEnabled() == false })
        assertTrue("no payment sent", server.payments().none { it.toString().contains("9988776644") })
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
        ui.click(ui.text(R.string.cards_detail_menu_products))
        ui.click("Cestovní pojištění")
        ui.clickLast(ui.text(R.string.insurance_button_arrange))
        val asked = ui.waitFor(ui.text(R.string.insurance_questions_answer_yes)) && ui.texts().any { it.equals("Cestujete do zahraničí?", ignoreCase = true) }
        assertTrue("advice question: ${ui.texts()}", asked)
        ui.click(ui.text(R.string.insurance_questions_answer_yes))
        ui.click(ui.text(R.string.loans_insurance_button_continue))
        assertTrue("consent: ${ui.texts()}", ui.waitFor("Souhlasím s pojistnými podmínkami."))
        ui.swipe(ui.text(R.string.insurance_button_consent))
        ui.enterPin(PIN)
        val arranged = ui.waitFor(ui.text(R.string.insurance_TRAVEL_certification_OK))
        assertTrue("insurance result: ${ui.texts()}", arranged)
        assertEquals("travel insurance arranged", "ZAKLAD", card["insurances"].asJsonObject["TRAVEL"].asJsonObject["insuranceProductCode"].asString)
    }

    /** CARD-15: when the bank cannot give the insurance's consent, its page stops loading and shows its contents. */
    @Test
    fun card15ConsentThatFailsStopsLoading() {
        server.client.addDebitCard("3016", 2001, "5100 00** **** 3016", "1").apply {
            addProperty("nickName", "Karta bez souhlasu")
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
        server.put("mch/catalogs/INSURANCEPURPOSECODES", JsonObject().apply { add("TRAVEL", catalogEntry("Cestovní pojištění", null)) })
        server.put("mch/catalogs/DEBITCARDCOMPLSERVICESTATUS", JsonObject().apply { add("ZAKLAD", catalogEntry("Základní varianta", "SOUHLAS-CESTY")) })
        server.put("mch/insurance/meeting-record/questions", JsonObject().apply {
            add("questions", JsonArray().apply { add(JsonObject().apply { addProperty("id", 1); addProperty("text", "Cestujete do zahraničí?") }) })
        })
        server.failures["mch/consents"] = 503
        try {
            val ui = openCard("Karta bez souhlasu")
            ui.click(ui.text(R.string.cards_detail_menu_products))
            ui.click("Cestovní pojištění")
            ui.clickLast(ui.text(R.string.insurance_button_arrange))
            ui.click(ui.text(R.string.insurance_questions_answer_yes))
            ui.click(ui.text(R.string.loans_insurance_button_continue))
            assertTrue("consent page: ${ui.texts()}", ui.waitFor(ui.text(R.string.insurance_label_consent)))
        } finally {
            server.failures.clear()
        }
    }

    /** A credit card [id] with 8,000 drawn, repaid to [repaymentAccount], and its repayment form opened from its repayment tab after login. */
    private fun repaymentForm(id: String, name: String, repaymentAccount: String): AppUi {
        server.client.addCreditCard(id, "5400 00** **** $id", "1", BigDecimal("42000")).apply {
            addProperty("nickName", name)
            addProperty("cardLimitMaxAmount", 50000)
            addProperty("availableBalanceAmount", 42000)
            addProperty("availableBalanceCurrency", "CZK")
            addProperty("installmentAmount", 400)
            addProperty("amountBalanceAmount", 8000)
            addProperty("accountingBalanceAmount", 8000)
            addProperty("installmentVariableSymbol", id)
            add("installmentAccountNumber", JsonObject().apply {
                addProperty("accountNumberPrefix", "")
                addProperty("accountNumber", repaymentAccount)
                addProperty("bankCode", "5500")
            })
        }
        val ui = AppUi.dashboard(PIN)
        ui.scrollTo(name, 20, 2, everyList = true)
        ui.click(name)
        ui.click(ui.text(R.string.cards_detail_menu_repayments))
        ui.scrollTo(ui.text(R.string.widget_creditcard_button_instalment), 20, 2, everyList = true)
        ui.click(ui.text(R.string.widget_creditcard_button_instalment))
        return ui
    }

    /** Logs in, opens the current account from the dashboard and its card from the products tab. */
    private fun openCard(name: String): AppUi {
        val ui = AppUi.dashboard(PIN)
        ui.click("Běžný účet")
        ui.click(ui.text(R.string.account_detail_tab_products))
        // The account lists five cards; the cards that earlier tests of this class added push later ones to the full list.
        if (!ui.scrollTo(name, 3, 2, everyList = true)) {
            val allCards = ui.text(R.string.account_detail_button_all_cards)
            ui.scrollTo(allCards, 5, 2, everyList = true)
            ui.click(allCards)
            ui.scrollTo(name, 20, 2, everyList = true)
        }
        ui.click(name)
        assertTrue("card detail: ${ui.texts()}", ui.waitFor(ui.text(R.string.cards_detail_menu_transactions)))
        return ui
    }

    private fun balance(account: JsonObject): BigDecimal =
        account["currencyFolders"].asJsonObject[account["mainCurrency"].asString].asJsonObject["balances"].asJsonObject["AVAILABLE_BALANCE"].asBigDecimal

    /** A catalog entry (CatalogStringTypeTexts) with its text in both languages and, if given, the consent it asks for. */
    private fun catalogEntry(name: String, consentCode: String?) = JsonObject().apply {
        add("texts", JsonObject().apply { addProperty("cs", name); addProperty("en", name) })
        if (consentCode != null) add("additionalAttributes", JsonObject().apply { addProperty("consentcode", consentCode) })
    }
}

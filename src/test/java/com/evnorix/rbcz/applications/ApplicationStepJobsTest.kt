package com.evnorix.rbcz.applications

import android.net.Uri
import android.util.Base64
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * Applications and the client's details, each from the dashboard after login: APP-02 (a current account opened and
 * signed), AML-01 (the know-your-customer answers updated and signed), APP-05 (a pre-approved overdraft taken up and
 * signed), APP-11 (an application continued in the bank's web form).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ApplicationStepJobsTest {
    companion object {
        private const val PIN = "2580"

        // Before the application is made: its HTTP client reads the stand-in's address once.
        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
    }

    private val server = TestBank.server

    @Before
    fun activated() = TestBank.activatePhone(RuntimeEnvironment.getApplication(), PIN)

    /**
     * APP-02: the current account application (code 15, as the offers list opens it): the other price programme
     * picked, the personal data and contacts confirmed, the AML questions answered, the summary confirmed, the
     * contract signed with the PIN: the bank opens the current account of that programme.
     */
    @Test
    fun currentAccountOpenedAndSigned() {
        server.put("mch/currentaccounts/offers/params", JsonObject().apply {
            add("products", JsonArray().apply { add(product("KONTO_AKTIVNI", "Aktivní konto", true)); add(product("KONTO_SMART", "Smart konto", false)) })
        })
        val accountsBefore = server.client.accounts.size()
        contacts()

        val ui = AppUi.login(PIN)
        ApplicationStepScreenData.populate(15L, null, null, null, null)
        ui.navigate(NavigationScreen.ApplicationStepMain)
        ui.click("Aktivní konto")                                                                  // step 1: the offered default
        ui.click("Smart konto")
        ui.click(ui.text(R.string.applications_wizard_step01_current_button_continue))
        assertTrue(state(ui), ui.waitFor(server.client.clientName))                                 // step 2: personal data
        ui.click(ui.text(R.string.applications_wizard_step02_04_button_show_contacts))
        ui.click(ui.text(R.string.applications_wizard_step02_04_button_show_aml))
        ui.type("Účetní", 0)                                                                       // the position, in place
        // Each question's first answer, from the last question up: the ones an answer hides (18 after 17, 22 after
        // 21) come after it, so they never move a question still to answer.
        for (i in listOf(6, 5, 3, 2, 1, 0)) {
            ui.clickNth(ui.text(R.string.applications_account_AML_question_17), i)
            ui.click(ui.text(R.string.applications_account_AML_question_17_answer_79))
            ui.click(ui.text(R.string.button_confirm))
        }
        ui.click(ui.text(R.string.applications_wizard_step02_04_button_continue))
        repeat(100) { if (server.requests("POST", "mch/currentaccounts/applications").isEmpty()) ui.idle() }
        assertTrue(state(ui), ui.waitFor("+420777111222"))                                          // step 3: all confirmed
        ui.click(ui.text(R.string.applications_wizard_step02_04_button_continue))
        ui.click(ui.text(R.string.applications_wizard_step05_button_sign))                        // step 4: the contract
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.certification_button_confirm)))
        ui.type(PIN)
        ui.click(ui.text(R.string.certification_button_confirm))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_certifications_success_header), 40))
        ui.save("app02")

        assertEquals(accountsBefore + 1, server.client.accounts.size())
        val account = server.client.accounts.last().asJsonObject
        assertEquals("CURRENT", account["type"].asString)
        assertEquals("KONTO_SMART", account["accountName"].asString)
        val application = server.requests("POST", "mch/currentaccounts/applications").single().json().asJsonObject
        val answers = application["questionnaire"].asJsonArray.map { it.asJsonObject }.associate { it["questionId"].asString to it["answerIds"].asJsonArray.map { a -> a.asString } }
        assertEquals(listOf("79"), answers["17"])
        assertEquals(listOf("Účetní"), answers["20"])
        assertEquals(listOf("97"), answers["21"])
        assertEquals(listOf("105"), answers["24"])
    }

    /**
     * APP-02: the AML questions answered with the position typed last, in place: the step's continue goes on to the
     * confirmation.
     */
    @Test
    fun currentAccountPositionTypedLast() {
        server.put("mch/currentaccounts/offers/params", JsonObject().apply {
            add("products", JsonArray().apply { add(product("KONTO_AKTIVNI", "Aktivní konto", true)); add(product("KONTO_SMART", "Smart konto", false)) })
        })
        contacts()

        val ui = AppUi.login(PIN)
        ApplicationStepScreenData.populate(15L, null, null, null, null)
        ui.navigate(NavigationScreen.ApplicationStepMain)
        ui.click("Aktivní konto")
        ui.click("Smart konto")
        ui.click(ui.text(R.string.applications_wizard_step01_current_button_continue))
        assertTrue(state(ui), ui.waitFor(server.client.clientName))
        ui.click(ui.text(R.string.applications_wizard_step02_04_button_show_contacts))
        ui.click(ui.text(R.string.applications_wizard_step02_04_button_show_aml))
        for (i in listOf(6, 5, 3, 2, 1, 0)) {
            ui.clickNth(ui.text(R.string.applications_account_AML_question_17), i)
            ui.click(ui.text(R.string.applications_account_AML_question_17_answer_79))
            ui.click(ui.text(R.string.button_confirm))
        }
        ui.type("Účetní", 0)
        ui.click(ui.text(R.string.applications_wizard_step02_04_button_continue))
        assertTrue(state(ui), ui.waitFor("+420777111222"))
    }

    /**
     * AML-01: the profile menu's AML detail, "update": the personal data as the bank has it, the first regulatory
     * question answered, signed with the PIN: the bank keeps the answer, and it is what the detail reads next.
     */
    @Test
    fun amlAnswersUpdatedAndSigned() {
        val ui = AppUi.login(PIN)
        ui.openProfileMenu()
        ui.click(ui.text(R.string.profile_link_aml))
        ui.click(ui.text(R.string.profile_aml_button_update))
        assertTrue(state(ui), ui.waitFor(server.client.clientName))                           // personal data
        ui.click(ui.text(R.string.profile_aml_button_continue))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.profile_aml_regulatory_label_empty_questionnaire)))
        ui.click(ui.text(R.string.applications_account_AML_question_15))                     // the first question
        ui.click(ui.text(R.string.applications_account_AML_question_15_answer_72))           // its first answer
        ui.click(ui.text(R.string.button_confirm))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_account_AML_question_15_answer_72)))
        ui.click(ui.text(R.string.profile_aml_button_continue))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.certification_button_confirm)))
        assertEquals(null, server.stored("mch/questionnaire/aml"))                               // not before the PIN
        ui.type(PIN)
        ui.click(ui.text(R.string.certification_button_confirm))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.profile_aml_certification_result_OK), 40))
        ui.save("aml01")

        val questions = server.stored("mch/questionnaire/aml").asJsonObject["questions"].asJsonArray.map { it.asJsonObject }
        val answered = questions.single { it["questionId"].asString == "15" }
        assertEquals(listOf("72"), answered["answerIds"].asJsonArray.map { it.asString })
        // The client had no questionnaire: it is sent anew, not as an update.
        assertEquals(listOf("POST"), (server.requests("POST", "mch/questionnaire/aml") + server.requests("PUT", "mch/questionnaire/aml")).map { it.method })
    }

    /**
     * APP-05: a pre-approved overdraft offer (micro code 10, as the offers list opens it with its offer id): the
     * offered amount on the first current account, the contacts, the summary swiped, the contract read and swiped,
     * signed with the PIN: the bank sets the overdraft on the account.
     */
    @Test
    fun preApprovedOverdraftTakenUp() {
        contacts()
        server.put("mch/offers/OD1", JsonObject().apply {
            addProperty("applicationType", "OVERDRAFT")
            addProperty("maximalLimitAmount", 25000)
            addProperty("maximalLimitCurrencyId", "CZK")
            addProperty("interestRate", 14.9)
        })
        val account = server.client.accounts.map { it.asJsonObject }.first { it["type"].asString == "CURRENT" }

        val ui = AppUi.login(PIN)
        ApplicationStepScreenData.populate(10L, null, null, "OD1", null)
        ui.navigate(NavigationScreen.ApplicationStepMain)
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step01_04_micro_ktk_label_amount)))
        assertTrue(state(ui), ui.texts().any { "25" in it && "000" in it })                        // step 1: the offered amount
        assertTrue(state(ui), account["friendlyName"].asString in ui.texts())                       // on the first account
        ui.click(ui.text(R.string.applications_wizard_button))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step02_04_title))) // step 2: contacts
        ui.idle(1000)
        ui.click(ui.text(R.string.applications_wizard_button))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step04_title)))   // step 3: summary
        ui.idle(2000)
        ui.swipe(ui.text(R.string.applications_wizard_button))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step05_micro_label_document)))
        ui.idle(1000)
        ui.click(ui.text(R.string.applications_wizard_step04_GDPR_button))                      // the contract read
        ui.swipe(ui.text(R.string.applications_wizard_step05_button_sign))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.certification_button_confirm)))
        ui.type(PIN)
        ui.click(ui.text(R.string.certification_button_confirm))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_certifications_success_header), 40))
        ui.save("app05")

        assertEquals(0, BigDecimal("25000").compareTo(account["overdraftLimit"].asBigDecimal))
        val application = server.requests("POST", "mch/loans/applications").single().json().asJsonObject
        assertEquals("OD1", application["productToken"].asString)
        assertEquals(account["id"].asLong, application["loanAccount"].asJsonObject["accountId"].asLong)
    }

    /**
     * APP-11: an application the client started in the bank's online form, "finish" in the offers list: the web form
     * opens at its address with an id token of the client's session.
     */
    @Test
    fun webApplicationContinuedInBankForm() {
        val form = "https://apply.example.cz/mortgage/continue"
        server.client.addWebApplication("31", form)

        val ui = AppUi.login(PIN)
        ui.click(ui.text(R.string.navbar_button_offers))
        val finish = ui.text(R.string.offers_applications_list_button_finish)
        assertTrue(state(ui), ui.waitFor(finish))
        ui.clickNth(finish, ui.texts().count { it == finish } - 1)                               // listed after the wizards
        val loaded = ui.loadedUrl()
        assertNotNull(state(ui), loaded)

        val url = Uri.parse(loaded)
        assertEquals(form, loaded!!.substringBefore('?'))
        val token = url.getQueryParameter(url.queryParameterNames.single())!!
        val claims = JsonParser.parseString(String(Base64.decode(token.split('.')[1], Base64.URL_SAFE))).asJsonObject
        assertEquals(server.client.clientId.toString(), claims["sub"].asString)                    // the client's id token
    }

    /** The client's birth data, phone and contact address, besides the name and e-mail the bank keeps (each kept once). */
    private fun contacts() {
        server.client.detail.addProperty("birthDate", "1985-04-12")
        server.client.detail.addProperty("birthNumber", "850412/1234")
        server.client.detail.addProperty("birthCity", "Praha")
        server.client.detail.addProperty("citizenship", "CZ")
        if (server.client.contacts("phones").isEmpty) server.client.contacts("phones").add(JsonObject().apply {
            addProperty("id", "P1"); addProperty("contact", "+420777111222"); addProperty("userPreferred", true)
        })
        if (server.client.contacts("addresses").isEmpty) server.client.contacts("addresses").add(JsonObject().apply {
            addProperty("id", "CA1"); addProperty("street", "Dlouhá"); addProperty("number", "5"); addProperty("city", "Brno")
            addProperty("postalCode", "60200"); addProperty("userPreferred", true)
        })
    }

    private fun product(id: String, name: String, default: Boolean) = JsonObject().apply {
        addProperty("productId", id); addProperty("priceProgramName", name); addProperty("offerDefault", default)
    }

    private fun state(ui: AppUi): String = "${ui.texts()} " + listOf("GET", "POST", "PUT").flatMap { server.requests(it, "mch/") }
        .filter { r -> listOf("offers/items", "banners", "message", "catalogs").none { it in r.key } }
        .takeLast(20).map { it.toString().take(300) }
}

package com.evnorix.rbcz.applications

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.OpenableColumns
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.util.FormattingUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import cz.rb.app.smartphonebanking.R
import java.io.File
import java.math.BigDecimal
import java.util.Calendar
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Building savings and pre-approved loans taken up in the application wizard, each from the dashboard after login:
 * APP-06 (a pre-approved cash loan), APP-07 (a building-savings contract), APP-08 (building savings for a child).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SavingsLoanWizardJobsTest {
    companion object {
        private const val PIN = "2580"

        // Before the application is made: its HTTP client reads the stand-in's address once.
        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
    }

    private val server = TestBank.server

    @Before
    fun activated() = TestBank.activatePhone(RuntimeEnvironment.getApplication(), PIN)

    /**
     * APP-06: a pre-approved cash loan offer (micro code 11, as the offers list opens it with its offer id): the
     * offered amount, 36 instalments picked on the slider, the first current account, the contacts, the summary's
     * consent read and swiped, the contract read and swiped, signed with the PIN: the bank keeps the new loan on that
     * account.
     */
    @Test
    fun preApprovedCashLoanTakenUp() {
        contacts()
        server.put("mch/offers/PU1", JsonObject().apply {
            addProperty("applicationType", "LOAN")
            addProperty("maximalLimitAmount", 200000)
            addProperty("maximalLimitCurrencyId", "CZK")
            addProperty("interestRate", 7.9)
            addProperty("minInstalmentCount", 12)
            addProperty("maxInstalmentCount", 60)
        })
        server.put("mch/insurance/meeting-record/questions", JsonObject().apply {                // the insurance needs questions
            add("questions", JsonArray().apply { add(JsonObject().apply { addProperty("id", 1); addProperty("text", "Máte jiné pojištění schopnosti splácet?") }) })
        })
        val account = server.client.accounts.map { it.asJsonObject }.first { it["type"].asString == "CURRENT" }
        val loansBefore = server.client.loans.size()

        val ui = AppUi.login(PIN)
        ApplicationStepScreenData.populate(11L, null, null, "PU1", null)
        ui.navigate(NavigationScreen.ApplicationStepMain)
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step04_loa_label_instalments)))
        ui.idle(1000)
        assertTrue(state(ui), ui.texts().any { "200" in it && "000" in it })                       // step 1: the offered amount
        assertTrue(state(ui), "60" in ui.texts())                                                   // the longest term first
        ui.setSlider(1, 2f)                                                                         // 12, 24, 36: the third count
        ui.idle(1000)
        assertTrue(state(ui), ui.waitFor("36"))
        assertTrue(state(ui), account["friendlyName"].asString in ui.texts())                       // on the first account
        ui.click(ui.text(R.string.applications_wizard_button))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step02_04_title))) // step 2: contacts
        ui.idle(1000)
        ui.click(ui.text(R.string.applications_wizard_button))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step04_title)))   // step 3: summary
        ui.idle(2000)
        assertTrue(state(ui), ui.waitFor("36"))
        ui.click(ui.text(R.string.applications_wizard_step04_GDPR_button))                      // the consent read
        ui.swipe(ui.text(R.string.applications_wizard_button))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step05_micro_label_document)))
        ui.idle(1000)
        ui.click(ui.text(R.string.applications_wizard_step04_GDPR_button))                      // the contract read
        ui.swipe(ui.text(R.string.applications_wizard_step05_button_sign))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.certification_button_confirm)))
        ui.type(PIN)
        ui.click(ui.text(R.string.certification_button_confirm))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_certifications_success_header), 40))
        ui.save("app06")

        val application = server.requests("POST", "mch/loans/applications").single().json().asJsonObject
        assertEquals("PU1", application["productToken"].asString)
        assertEquals(36, application["offerParams"].asJsonObject["instalmentNumber"].asInt)
        assertEquals(loansBefore + 1, server.client.loans.size())
        val loan = server.client.loans.last().asJsonObject
        assertEquals(account["id"].asString, loan["accountId"].asString)
        assertEquals(0, BigDecimal("200000").compareTo(application["amount"].asBigDecimal))
    }

    /**
     * APP-07: a building-savings contract (code 40, as the offers list opens it): the smaller variant picked instead
     * of the offered one and state support left out, the personal data and contacts as the bank has them, the AML
     * questions answered (the deposit volume that needs no cash questions, an income type with a main source), no
     * consent to grant, the summary swiped, the contract signed with the PIN: the bank keeps the application, signed.
     */
    @Test
    fun buildingSavingsAppliedAndSigned() {
        contacts()
        buildingSavingsOffer()
        val ui = AppUi.login(PIN)
        ApplicationStepScreenData.populate(40L, null, null, null, null)
        ui.navigate(NavigationScreen.ApplicationStepMain)
        smallerVariantWithoutSupport(ui)                                                            // step 1
        personalData(ui)                                                                            // step 2
        amlAnswers(ui)                                                                              // step 3
        ui.idle(1000)
        ui.click(ui.text(R.string.applications_wizard_button))                                   // step 4: no consent to grant
        summarySigned(ui, "app07")                                                                  // steps 5 and 6

        val application = server.requests("POST", "mch/building-savings/applications").last { it.key == "mch/building-savings/applications" }.json().asJsonObject
        assertEquals("OS1", application["offerSetId"].asString)
        assertEquals("V1", application["variantId"].asString)
        assertEquals(false, application["stateSupport"].asBoolean)
        val questionnaire = application["questionnaire"].asJsonObject
        assertEquals(6, questionnaire["depositVolume"].asInt)                                       // the answers as picked
        assertEquals(21, questionnaire["incomeType"].asInt)
        assertEquals(27, questionnaire["mainIncomeSource"].asInt)
        val contract = contract()
        assertTrue(server.confirmedOperations().any { it.transactionId == contract })            // its contract signed with the PIN
    }

    /**
     * APP-08: building savings for the client's child (code 49): the variant, the child's name and birth number
     * typed and the birth certificate picked from the files and uploaded, then the parent's data, AML answers, the
     * summary and the PIN as in APP-07: the bank keeps the child's application with the uploaded certificate, signed.
     */
    @Test
    fun childBuildingSavingsAppliedAndSigned() {
        contacts()
        buildingSavingsOffer()
        val ui = AppUi.login(PIN)
        ApplicationStepScreenData.populate(49L, null, null, null, null)
        ui.navigate(NavigationScreen.ApplicationStepMain)
        smallerVariantWithoutSupport(ui)                                                            // step 1
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step02_rsts_minors_label_child), 30)) // step 2
        ui.type("Eliška", 0)
        ui.type("Nováková", 1)
        ui.type("155310/0010", 2)                                                             // as the parent's is written
        ui.click(ui.text(R.string.applications_wizard_step02_rsts_minors_link_upload))
        ui.click(ui.text(R.string.documents_upload_method_files))
        pickFile(ui)
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.documents_upload_label_name)))         // the upload summary
        ui.idle(1000)
        ui.click(ui.text(R.string.documents_upload_button_send))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step02_rsts_minors_label_child), 30))
        ui.idle(1000)
        ui.click(ui.text(R.string.applications_wizard_button))
        personalData(ui)                                                                            // step 3
        amlAnswers(ui)                                                                              // step 4
        summarySigned(ui, "app08")                                                                  // steps 5 and 6

        val application = server.requests("POST", "mch/building-savings/applications").last { it.key == "mch/building-savings/applications" }.json().asJsonObject
        assertEquals("V1", application["variantId"].asString)
        val minor = application["minor"].asJsonObject
        assertEquals("Eliška", minor["firstName"].asString)
        assertEquals("155310/0010", minor["birthNumber"].asString)
        server.requests("POST", "mch/wizard/attachment/upload").single()
        assertTrue(minor.toString(), minor.toString().contains("ATT"))                            // the uploaded certificate
        val contract = contract()
        assertTrue(server.confirmedOperations().any { it.transactionId == contract })               // its contract signed with the PIN
    }

    /** APP-07 when the bank offers no variant: the first step opens with nothing to pick, and the app goes on. */
    @Test
    fun buildingSavingsWithoutVariants() {
        buildingSavingsOffer()
        server.put("mch/building-savings/offers/params", JsonObject().apply {
            addProperty("offerSetId", "OS1"); add("variants", JsonArray())
        })
        val ui = AppUi.login(PIN)
        ApplicationStepScreenData.populate(40L, null, null, null, null)
        ui.navigate(NavigationScreen.ApplicationStepMain)
        assertTrue(state(ui), ui.waitUntil { server.requests("GET", "mch/building-savings/offers/params").isNotEmpty() })
        ui.idle(1000)
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_button)))
        assertTrue(state(ui), ui.text(R.string.applications_wizard_step01_rsts_label_target_amount) !in ui.texts())
    }

    /**
     * APP-08's birth number rules, on the child's step: a girl's month (+50, and +20 more) gives her birth date; a number
     * not divisible by 11, or an adult's, shows its message and gives no date.
     */
    @Test
    fun childBirthNumberRules() {
        contacts()
        buildingSavingsOffer()
        val ui = AppUi.login(PIN)
        ApplicationStepScreenData.populate(49L, null, null, null, null)
        ui.navigate(NavigationScreen.ApplicationStepMain)
        smallerVariantWithoutSupport(ui)
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step02_rsts_minors_label_child), 30))
        val born = FormattingUtils.getMediumDate().format(GregorianCalendar(2015, Calendar.MARCH, 10).time)
        val mod11 = ui.text(R.string.applications_wizard_step02_rsts_minors_birthnumber_validation_mod11)
        val adult = ui.text(R.string.applications_wizard_step02_rsts_minors_birthnumber_validation_minor)
        for ((number, message) in listOf("155310/0010" to null, "155310/0011" to mod11, "855310/0006" to adult, "157310/0001" to null)) {
            ui.type(number, 2)
            assertTrue("$number: ${ui.texts()}", ui.waitFor(message ?: born))
            assertEquals("$number: ${ui.texts()}", listOfNotNull(message), ui.texts().filter { it == mod11 || it == adult })
            assertEquals("$number: ${ui.texts()}", message == null, born in ui.texts())
        }
    }

    /**
     * APP-12 in APP-07's personal step: "add mobile phone" from the phone picker; the step comes back with the new
     * phone chosen and the contact address kept, and goes on to the AML questions.
     */
    @Test
    fun buildingSavingsPhoneAddedWhileApplying() {
        contacts()
        buildingSavingsOffer()
        val ui = AppUi.login(PIN)
        ApplicationStepScreenData.populate(40L, null, null, null, null)
        ui.navigate(NavigationScreen.ApplicationStepMain)
        smallerVariantWithoutSupport(ui)
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step02_rsts_heading), 30))
        ui.click(ui.text(R.string.applications_wizard_step02_rsts_label_contacts))
        assertTrue(state(ui), ui.waitFor("+420777111222"))
        ui.click("+420777111222")
        ui.clickLast(ui.text(R.string.applications_wizard_step02_picker_add_mobile_phone))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.contacts_change_button_save)))
        ui.type("777333444", 1)
        ui.click(ui.text(R.string.contacts_change_button_save))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step02_rsts_heading), 30))  // back at the step
        ui.click(ui.text(R.string.applications_wizard_step02_rsts_label_contacts))
        assertTrue(state(ui), ui.waitUntil { ui.texts().any { "777333444" in it } })                         // with the new phone
        assertTrue(state(ui), "+420777111222" !in ui.texts())
        ui.idle(500)
        ui.click(ui.text(R.string.applications_wizard_button))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step03_rsts_question_1_pep_status), 30))
    }

    /** Step 1: the preferred (larger) variant shown first; the smaller one picked on the slider, state support off. */
    private fun smallerVariantWithoutSupport(ui: AppUi) {
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step01_rsts_label_target_amount)))
        assertTrue(state(ui), ui.texts().any { "300" in it && "000" in it })
        ui.setSlider(0, 0f)
        assertTrue(state(ui), ui.waitFor(ui.texts().firstOrNull { "150" in it && "000" in it } ?: "150,000 CZK"))
        ui.click(ui.text(R.string.applications_wizard_step05_rsts_label_state_support))
        ui.click(ui.text(R.string.applications_wizard_button))
    }

    /** The client's personal data as the bank has them, continued with the preferred contacts. */
    private fun personalData(ui: AppUi) {
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step02_rsts_heading), 30))
        assertTrue(state(ui), ui.waitFor(server.client.clientName))
        ui.idle(500)
        ui.click(ui.text(R.string.applications_wizard_button))
    }

    /**
     * The AML questions, each opened and answered: the deposit volume that needs no cash questions, an income type
     * whose main source is asked then.
     */
    private fun amlAnswers(ui: AppUi) {
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step03_rsts_question_1_pep_status), 30))
        for ((question, answer) in listOf(
            R.string.applications_wizard_step03_rsts_question_1_pep_status to "Nejsem politicky exponovaná osoba",
            R.string.applications_wizard_step03_rsts_question_2_tax_residency to "Pouze Česká republika",
            R.string.applications_wizard_step03_rsts_question_3_deposit_volume to "Do 100 000 Kč",
            R.string.applications_wizard_step03_rsts_question_4_most_frequent_transaction_type to "Bezhotovostní převody",
            R.string.applications_wizard_step03_rsts_question_7_income_type to "Ze zaměstnání",
            R.string.applications_wizard_step03_rsts_question_9_main_income_source to "Mzda",
            R.string.applications_wizard_step03_rsts_question_10_job_classification to "Úředník",
        )) {
            ui.click(ui.text(question))
            ui.click(answer)
            ui.click(ui.text(R.string.button_confirm))
            assertTrue(state(ui), ui.waitFor(answer))
        }
        ui.click(ui.text(R.string.applications_wizard_button))
    }

    /** The summary swiped, then the contract signed with the PIN, up to the wizard's success. */
    private fun summarySigned(ui: AppUi, picture: String) {
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step05_rsts_heading), 30))
        ui.idle(1000)
        ui.swipe(ui.text(R.string.applications_wizard_step05_rsts_button_confirm))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step05_button_sign), 30))
        ui.click(ui.text(R.string.applications_wizard_step05_button_sign))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.certification_button_confirm)))
        ui.type(PIN)
        ui.click(ui.text(R.string.certification_button_confirm))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_certifications_success_header), 40))
        ui.save(picture)
    }

    /** The transaction of the building-savings contract the app read last (its application's detail). */
    private fun contract(): String = server.requests("GET", "mch/building-savings/applications/")
        .map { it.key.substringAfterLast('/') }.last { id -> id.all { it.isDigit() } }

    /** Answers the app's file picker with a small PNG the test writes, shared by the test's files app. */
    private fun pickFile(ui: AppUi) {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "rodny-list.png")
        file.outputStream().use {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        Robolectric.buildContentProvider(PickedCertificates::class.java).create(PickedCertificates.AUTHORITY)
        val uri = Uri.parse("content://${PickedCertificates.AUTHORITY}/rodny-list.png")
        shadowOf(app.contentResolver).registerInputStream(uri, file.inputStream())
        val picker = shadowOf(ui.activity).nextStartedActivityForResult ?: throw AssertionError("no picker: ${ui.texts()}")
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(ui.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        ui.idle(500)
    }

    /**
     * The client's residence (kept once), the bank's building-savings offer (two variants, the larger one preferred),
     * the client's identity document and the AML questions' options.
     */
    private fun buildingSavingsOffer() {
        if (server.client.detail.getAsJsonArray("addresses")?.any { it.asJsonObject["id"].asString == "R1" } != true) {
            server.client.addDetailAddress("R1", "Dlouhá", "5", "Brno", "60200", "CZ")
                .addProperty("type", ClientDetail.Address.RESIDENCY)                                 // the residence, as the app names it
        }
        fun amount(value: Int) = JsonObject().apply { addProperty("amount", value); addProperty("currencyId", "CZK") }
        fun variant(id: String, target: Int, deposit: Int, preferred: Boolean) = JsonObject().apply {
            addProperty("variantId", id); addProperty("preferred", preferred)
            add("targetAmount", amount(target)); add("monthlyDeposit", amount(deposit)); add("contractFee", amount(target / 100))
            addProperty("depositInterestRate", 1.5); addProperty("loanInterestRate", 4.9)
        }
        server.put("mch/building-savings/offers/params", JsonObject().apply {
            addProperty("offerSetId", "OS1")
            add("variants", JsonArray().apply { add(variant("V2", 300000, 2000, true)); add(variant("V1", 150000, 1000, false)) })
        })
        server.put("mch/building-savings/applications/info", JsonObject().apply {
            add("identityDocument", JsonObject().apply {
                addProperty("isIdentityCard", true); addProperty("identificationNo", "203456789"); addProperty("issuerCountry", "CZ")
                addProperty("issuer", "MěÚ Brno")
            })
        })
        fun options(vararg items: Pair<Int, String>) = JsonArray().apply {
            items.forEach { (id, text) -> add(JsonObject().apply { addProperty("id", id); addProperty("text", text) }) }
        }
        server.put("mch/building-savings/applications/questionnaire", JsonObject().apply {
            add("pepStatus", options(1 to "Nejsem politicky exponovaná osoba", 2 to "Jsem politicky exponovaná osoba"))
            add("taxResidency", options(3 to "Pouze Česká republika", 4 to "Jiný stát"))
            add("depositVolume", options(6 to "Do 100 000 Kč", 7 to "Nad 100 000 Kč"))
            add("cashTransactionVolume", options(10 to "Žádné"))
            add("mostFrequentTransactionType", options(13 to "Bezhotovostní převody", 14 to "Hotovost"))
            add("incomeType", options(20 to "Z podnikání", 21 to "Ze zaměstnání"))
            add("incomeSource", options(25 to "Úspory", 28 to "Jiný"))
            add("mainIncomeSource", options(27 to "Mzda", 28 to "Jiný"))
            add("jobClassification", options(31 to "Úředník", 32 to "Jiné"))
        })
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

    private fun state(ui: AppUi): String = "${ui.texts()} " + listOf("POST", "PUT", "GET").flatMap { server.requests(it, "mch/") }
        .filter { r -> listOf("offers/items", "banners", "message", "catalogs").none { it in r.key } }
        .takeLast(20).map { it.toString().take(300) }
}

/** The files app's side of APP-08: it shares the test's picture of the birth certificate, with its name and size. */
internal class PickedCertificates : ContentProvider() {
    companion object { const val AUTHORITY = "appb22.test.picked" }
    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/png"
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply {
            addRow(arrayOf<Any>(uri.lastPathSegment!!, File(context!!.cacheDir, uri.lastPathSegment!!).length()))
        }
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
